package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the game's Registry: entries keyed by id, looked up both ways. */
public class class_2378<T> {
	public static final class_2378<class_1792> field_11142 = new class_2378<>();
	public static final class_2378<class_3414> field_11156 = new class_2378<>();
	private final Map<class_2960, T> byId = new HashMap<>();
	private final Map<T, class_2960> ids = new HashMap<>();

	public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
		registry.byId.put(id, entry);
		registry.ids.put(entry, id);
		return entry;
	}

	/**
	 * Unknown ids give null here, while the game's item registry gives air.
	 */
	public T get(class_2960 id) {
		return byId.get(id);
	}

	public class_2960 getId(T entry) {
		return ids.get(entry);
	}
}
