package net.minecraft;

/** Stand-in for the game's LivingEntity: holds the item in use; the host ticks and releases it. */
public abstract class class_1309 extends class_1297 {
	private class_1268 activeHand;
	private int useTicksLeft;

	public class_1309(class_1937 world) {
		super(world);
	}

	public abstract class_1799 method_5998(class_1268 hand);

	public abstract class_1799 method_18808(class_1799 weapon);

	public class_5819 method_6051() {
		return world.method_8409();
	}

	public void method_6019(class_1268 hand) {
		activeHand = hand;
		useTicksLeft = method_5998(hand).method_7935();
	}

	/** Shows the item in the hand breaking; nothing breaks here. */
	public void method_20236(class_1268 hand) {
	}

	/** One game tick of the item in use. */
	public void tickUse() {
		class_1799 stack = method_5998(activeHand);
		stack.method_7909().method_7852(world, this, stack, useTicksLeft--);
	}

	/** Lets go of the item in use. */
	public void release() {
		class_1799 stack = method_5998(activeHand);
		activeHand = null;
		stack.method_7909().method_7840(stack, world, this, useTicksLeft);
	}
}
