package net.minecraft;

/** Stand-in for the game's UseAction: none, or the crossbow's. */
public enum class_1839 {
	NONE, field_8947
}
