/*
 * Lets two particular enchantment constants accept any stack whose item is an AmariteGlockItem, by
 * hooking the start of the enchantment's acceptability check and forcing a true result.
 */
package net.evnofen.fcf.mixin;

import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.evnofen.fcf.item.AmariteGlockItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1887.class)
public class EnchantmentMixin {
    /**
     * Injecting at HEAD with cancellable allows setReturnValue to end the call early; every other
     * enchantment/item pair falls through to the normal check.
     */
    @Inject(method = "isAcceptableItem", at = @At("HEAD"), cancellable = true)
        private void amariteplus$themultishotbulletinblakespocket(class_1799 stack, CallbackInfoReturnable<Boolean> cir) {
            // The cast to Object is needed because the mixin class's declared type is unrelated to
            // the constants, and the comparison is by identity.
            if ((Object) this == class_1893.field_9108 && stack.method_7909() instanceof AmariteGlockItem) {
                cir.setReturnValue(true);
            }
            if ((Object) this == class_1893.field_9125 && stack.method_7909() instanceof AmariteGlockItem) {
                cir.setReturnValue(true);
            }
    }
}
