package net.minecraft;

/** Stand-in for the game's Entity: a world, a position and a facing (degrees), and the look and up vectors they give. */
public class class_1297 {
	public final class_1937 world;
	public double x, y, z;
	public float yaw, pitch;

	public class_1297(class_1937 world) {
		this.world = world;
	}

	public double method_23317() {
		return x;
	}

	public double method_23318() {
		return y;
	}

	public double method_23321() {
		return z;
	}

	public class_243 method_5828(float tickDelta) {
		return vector(pitch, yaw);
	}

	/** The up vector: the look vector turned 90 degrees upwards. */
	public class_243 method_18864(float tickDelta) {
		return vector(pitch - 90, yaw);
	}

	private static class_243 vector(float pitch, float yaw) {
		double p = Math.toRadians(pitch), w = Math.toRadians(yaw);
		return new class_243(-Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
	}
}
