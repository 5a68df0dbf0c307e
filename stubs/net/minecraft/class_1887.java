package net.minecraft;

/** Stand-in for the game's Enchantment: it fits the items of one kind. */
public class class_1887 {
	private final Class<?> target;

	public class_1887(Class<?> target) {
		this.target = target;
	}

	public boolean method_8192(class_1799 stack) {
		return target.isInstance(stack.method_7909());
	}
}
