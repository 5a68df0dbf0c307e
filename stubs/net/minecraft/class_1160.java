package net.minecraft;

/** Stand-in for the game's Vec3f: a float vector that a quaternion turns. */
public class class_1160 {
	private float x, y, z;

	public class_1160(class_243 vector) {
		x = (float) vector.x();
		y = (float) vector.y();
		z = (float) vector.z();
	}

	public float method_4943() {
		return x;
	}

	public float method_4945() {
		return y;
	}

	public float method_4947() {
		return z;
	}

	/** v' = v + w t + u x t, with u the quaternion's vector part and t = 2 u x v. */
	public void method_19262(class_1158 q) {
		float tx = 2 * (q.y * z - q.z * y), ty = 2 * (q.z * x - q.x * z), tz = 2 * (q.x * y - q.y * x);
		x += q.w * tx + q.y * tz - q.z * ty;
		y += q.w * ty + q.z * tx - q.x * tz;
		z += q.w * tz + q.x * ty - q.y * tx;
	}
}
