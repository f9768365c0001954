// Stand-in for Fabric Loader's ClientModInitializer: only what LookInfo calls; not the real loader.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
