package net.minecraft;

/** Stand-in for the game's PlayerAbilities: whether the player is in creative mode. */
public class class_1656 {
	public boolean field_7477;
}
