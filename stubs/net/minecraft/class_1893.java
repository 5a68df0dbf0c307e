package net.minecraft;

/** Stand-in for the game's Enchantments: Multishot, Infinity, Piercing and Quick Charge, with the weapons they fit. */
public class class_1893 {
	public static final class_1887 field_9108 = new class_1887(class_1764.class);
	public static final class_1887 field_9125 = new class_1887(class_1753.class);
	public static final class_1887 field_9132 = new class_1887(class_1764.class);
	public static final class_1887 field_9098 = new class_1887(class_1764.class);
}
