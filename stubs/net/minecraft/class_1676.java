package net.minecraft;

/** Stand-in for the game's ProjectileEntity: its velocity. */
public class class_1676 extends class_1297 {
	public class_243 velocity;

	public class_1676(class_1937 world) {
		super(world);
	}

	/** The direction, normalised and spread by a hundredth per unit of divergence, times the speed. */
	public void method_7485(double x, double y, double z, float speed, float divergence) {
		double length = Math.sqrt(x * x + y * y + z * z);
		class_5819 random = world.method_8409();
		velocity = new class_243((x / length + random.nextGaussian() * 0.01 * divergence) * speed,
				(y / length + random.nextGaussian() * 0.01 * divergence) * speed,
				(z / length + random.nextGaussian() * 0.01 * divergence) * speed);
	}
}
