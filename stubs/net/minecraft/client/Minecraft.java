// Stand-in for Minecraft's Minecraft: only what LookInfo calls; not the real game.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.HitResult;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Options options = new Options();
    public final GameRenderer gameRenderer = new GameRenderer(this);
    public final Font font = new Font();
    public ClientLevel level;
    public LocalPlayer player;
    public Screen screen;
    /** What the player looks at; the game's pick sets it each frame, the example and the tests here. */
    public HitResult hitResult;
    private final Window window = new Window();
    private final TextureManager textureManager = new TextureManager();
    private ClientPacketListener connection;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public ClientPacketListener getConnection() {
        return connection;
    }

    public Window getWindow() {
        return window;
    }

    public TextureManager getTextureManager() {
        return textureManager;
    }

    /** Opens the screen at the window's GUI-scaled size; null closes it. */
    public void setScreen(Screen screen) {
        // The old screen's removed() is not called, unlike in the game.
        this.screen = screen;
        if (screen != null) {
            screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
        }
    }

    /** The stand-in has one thread, so a task runs at once. */
    public void execute(Runnable task) {
        task.run();
    }

    /** One client tick. */
    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /**
     * Joins the integrated server's level with the player's feet at x, y, z: a new client level
     * with the server's blocks, and a new connection.
     */
    public void joinWorld(MinecraftServer server, double x, double y, double z) {
        ServerPlayer serverPlayer = new ServerPlayer(server);
        serverPlayer.moveTo(x, y, z, 0f, 0f);
        level = new ClientLevel();
        server.overworld().sendBlocksTo(level);
        player = new LocalPlayer();
        player.moveTo(x, y, z, 0f, 0f);
        connection = new ClientPacketListener(serverPlayer);
    }
}
