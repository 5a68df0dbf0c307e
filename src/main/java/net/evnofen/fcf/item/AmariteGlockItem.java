/*
 * Crossbow-style item: holding use loads projectiles into the stack's NBT, and the next use fires
 * them all. Using an uncharged stack starts the hold only when the holder has ammo. During the
 * hold, method_7852 plays the middle reload sound once past half pull. On release, method_7840
 * calls loadProjectiles if pull progress reached 1 and marks the stack charged. Using a charged
 * stack calls shootAll, which spawns one arrow per stored projectile at fixed angles and clears
 * the list, and method_7836 then resets the charged flag.
 */
package net.evnofen.fcf.item;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_1158;
import net.minecraft.class_1160;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1744;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1811;
import net.minecraft.class_1836;
import net.minecraft.class_1839;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5150;
import net.minecraft.class_5819;
import net.evnofen.fcf.FerriteCoreFix;

import org.jetbrains.annotations.Nullable;

/**
 * Charge state and loaded projectiles live in each stack's NBT, so stacks charge independently;
 * only the charged and loaded fields sit on the single item instance.
 */
public class AmariteGlockItem extends class_1811 implements class_5150 {
    /**
     * NBT boolean read by isCharged and written by setCharged; a stack with no NBT reads as
     * uncharged.
     */
    private static final String CHARGED_KEY = "Charged";
    /**
     * NBT list of compound tags, one per loaded projectile stack, appended by putProjectile and
     * read back by getProjectiles.
     */
    private static final String CHARGED_PROJECTILES_KEY = "ChargedProjectiles";
    private static final int MAX_CHARGE_DURATION = 15;
    public static final int RANGE = 8;
    private boolean charged = false;
    /**
     * Lives on the item instance, so it is shared by every stack and user of this item;
     * method_7852 uses it to play the middle reload sound at most once per hold.
     */
    private boolean loaded = false;
    /**
     * Fractions of pull progress compared in method_7852: below 0.2 resets the once-per-hold flag,
     * and at 0.5 or more the middle sound plays.
     */
    private static final float CHARGE_PERCENT_START_CHARGING_SOUND = 0.2F;
    private static final float CHARGE_PERCENT_MID_CHARGE_SOUND = 0.5F;
    /**
     * Launch speed given to every shot through getSpeed.
     */
    private static final float ARROW_POWER = 3.15F;
    private static final float FIREWORK_POWER = 1.6F;

    public AmariteGlockItem(class_1792.class_1793 settings) {
        super(settings);
    }

    public Predicate<class_1799> method_19268() {
        return field_18281;
    }

    /**
     * Fires when the stack is charged; otherwise it begins the hold only if method_18808 finds a
     * non-empty projectile stack, and fails when there is none.
     */
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);
        if (isCharged(itemStack)) {
            shootAll(world, user, hand, itemStack, getSpeed(itemStack), 1.0F);
            // Without clearing this, the next use would call shootAll on the already emptied list
            // and never start a new load.
            setCharged(itemStack, false);
            return class_1271.method_22428(itemStack);
        } else if (!user.method_18808(itemStack).method_7960()) {
            if (!isCharged(itemStack)) {
                this.charged = false;
                this.loaded = false;
                user.method_6019(hand);
            }

            return class_1271.method_22428(itemStack);
        } else {
            return class_1271.method_22431(itemStack);
        }
    }

    /**
     * Ignores the stack and returns ARROW_POWER (3.15) every time.
     */
    private static float getSpeed(class_1799 stack) {
        return ARROW_POWER;
    }

    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        // Elapsed hold ticks are the use time of 6 minus the remaining ticks; releasing with 2
        // remaining gives 4 ticks and progress 4/4 = 1.0, while releasing after 3 ticks gives 0.75
        // and loads nothing.
        int i = this.method_7881(stack) - remainingUseTicks;
        float f = getPullProgress(i, stack);
        // The isCharged guard stops a second load on an already charged stack, and the end sound
        // plays only when loading succeeds.
        if (f >= 1.0F && !isCharged(stack) && loadProjectiles(user, stack)) {
            setCharged(stack, true);
            class_3419 soundCategory = user instanceof class_1657 ? class_3419.field_15248 : class_3419.field_15251;
            // Pitch is 1/(r*0.5+1)+0.2 for the world's random float r; for example, r = 0 gives
            // 1.2.
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), FerriteCoreFix.GLOCKLOAD_END, soundCategory, 1.0F, 1.0F / (world.method_8409().method_43057() * 0.5F + 1.0F) + 0.2F);
        }

    }

    private static boolean loadProjectiles(class_1309 shooter, class_1799 projectile) {
        // The enchantment level of field_9108 on the held item sets the load count: 0 gives one
        // projectile, and any higher level gives three.
        int i = class_1890.method_8225(class_1893.field_9108, projectile);
        int j = i == 0 ? 1 : 3;
        boolean creative = shooter instanceof class_1657 && ((class_1657)shooter).method_31549().field_7477;
        class_1799 itemStack = shooter.method_18808(projectile);
        // The copy is taken before the first load because that load may split the real ammo stack;
        // later iterations load fresh copies of it, so only one ammo item is consumed.
        class_1799 itemStack2 = itemStack.method_7972();

        for(int k = 0; k < j; ++k) {
            if (k > 0) {
                itemStack = itemStack2.method_7972();
            }

            // Creative users with no ammo load the field_8107 item instead, and itemStack2 is
            // reset so the extra loads copy it too.
            if (itemStack.method_7960() && creative) {
                itemStack = new class_1799(class_1802.field_8107);
                itemStack2 = itemStack.method_7972();
            }

            // Stops at the first failed load and reports false, so method_7840 leaves the stack
            // uncharged.
            if (!loadProjectile(shooter, projectile, itemStack, k > 0, creative)) {
                return false;
            }
        }

        return true;
    }

    private static boolean loadProjectile(class_1309 shooter, class_1799 crossbow, class_1799 projectile, boolean simulated, boolean creative) {
        if (projectile.method_7960()) {
            return false;
        } else {
            boolean bl = creative && projectile.method_7909() instanceof class_1744;
            class_1799 itemStack2;

            // Only a non-creative, non-simulated load splits one item off the ammo stack; creative
            // and simulated loads store a copy and consume nothing.
            if (!bl && !creative && !simulated) {
                itemStack2 = projectile.method_7971(1);
                if (projectile.method_7960() && shooter instanceof class_1657) {
                    ((class_1657)shooter).method_31548().method_7378(projectile);
                }
            } else {
                itemStack2 = projectile.method_7972();
            }

            putProjectile(crossbow, itemStack2);
            return true;
        }
    }

    public static boolean isCharged(class_1799 stack) {
        class_2487 nbtCompound = stack.method_7969();
        // Missing NBT counts as uncharged without creating a tag.
        return nbtCompound != null && nbtCompound.method_10577(CHARGED_KEY);
    }

    public static void setCharged(class_1799 stack, boolean charged) {
        // method_7948 creates the tag when it is absent, so even setting false leaves an NBT tag
        // on the stack.
        stack.method_7948().method_10556(CHARGED_KEY, charged);
    }

    private static void putProjectile(class_1799 crossbow, class_1799 projectile) {
        class_2487 nbtCompound = crossbow.method_7948();
        class_2499 nbtList;
        // NBT type 9 checks that the key holds a list, and 10 requests its compound elements, so
        // existing entries are kept and the new one is appended.
        if (nbtCompound.method_10573(CHARGED_PROJECTILES_KEY, 9)) {
            nbtList = nbtCompound.method_10554(CHARGED_PROJECTILES_KEY, 10);
        } else {
            nbtList = new class_2499();
        }

        class_2487 nbtCompound2 = new class_2487();
        projectile.method_7953(nbtCompound2);
        nbtList.add(nbtCompound2);
        // Storing the list back covers the case where a new list was just created.
        nbtCompound.method_10566(CHARGED_PROJECTILES_KEY, nbtList);
    }

    /**
     * Rebuilds stacks from the stored compounds in load order, so index 0 is the first projectile
     * loaded; the result is empty when the stack has no NBT or no list.
     */
    private static List<class_1799> getProjectiles(class_1799 crossbow) {
        List<class_1799> list = Lists.newArrayList();
        class_2487 nbtCompound = crossbow.method_7969();
        if (nbtCompound != null && nbtCompound.method_10573(CHARGED_PROJECTILES_KEY, 9)) {
            class_2499 nbtList = nbtCompound.method_10554(CHARGED_PROJECTILES_KEY, 10);
            if (nbtList != null) {
                for(int i = 0; i < nbtList.size(); ++i) {
                    class_2487 nbtCompound2 = nbtList.method_10602(i);
                    list.add(class_1799.method_7915(nbtCompound2));
                }
            }
        }

        return list;
    }

    private static void clearProjectiles(class_1799 crossbow) {
        class_2487 nbtCompound = crossbow.method_7969();
        if (nbtCompound != null) {
            // Whatever list method_10554 returns is emptied and stored under the key, so
            // getProjectiles then yields nothing; a stack without NBT is left untouched.
            class_2499 nbtList = nbtCompound.method_10554(CHARGED_PROJECTILES_KEY, 9);
            nbtList.clear();
            nbtCompound.method_10566(CHARGED_PROJECTILES_KEY, nbtList);
        }

    }

    /**
     * True when any loaded projectile is a stack of the given item.
     */
    public static boolean hasProjectile(class_1799 crossbow, class_1792 projectile) {
        return getProjectiles(crossbow).stream().anyMatch((projectileStack) -> {
            return projectileStack.method_31574(projectile);
        });
    }

    /**
     * Spawns nothing on the client side. The look vector is rotated by angle about the
     * shooter's up vector, with 0 for the centre shot and -10 and 10 for
     * the sides.
     */
    private static void shoot(class_1937 world, class_1309 shooter, class_1268 hand, class_1799 crossbow, class_1799 projectile, float soundPitch, boolean creative, float speed, float divergence, float angle) {
        if (!world.field_9236) {
            class_1665 projectileEntity = createArrow(world, shooter, crossbow, projectile);

            if (creative || angle != 0) {
                // Creative and side shots can only be picked up in creative mode
                projectileEntity.field_7572 = class_1665.class_1666.field_7594;

            }
            class_243 up = shooter.method_18864(1.0F);
            // The true flag makes angle read in degrees, so the side shots turn 10 degrees either
            // way about the up vector.
            class_1158 quaternionf = new class_1158(new class_1160(up), angle, true);
            class_243 vec3d = shooter.method_5828(1.0F);
            class_1160 vector3f = new class_1160(vec3d);
            vector3f.method_19262(quaternionf);
            // Velocity comes from the rotated look vector with the caller's speed and divergence.
            projectileEntity.method_7485(vector3f.method_4943(), vector3f.method_4945(), vector3f.method_4947(), speed, divergence);
            // Each shot costs the crossbow 1 durability, so a three-projectile load costs 3; the
            // callback runs for hand when the stack breaks.
            crossbow.method_7956(1, shooter, (e) -> {
                e.method_20236(hand);

            });
            world.method_8649(projectileEntity);
            // The shot sound plays at volume 1.3 with the pitch that getSoundPitches chose for
            // this shot's index.
            world.method_43128(null, shooter.method_23317(), shooter.method_23318(), shooter.method_23321(), FerriteCoreFix.GLOCKSHOT, class_3419.field_15248, 1.3F, soundPitch);
        }
    }

    private static class_1665 createArrow(class_1937 world, class_1309 entity, class_1799 crossbow, class_1799 arrow) {
        // Projectiles whose item is not a class_1744 fall back to the field_8107 item, so an
        // entity can still be created.
        class_1744 arrowItem = (class_1744)(arrow.method_7909() instanceof class_1744 ? arrow.method_7909() : class_1802.field_8107);
        class_1665 persistentProjectileEntity = arrowItem.method_7702(world, arrow, entity);
        if (entity instanceof class_1657) {
            persistentProjectileEntity.method_7438(6.0);
            persistentProjectileEntity.method_7449(1);
            persistentProjectileEntity.method_7451((byte)3);
        }
        persistentProjectileEntity.method_7444(class_3417.field_26979);
        // Player shooters get the fixed values 6.0, 1 and 3 set above; a nonzero field_9132 level
        // on the crossbow then overrides the byte from method_7451, so level 1 replaces 3 with 1.
        int i = class_1890.method_8225(class_1893.field_9132, crossbow);
        if (i > 0) {
            persistentProjectileEntity.method_7451((byte)i);
        }

        return persistentProjectileEntity;
    }

    public static void shootAll(class_1937 world, class_1309 entity, class_1268 hand, class_1799 stack, float speed, float divergence) {
        // Index decides direction: 0 flies straight, 1 at -10 degrees and 2 at 10 degrees; stored
        // projectiles past index 2 are not fired but are still cleared by postShoot.
        List<class_1799> list = getProjectiles(stack);
        float[] fs = getSoundPitches(entity.method_6051());

        for(int i = 0; i < list.size(); ++i) {
            class_1799 itemStack = list.get(i);
            boolean creative = entity instanceof class_1657 && ((class_1657)entity).method_31549().field_7477;
            // Empty stacks are skipped but keep their index, so the remaining shots keep their
            // angles and pitches.
            if (!itemStack.method_7960()) {
                if (i == 0) {
                    shoot(world, entity, hand, stack, itemStack, fs[i], creative, speed, divergence, 0.0F);
                } else if (i == 1) {
                    shoot(world, entity, hand, stack, itemStack, fs[i], creative, speed, divergence, -10F);
                } else if (i == 2) {
                    shoot(world, entity, hand, stack, itemStack, fs[i], creative, speed, divergence, 10F);
                }
            }
        }

        postShoot(world, entity, stack);
    }

    private static float[] getSoundPitches(class_5819 random) {
        // The first pitch is always 1.0, and a random boolean decides which side shot gets the
        // higher offset.
        boolean bl = random.method_43056();
        return new float[]{1.0F, getSoundPitch(bl, random), getSoundPitch(!bl, random)};
    }

    private static float getSoundPitch(boolean flag, class_5819 random) {
        float f = flag ? 0.63F : 0.43F;
        // For r = 0 this gives 1/1.8 + f, about 1.186 with the 0.63 offset or 0.986 with 0.43; for
        // r = 1 it gives 1/2.3 + f, about 1.065 or 0.865.
        return 1.0F / (random.method_43057() * 0.5F + 1.8F) + f;
    }

    private static void postShoot(class_1937 world, class_1309 entity, class_1799 stack) {
        // Only empties the projectile list; method_7836 resets the charged flag after shootAll
        // returns.
        clearProjectiles(stack);
    }

    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
        if (!world.field_9236) {
            // A nonzero field_9098 level leaves soundEvent null, which suppresses the middle
            // reload sound.
            int i = class_1890.method_8225(class_1893.field_9098, stack);
            class_3414 soundEvent = i == 0 ? FerriteCoreFix.GLOCKLOAD_MIDDLE : null;
            // f is elapsed use ticks over the pull time of 4; with a use time of 6 from
            // stack.method_7935(), remainingUseTicks 4 gives 2/4 = 0.5, the tick the middle sound
            // plays.
            float f = (float)(stack.method_7935() - remainingUseTicks) / getPullTime(stack);
            if (f < CHARGE_PERCENT_START_CHARGING_SOUND) {
                this.charged = false;
                this.loaded = false;
            }

            // loaded makes the sound play once per hold; it is cleared when f is below 0.2 and
            // when method_7836 starts a hold.
            if (f >= CHARGE_PERCENT_MID_CHARGE_SOUND && soundEvent != null && !this.loaded) {
                this.loaded = true;
                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), soundEvent, class_3419.field_15248, 0.9F, 1.f);
            }
        }

    }

    public int method_7881(class_1799 stack) {
        // A use time of 6 ticks, the 4-tick pull plus 2, lets progress reach 1.0 before the use
        // runs out.
        return getPullTime(stack) + 2;
    }

    public static int getPullTime(class_1799 stack) {
        // Fixed at 4 ticks for every stack; the progress values in method_7840 and method_7852
        // divide by it.
        return 4;
    }

    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8947;
    }

    private static float getPullProgress(int useTicks, class_1799 stack) {
        // Clamped to 1.0, so 6 ticks gives 1.5, which becomes 1.0.
        float f = (float)useTicks / getPullTime(stack);
        if (f > 1.0F) {
            f = 1.0F;
        }

        return f;
    }

    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        List<class_1799> list = getProjectiles(stack);
        // While charged, the tooltip shows the item.fcf.glock.bullet translation, a space, and the
        // name of the first loaded projectile only.
        if (isCharged(stack) && !list.isEmpty()) {
            tooltip.add(class_2561.method_43471("item.fcf.glock.bullet").method_27693(" ").method_10852(list.get(0).method_7954()));
        }

    }

    public boolean method_7838(class_1799 stack) {
        // True only for stacks of this same item.
        return stack.method_31574(this);
    }

    public int method_24792() {
        return 10;
    }
}
