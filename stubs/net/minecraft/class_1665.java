package net.minecraft;

/** Stand-in for the game's PersistentProjectileEntity: an arrow's damage, punch, pierce, hit sound and who may pick it up. */
public class class_1665 extends class_1676 {
	public class_1666 field_7572;
	public double damage;
	public int punch;
	public byte pierce;
	public class_3414 sound;

	public class_1665(class_1937 world, class_1309 shooter) {
		super(world);
		field_7572 = shooter instanceof class_1657 ? class_1666.ALLOWED : class_1666.DISALLOWED;
	}

	public void method_7438(double damage) {
		this.damage = damage;
	}

	public void method_7449(int punch) {
		this.punch = punch;
	}

	public void method_7451(byte pierce) {
		this.pierce = pierce;
	}

	public void method_7444(class_3414 sound) {
		this.sound = sound;
	}

	/** Stand-in for the game's PickupPermission; field_7594 is creative only. */
	public enum class_1666 {
		DISALLOWED, ALLOWED, field_7594
	}
}
