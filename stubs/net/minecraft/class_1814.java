package net.minecraft;

/** Stand-in for the game's Rarity: the one the glock has. */
public enum class_1814 {
	field_8903
}
