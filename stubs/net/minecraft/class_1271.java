package net.minecraft;

/** Stand-in for the game's TypedActionResult: whether a use went through, and the stack it leaves. */
public record class_1271<T>(boolean accepted, T value) {
	public static <T> class_1271<T> method_22428(T value) {
		return new class_1271<>(true, value);
	}

	public static <T> class_1271<T> method_22431(T value) {
		return new class_1271<>(false, value);
	}
}
