package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the game's NbtCompound: named values, each of an NBT type (1 byte or boolean, 3 int, 8 string, 9 list, 10 compound). */
public class class_2487 {
	private final Map<String, Object> values = new LinkedHashMap<>();

	static int type(Object value) {
		return value instanceof Boolean ? 1 : value instanceof Integer ? 3 : value instanceof String ? 8 : value instanceof class_2499 ? 9 : 10;
	}

	/** A deep copy of a compound, a list or a plain value. */
	static Object copy(Object value) {
		if (value instanceof class_2499 list) {
			class_2499 copy = new class_2499();
			list.forEach(v -> copy.add(copy(v)));
			return copy;
		}
		if (value instanceof class_2487 nbt) {
			class_2487 copy = new class_2487();
			nbt.values.forEach((k, v) -> copy.values.put(k, copy(v)));
			return copy;
		}
		return value;
	}

	public Object get(String key) {
		return values.get(key);
	}

	public void method_10566(String key, Object value) {
		values.put(key, value);
	}

	public void method_10556(String key, boolean value) {
		values.put(key, value);
	}

	public boolean method_10577(String key) {
		return Boolean.TRUE.equals(values.get(key));
	}

	public boolean method_10573(String key, int type) {
		return values.containsKey(key) && type(values.get(key)) == type;
	}

	/** The list under the key if its entries are of the type; otherwise a new empty list. */
	public class_2499 method_10554(String key, int type) {
		return values.get(key) instanceof class_2499 list && (list.isEmpty() || type(list.get(0)) == type) ? list : new class_2499();
	}
}
