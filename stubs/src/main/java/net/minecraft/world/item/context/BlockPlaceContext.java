// Stand-in for Minecraft's BlockPlaceContext: who places a block where, facing which way.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class BlockPlaceContext {
    private final Direction playerFacing;

    public BlockPlaceContext(Player player, Level level, BlockPos pos, Direction playerFacing) {
        this.playerFacing = playerFacing;
    }

    /** getHorizontalDirection: the way the player faces. */
    public Direction m_8125_() { return playerFacing; }
}
