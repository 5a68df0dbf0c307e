package net.minecraft;

/** Stand-in for the game's Vanishable: a marker for items that Curse of Vanishing fits. */
public interface class_5150 {
}
