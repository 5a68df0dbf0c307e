package net.minecraft;

/** Stand-in for the game's ItemGroup: the combat tab. */
public class class_1761 {
	public static final class_1761 field_7916 = new class_1761();
}
