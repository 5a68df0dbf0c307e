package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * The example host: the game's part of one play, and no more. A survival player with arrows loads the
 * glock (with Multishot, if the enchantment takes it) and fires it, and the results are printed.
 */
public class Example {
	public static void main(String[] args) {
		class_1937 world = new class_1937(false);
		class_1657 player = new class_1657(world);
		class_1799 glock = new class_1799(class_2378.field_11142.get(new class_2960("fcf:amarite_glock")));
		System.out.println("fcf:amarite_glock in the item registry: " + glock.method_7909().getClass().getName());
		player.method_31548().main.add(glock);
		player.method_31548().main.add(new class_1799(class_1802.field_8107, 5));
		boolean multishot = class_1893.field_9108.method_8192(glock);
		System.out.println("Multishot accepted: " + multishot + "; Piercing accepted: " + class_1893.field_9132.method_8192(glock));
		if (multishot) {
			glock.method_7978(class_1893.field_9108, 1);
		}
		player.use();
		for (int tick = 0; tick < 4; tick++) {
			player.tickUse();
		}
		player.release();
		List<class_2561> tooltip = new ArrayList<>();
		glock.method_7909().method_7851(glock, world, tooltip, class_1836.NORMAL);
		printLoad(glock);
		System.out.println("tooltip: " + tooltip + "; arrows left: " + player.method_31548().main.get(1).count);
		player.use();
		for (class_1297 entity : world.spawned) {
			class_1665 arrow = (class_1665) entity;
			class_243 v = arrow.velocity;
			System.out.printf("arrow: direction (%.2f, %.2f, %.2f), speed %.2f, damage %.1f, pierce %d, pickup %s%n",
					v.x() / v.length(), v.y() / v.length(), v.z() / v.length(), v.length(), arrow.damage, arrow.pierce, arrow.field_7572);
		}
		world.sounds.forEach(sound -> System.out.println("sound: " + sound.id()));
		printLoad(glock);
	}

	private static void printLoad(class_1799 glock) {
		System.out.println("charged: " + glock.method_7948().method_10577("Charged") + "; bullets: " + glock.method_7948().method_10554("ChargedProjectiles", 10).size());
	}
}
