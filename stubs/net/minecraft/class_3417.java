package net.minecraft;

/** Stand-in for the game's SoundEvents: the crossbow's hit sound, which the glock's arrows make. */
public class class_3417 {
	public static final class_3414 field_26979 = new class_3414(new class_2960("item.crossbow.hit"));
}
