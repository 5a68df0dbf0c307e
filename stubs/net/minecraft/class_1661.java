package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's PlayerInventory: the player's stacks; the first is in the main hand. */
public class class_1661 {
	public final List<class_1799> main = new ArrayList<>();

	public void method_7378(class_1799 stack) {
		main.removeIf(s -> s == stack);
	}
}
