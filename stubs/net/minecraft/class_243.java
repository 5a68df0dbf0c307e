package net.minecraft;

/** Stand-in for the game's Vec3d. */
public record class_243(double x, double y, double z) {
	public double length() {
		return Math.sqrt(x * x + y * y + z * z);
	}
}
