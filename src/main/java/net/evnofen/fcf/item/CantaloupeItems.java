/*
 * Holds the mod's item: an AmariteGlockItem is registered as fcf:amarite_glock in
 * class_2378.field_11142 while the class initializes.
 */
package net.evnofen.fcf.item;

import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.evnofen.fcf.FerriteCoreFix;

public class CantaloupeItems {
    public static final class_1792 AMARITE_GLOCK = registerItem("amarite_glock",new AmariteGlockItem(new class_1792.class_1793().method_7894(class_1814.field_8903).method_7892(class_1761.field_7916)));
    private static class_1792 registerItem(String name, class_1792 item) {
        return class_2378.method_10230(class_2378.field_11142, new class_2960(FerriteCoreFix.MOD_ID, name), item);
    }
    /**
     * Calling this static method forces class initialization, which runs the AMARITE_GLOCK
     * registration; the debug log does nothing else.
     */
    public static void registerModItems() {
        FerriteCoreFix.LOGGER.debug("Gmelonfcf");
    }
}
