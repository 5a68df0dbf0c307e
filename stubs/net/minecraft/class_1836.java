package net.minecraft;

/** Stand-in for the game's TooltipContext: the normal one. */
public enum class_1836 {
	NORMAL
}
