package net.minecraft;

/** Stand-in for the game's Quaternion: a rotation by an angle about a unit axis. */
public class class_1158 {
	final float x, y, z, w;

	public class_1158(class_1160 axis, float angle, boolean degrees) {
		double half = (degrees ? Math.toRadians(angle) : angle) / 2;
		float sin = (float) Math.sin(half);
		x = axis.method_4943() * sin;
		y = axis.method_4945() * sin;
		z = axis.method_4947() * sin;
		w = (float) Math.cos(half);
	}
}
