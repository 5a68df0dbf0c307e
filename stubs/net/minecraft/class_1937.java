package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's World: its side, its random, and the entities spawned and sounds played in it. */
public class class_1937 {
	public final boolean field_9236;
	public final List<class_1297> spawned = new ArrayList<>();
	public final List<class_3414> sounds = new ArrayList<>();
	private final class_5819 random = new class_5819();

	public class_1937(boolean isClient) {
		field_9236 = isClient;
	}

	public class_5819 method_8409() {
		return random;
	}

	public boolean method_8649(class_1297 entity) {
		return spawned.add(entity);
	}

	public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
		sounds.add(sound);
	}
}
