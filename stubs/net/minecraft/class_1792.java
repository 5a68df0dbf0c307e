package net.minecraft;

import java.util.List;

/** Stand-in for the game's Item: the calls the game makes on an item; a plain item does nothing on them. */
public class class_1792 {
	public class_1792(class_1793 settings) {
	}

	public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		return class_1271.method_22431(user.method_5998(hand));
	}

	public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
	}

	public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
	}

	public int method_7881(class_1799 stack) {
		return 0;
	}

	public class_1839 method_7853(class_1799 stack) {
		return class_1839.NONE;
	}

	public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
	}

	public boolean method_7838(class_1799 stack) {
		return false;
	}

	/** Stand-in for the game's Item.Settings: rarity and group change nothing here, and no max damage is set. */
	public static class class_1793 {
		public class_1793 method_7894(class_1814 rarity) {
			return this;
		}

		public class_1793 method_7892(class_1761 group) {
			return this;
		}
	}
}
