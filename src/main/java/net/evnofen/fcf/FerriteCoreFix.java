/*
 * Mod entry point that builds three class_3414 objects from fcf: ids and keeps them in static
 * fields, which AmariteGlockItem reads when it plays its shot and reload sounds. On initialization
 * it first triggers item registration through CantaloupeItems, then registers each class_3414
 * under its own id in class_2378.field_11156.
 */
package net.evnofen.fcf;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.evnofen.fcf.item.CantaloupeItems;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FerriteCoreFix implements ModInitializer {

	public static final String MOD_ID = "fcf";
	public static final Logger LOGGER = LoggerFactory.getLogger("Ferrite Core Fix");


	public static final class_2960 GLOCKSHOT_ID = new class_2960("fcf:glockshot");
	public static class_3414 GLOCKSHOT = new class_3414(GLOCKSHOT_ID);

	public static final class_2960 GLOCKLOAD_MIDDLE_ID = new class_2960("fcf:glockload_middle");
	public static class_3414 GLOCKLOAD_MIDDLE = new class_3414(GLOCKLOAD_MIDDLE_ID);

	public static final class_2960 GLOCKLOAD_END_ID = new class_2960("fcf:glockload_end");
	public static class_3414 GLOCKLOAD_END = new class_3414(GLOCKLOAD_END_ID);
	@Override
	public void onInitialize() {
		// Calling this loads CantaloupeItems, whose static initializer is what registers the glock
		// item.
		CantaloupeItems.registerModItems();

		class_2378.method_10230(class_2378.field_11156, GLOCKSHOT_ID, GLOCKSHOT);
		class_2378.method_10230(class_2378.field_11156, GLOCKLOAD_END_ID, GLOCKLOAD_END);
		class_2378.method_10230(class_2378.field_11156, GLOCKLOAD_MIDDLE_ID, GLOCKLOAD_MIDDLE);
	}
}
