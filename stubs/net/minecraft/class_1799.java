package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

/** Stand-in for the game's ItemStack: an item, a count, NBT and enchantment levels. */
public class class_1799 {
	private final class_1792 item;
	public int count;
	private class_2487 nbt;
	final Map<class_1887, Integer> enchantments = new HashMap<>();

	public class_1799(class_1792 item) {
		this(item, 1);
	}

	public class_1799(class_1792 item, int count) {
		this.item = item;
		this.count = count;
	}

	public class_1792 method_7909() {
		return item;
	}

	public boolean method_7960() {
		return item == null || count <= 0;
	}

	public boolean method_31574(class_1792 item) {
		return this.item == item;
	}

	public class_2487 method_7969() {
		return nbt;
	}

	public class_2487 method_7948() {
		if (nbt == null) {
			nbt = new class_2487();
		}
		return nbt;
	}

	public int method_7935() {
		return item.method_7881(this);
	}

	public class_2561 method_7954() {
		class_2960 id = class_2378.field_11142.getId(item);
		return class_2561.method_43471("item." + id.namespace() + "." + id.path());
	}

	/**
	 * Levels go into a map beside the NBT, not into its Enchantments list as in the game, so
	 * method_7953 and method_7915 drop them.
	 */
	public void method_7978(class_1887 enchantment, int level) {
		enchantments.put(enchantment, level);
	}

	/** Wears the stack; no item here has a max damage, so nothing wears or breaks. */
	public <T extends class_1309> void method_7956(int amount, T entity, Consumer<T> breakCallback) {
	}

	public class_1799 method_7972() {
		class_1799 copy = new class_1799(item, count);
		copy.nbt = (class_2487) class_2487.copy(nbt);
		copy.enchantments.putAll(enchantments);
		return copy;
	}

	public class_1799 method_7971(int amount) {
		class_1799 part = method_7972();
		part.count = Math.min(amount, count);
		count -= part.count;
		return part;
	}

	public class_2487 method_7953(class_2487 out) {
		out.method_10566("id", class_2378.field_11142.getId(item).toString());
		// Count is stored as an int here, while the game stores a byte.
		out.method_10566("Count", count);
		if (nbt != null) {
			out.method_10566("tag", class_2487.copy(nbt));
		}
		return out;
	}

	public static class_1799 method_7915(class_2487 in) {
		class_1799 stack = new class_1799(class_2378.field_11142.get(new class_2960((String) in.get("id"))), (Integer) in.get("Count"));
		stack.nbt = (class_2487) in.get("tag");
		return stack;
	}
}
