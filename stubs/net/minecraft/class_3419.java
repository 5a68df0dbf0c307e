package net.minecraft;

/** Stand-in for the game's SoundCategory: players' and hostile sounds. */
public enum class_3419 {
	field_15248, field_15251
}
