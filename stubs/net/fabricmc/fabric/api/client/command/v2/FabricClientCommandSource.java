// Stand-in for Fabric API's FabricClientCommandSource: only what LookInfo calls; not the real Fabric API.
package net.fabricmc.fabric.api.client.command.v2;

public interface FabricClientCommandSource {
}
