package net.minecraft;

/** Stand-in for the game's PlayerEntity: its inventory, its abilities, and the ammo its weapon finds. */
public class class_1657 extends class_1309 {
	private final class_1661 inventory = new class_1661();
	private final class_1656 abilities = new class_1656();

	public class_1657(class_1937 world) {
		super(world);
	}

	public class_1661 method_31548() {
		return inventory;
	}

	public class_1656 method_31549() {
		return abilities;
	}

	/** The stack in the main hand, the inventory's first; there is no other hand here. */
	public class_1799 method_5998(class_1268 hand) {
		return inventory.main.get(0);
	}

	/** The first stack the weapon takes as ammo; in creative mode a fresh arrow if there is none. */
	public class_1799 method_18808(class_1799 weapon) {
		if (weapon.method_7909() instanceof class_1811 ranged) {
			for (class_1799 stack : inventory.main) {
				if (ranged.method_19268().test(stack)) {
					return stack;
				}
			}
			if (abilities.field_7477) {
				return new class_1799(class_1802.field_8107);
			}
		}
		return new class_1799(null);
	}

	/** Uses the item in the main hand. */
	public class_1271<class_1799> use() {
		return method_5998(class_1268.field_5808).method_7909().method_7836(world, this, class_1268.field_5808);
	}
}
