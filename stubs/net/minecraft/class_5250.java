package net.minecraft;

/** Stand-in for the game's MutableText: a text that parts are appended to. */
public class class_5250 implements class_2561 {
	private final StringBuilder text;

	class_5250(String key) {
		text = new StringBuilder(key);
	}

	public class_5250 method_27693(String part) {
		text.append(part);
		return this;
	}

	public class_5250 method_10852(class_2561 part) {
		text.append(part);
		return this;
	}

	@Override
	public String toString() {
		return text.toString();
	}
}
