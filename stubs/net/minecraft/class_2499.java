package net.minecraft;

import java.util.ArrayList;

/** Stand-in for the game's NbtList: a list of NBT values. */
public class class_2499 extends ArrayList<Object> {
	public class_2487 method_10602(int index) {
		return (class_2487) get(index);
	}
}
