// Stand-in for Minecraft's ClientPacketListener: only what LookInfo calls; not the real game.
package net.minecraft.client.multiplayer;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.server.level.ServerPlayer;

/** The client's connection to the integrated server; client commands are registered when it opens. */
public class ClientPacketListener {
    private final ServerPlayer serverPlayer;
    private final CommandDispatcher<FabricClientCommandSource> commands = new CommandDispatcher<>();

    public ClientPacketListener(ServerPlayer serverPlayer) {
        this.serverPlayer = serverPlayer;
        ClientCommandRegistrationCallback.EVENT.invoker().register(commands, new CommandBuildContext() {
        });
    }

    /** The player at the server's end of this connection. */
    public ServerPlayer getServerPlayer() {
        return serverPlayer;
    }

    /** A command typed in chat, without its slash. */
    public void sendCommand(String command) {
        // Runs only client commands here; nothing reaches the server, unlike the game.
        commands.execute(command, new FabricClientCommandSource() {
        });
    }
}
