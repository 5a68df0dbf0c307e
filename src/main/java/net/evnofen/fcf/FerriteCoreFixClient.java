/*
 * Client entry point whose initialization hook is empty, so no client-only setup runs.
 */
package net.evnofen.fcf;

import net.fabricmc.api.ClientModInitializer;

public class FerriteCoreFixClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {

	}
}
