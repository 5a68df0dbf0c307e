package net.minecraft;

/** Stand-in for the game's BowItem: only its type is used, as what Infinity fits. */
public abstract class class_1753 extends class_1811 {
	public class_1753(class_1792.class_1793 settings) {
		super(settings);
	}
}
