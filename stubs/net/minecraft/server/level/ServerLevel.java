// Stand-in for Minecraft's ServerLevel: only what LookInfo calls; not the real game.
package net.minecraft.server.level;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** The integrated server's level; a joined client's level is kept in step with its blocks. */
public class ServerLevel extends Level {
    private final Set<List<Integer>> loadedChunks = new HashSet<>();
    private Level client;

    public boolean hasChunk(int chunkX, int chunkZ) {
        return loadedChunks.contains(List.of(chunkX, chunkZ));
    }

    public void unloadChunk(int chunkX, int chunkZ) {
        loadedChunks.remove(List.of(chunkX, chunkZ));
    }

    /** Placing a block loads its chunk and sends the new state to the client. */
    @Override
    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        loadedChunks.add(List.of(pos.getX() >> 4, pos.getZ() >> 4));
        if (client != null) {
            client.setBlockAndUpdate(pos, state);
        }
        return super.setBlockAndUpdate(pos, state);
    }

    /** A joining client gets every state so far, with block entities of its own, and later changes. */
    public void sendBlocksTo(Level client) {
        this.client = client;
        states.forEach(client::setBlockAndUpdate);
    }
}
