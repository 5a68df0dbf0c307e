package net.fabricmc.api;

/** Stand-in for Fabric Loader's main entrypoint interface. */
public interface ModInitializer {
	void onInitialize();
}
