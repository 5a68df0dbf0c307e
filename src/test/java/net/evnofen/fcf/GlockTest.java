/*
 * Plays the glock through the stub game as a player would: load() uses it, holds it for some ticks
 * and lets go, and fire() uses it again. The checks then read back the arrows left, the
 * ChargedProjectiles list and the entities and sounds the world recorded. JUnit makes a new
 * instance for each test, so each test starts with a fresh world, player and glock.
 */
package net.evnofen.fcf;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import net.evnofen.fcf.item.AmariteGlockItem;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

/** Drives the glock as the game does, on the host stand-in that started the mod through fabric.mod.json. */
class GlockTest {
	/**
	 * An unregistered id gives null from the stub registry, which leaves a stack with no item.
	 */
	final class_1799 glock = new class_1799(class_2378.field_11142.get(new class_2960("fcf:amarite_glock")));
	class_1937 world;
	class_1657 player;

	GlockTest() {
		enter(new class_1937(false));
	}

	/** A survival player in the world, with the glock in hand. */
	void enter(class_1937 world) {
		this.world = world;
		player = new class_1657(world);
		// The glock must stay first, because the stub player's hand is main.get(0) and arrowsLeft
		// skips that slot.
		player.method_31548().main.add(glock);
	}

	void arrows(int count) {
		player.method_31548().main.add(new class_1799(class_1802.field_8107, count));
	}

	/** Uses the glock and, if that starts a hold, holds it for the ticks and lets go. */
	boolean load(int ticks) {
		// If use is refused, as with no arrows, nothing is ticked or released.
		boolean used = player.use().accepted();
		if (used) {
			for (int i = 0; i < ticks; i++) {
				player.tickUse();
			}
			player.release();
		}
		return used;
	}

	/** Fires the loaded glock; returns the arrows spawned. */
	List<class_1665> fire() {
		assertTrue(player.use().accepted());
		// Returns every entity spawned so far, not just this shot's, which works because each test
		// fires at most once. An entity that is not an arrow fails the cast.
		return world.spawned.stream().map(class_1665.class::cast).toList();
	}

	int arrowsLeft() {
		return player.method_31548().main.stream().skip(1).mapToInt(stack -> stack.count).sum();
	}

	int bullets() {
		// Type 10 is compound, so a missing key or a list of other entries gives an empty list and
		// 0.
		return glock.method_7948().method_10554("ChargedProjectiles", 10).size();
	}

	List<String> sounds() {
		return world.sounds.stream().map(sound -> sound.id().toString()).toList();
	}

	@Test
	void startRegistersTheGlockAndItsSoundsUnderTheirIds() {
		assertInstanceOf(AmariteGlockItem.class, glock.method_7909());
		for (String id : List.of("fcf:glockshot", "fcf:glockload_middle", "fcf:glockload_end")) {
			assertEquals(id, class_2378.field_11156.get(new class_2960(id)).id().toString());
		}
	}

	@Test
	void loadStoresOneBulletConsumesOneArrowAndSounds() {
		arrows(5);
		load(4);
		assertTrue(AmariteGlockItem.isCharged(glock));
		assertEquals(1, bullets());
		assertEquals(4, arrowsLeft());
		assertEquals(List.of("fcf:glockload_middle", "fcf:glockload_end"), sounds());
	}

	@Test
	void fireSpawnsTheArrowAlongTheLookAndClearsTheLoad() {
		arrows(5);
		load(4);
		world.sounds.clear();
		class_1665 arrow = fire().get(0);
		// With yaw and pitch at 0 the player looks along (0, 0, 1), and the stub's Gaussian spread
		// is why the tolerances are needed.
		assertEquals(3.15, arrow.velocity.length(), 0.15);
		assertEquals(1, arrow.velocity.z() / arrow.velocity.length(), 0.01);
		assertEquals(6, arrow.damage);
		assertEquals(1, arrow.punch);
		assertEquals(3, arrow.pierce);
		assertEquals(class_1665.class_1666.ALLOWED, arrow.field_7572);
		assertEquals(List.of("fcf:glockshot"), sounds());
		assertFalse(AmariteGlockItem.isCharged(glock));
		assertEquals(0, bullets());
	}

	@Test
	void tooltipNamesTheFirstBulletOnlyWhileCharged() {
		List<class_2561> tooltip = new ArrayList<>();
		arrows(5);
		load(4);
		glock.method_7909().method_7851(glock, world, tooltip, class_1836.NORMAL);
		assertEquals("[item.fcf.glock.bullet item.minecraft.arrow]", tooltip.toString());
		fire();
		tooltip.clear();
		glock.method_7909().method_7851(glock, world, tooltip, class_1836.NORMAL);
		assertEquals(List.of(), tooltip);
	}

	@Test
	void mixinLetsMultishotAndInfinityOnTheGlockAlone() {
		class_1799 arrow = new class_1799(class_1802.field_8107);
		// In the stub, field_9108 and field_9132 both target the crossbow class, yet the glock
		// takes one and not the other, so the accept check must be changed for the glock.
		assertTrue(class_1893.field_9108.method_8192(glock));
		assertTrue(class_1893.field_9125.method_8192(glock));
		assertFalse(class_1893.field_9108.method_8192(arrow));
		assertFalse(class_1893.field_9125.method_8192(arrow));
		assertFalse(class_1893.field_9132.method_8192(glock));
	}

	@Test
	void shortHoldOrNoArrowsLoadNothing() {
		assertFalse(load(4));
		arrows(5);
		// A three-tick hold is accepted but is too short, so nothing loads and all five arrows
		// stay.
		load(3);
		assertFalse(AmariteGlockItem.isCharged(glock));
		assertEquals(5, arrowsLeft());
	}

	@Test
	void multishotLoadsThreeForOneArrowAndFiresTheSidesTurnedAndCreativeOnly() {
		glock.method_7978(class_1893.field_9108, 1);
		arrows(5);
		load(4);
		assertEquals(3, bullets());
		assertEquals(4, arrowsLeft());
		List<class_1665> shots = fire();
		// The shots come in this order: straight ahead, then each side turned 10 degrees. Looking
		// along +z, x over speed is about sin(angle), so sin(10°) ≈ 0.17.
		double[] angles = {0, -10, 10};
		for (int i = 0; i < 3; i++) {
			class_1665 arrow = shots.get(i);
			assertEquals(Math.sin(Math.toRadians(angles[i])), arrow.velocity.x() / arrow.velocity.length(), 0.05);
			assertEquals(i == 0 ? class_1665.class_1666.ALLOWED : class_1665.class_1666.field_7594, arrow.field_7572);
		}
		assertEquals(3, shots.size());
		assertEquals(3, sounds().stream().filter("fcf:glockshot"::equals).count());
	}

	@Test
	void creativeConsumesNoArrowAndLoadsAFreshOneWithoutAny() {
		player.method_31549().field_7477 = true;
		arrows(5);
		load(4);
		assertEquals(5, arrowsLeft());
		fire();
		// This leaves no arrows, so in creative mode the stub player's ammo lookup gives a fresh
		// arrow.
		player.method_31548().main.remove(1);
		load(4);
		assertTrue(AmariteGlockItem.hasProjectile(glock, class_1802.field_8107));
	}

	@Test
	void piercingLevelReplacesThePierceOfThree() {
		glock.method_7978(class_1893.field_9132, 2);
		arrows(5);
		load(4);
		assertEquals(2, fire().get(0).pierce);
	}

	@Test
	void quickChargeSilencesTheMidLoadSound() {
		glock.method_7978(class_1893.field_9098, 1);
		arrows(5);
		load(4);
		assertEquals(List.of("fcf:glockload_end"), sounds());
	}

	@Test
	void onTheClientFiringSpawnsAndSoundsNothing() {
		// A client world and a new player holding the same glock stack.
		enter(new class_1937(true));
		arrows(5);
		load(4);
		assertEquals(List.of(), fire());
		assertEquals(List.of("fcf:glockload_end"), sounds());
	}
}
