package net.minecraft;

import java.util.function.Predicate;

/** Stand-in for the game's RangedWeaponItem: a weapon that names the ammo it takes. */
public abstract class class_1811 extends class_1792 {
	public static final Predicate<class_1799> field_18281 = stack -> stack.method_7909() instanceof class_1744;

	public class_1811(class_1792.class_1793 settings) {
		super(settings);
	}

	public abstract Predicate<class_1799> method_19268();

	public abstract int method_24792();
}
