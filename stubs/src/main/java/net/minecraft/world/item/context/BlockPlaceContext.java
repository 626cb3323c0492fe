// Stand-in for Minecraft's BlockPlaceContext: only the player's facing.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

/**
 * Ignores player, level and position, and keeps only the facing.
 */
public class BlockPlaceContext {
    private final Direction playerFacing;

    public BlockPlaceContext(Player player, Level level, BlockPos pos, Direction playerFacing) { this.playerFacing = playerFacing; }
    public Direction m_8125_() { return playerFacing; }
}
