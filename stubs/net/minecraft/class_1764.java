package net.minecraft;

/** Stand-in for the game's CrossbowItem: only its type is used, as what Multishot, Piercing and Quick Charge fit. */
public abstract class class_1764 extends class_1811 {
	public class_1764(class_1792.class_1793 settings) {
		super(settings);
	}
}
