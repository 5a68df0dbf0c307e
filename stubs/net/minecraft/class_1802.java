package net.minecraft;

/** Stand-in for the game's Items: the arrow, registered as minecraft:arrow. */
public class class_1802 {
	public static final class_1792 field_8107 = class_2378.method_10230(class_2378.field_11142, new class_2960("arrow"), new class_1744(new class_1792.class_1793()));
}
