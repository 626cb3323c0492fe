/*
 * Defines a desk block that faces one of four horizontal directions and keeps that direction in
 * the f_54117_ state property. The facing is NORTH by default and is set from the placement
 * context when the block is placed. It picks which of four fixed box unions m_5940_ reports. Using
 * the block on the server opens a ScribingDeskMenu screen for this position, with a menu provider
 * that m_7246_ builds on each call.
 */
package com.gmail.pieceyukkuri.recipe_hunt.block;

import com.gmail.pieceyukkuri.recipe_hunt.menu.ScribingDeskMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;

/**
 * The four shapes share the base and top slabs. Only the two legs and the thin front panel change
 * with the facing, each being the north layout mirrored or turned about the block centre at 8.
 */
public class ScribingDeskBlock extends HorizontalDirectionalBlock {
    
    // ピクセル座標 (0-16) で指定
    private static final VoxelShape SHAPE_BASE = Block.m_49796_(1.44, 0.0, 1.44, 14.56, 1.72, 14.56);

    //Top
    private static final VoxelShape SHAPE_TOP = Block.m_49796_(1.44, 9.84, 1.44, 14.56, 11.48, 14.56);

    // NORTH: Block.m_49796_(MinX, MinY, MinZ, MaxX, MaxY, MaxZ)
    private static final VoxelShape SHAPE_NORTH = Shapes.m_83124_(SHAPE_BASE,
    	Block.m_49796_(1.44, 0.0, 1.44, 3.08, 9.84, 14.56),    // NORTH_LEG_WEST
        Block.m_49796_(12.92, 0.0, 1.44, 14.56, 9.84, 14.56),   // NORTH_LEG_EAST
        Block.m_49796_(2.26, 1.558, 12.92, 13.74, 8.282, 13.74),   // FLAT_FRONT
        SHAPE_TOP
    );

    // SOUTH - 北の形状を180度反転
    private static final VoxelShape SHAPE_SOUTH = Shapes.m_83124_(SHAPE_BASE,
    	Block.m_49796_(12.92, 0.0, 1.44, 14.56, 9.84, 14.56),   // NORTH_LEG_EAST
        Block.m_49796_(1.44, 0.0, 1.44, 3.08, 9.84, 14.56),    // NORTH_LEG_WEST
        Block.m_49796_(2.26, 1.558, 2.26, 13.74, 8.282, 3.08),   // FLAT_FRONT
        SHAPE_TOP
    );
        // EAST - 北の形状を90度時計回りに回転
    private static final VoxelShape SHAPE_EAST = Shapes.m_83124_(SHAPE_BASE,
        Block.m_49796_(1.44, 0.0, 1.44, 14.56, 9.84, 3.08),   // NORTH_LEG -> EAST_LEG
        Block.m_49796_(1.44, 0.0, 12.92, 14.56, 9.84, 14.56),
        Block.m_49796_(2.26, 1.558, 2.26, 3.08, 8.282, 13.74),   // FLAT_FRONT
        SHAPE_TOP
    );

    // WEST - 北の形状を90度反時計回りに回転
    private static final VoxelShape SHAPE_WEST = Shapes.m_83124_(SHAPE_BASE,
        Block.m_49796_(1.44, 0.0, 12.92, 14.56, 9.84, 14.56),   // NORTH_LEG -> WEST_LEG
        Block.m_49796_(1.44, 0.0, 1.44, 14.56, 9.84, 3.08),
        Block.m_49796_(12.92, 1.558, 2.26, 13.74, 8.282, 13.74),   // FLAT_FRONT
        SHAPE_TOP
    );

    public ScribingDeskBlock(BlockBehaviour.Properties properties) {
        // The parent must be built first. The default state built next sets f_54117_ to NORTH,
        // which works only because m_7926_ registers that property.
        super(properties);
        
        // 方向プロパティの設定
        this.m_49959_(this.f_49792_.m_61090_()
            .m_61124_(f_54117_, Direction.NORTH)); // デフォルトで北
    }

    @Override
    public VoxelShape m_5940_(BlockState state, net.minecraft.world.level.BlockGetter level, BlockPos pos, net.minecraft.world.phys.shapes.CollisionContext context) {
        return switch (state.m_61143_(f_54117_)) {
            // South mirrors north across z = 8. The north panel spans z 12.92 to 13.74, so the
            // south one spans 16 − 13.74 = 2.26 to 16 − 12.92 = 3.08. East and west place the
            // panel the same way along x.
            case SOUTH -> SHAPE_SOUTH;
            case EAST -> SHAPE_EAST;
            case WEST -> SHAPE_WEST;
            // Covers NORTH and any other facing value, so a shape is always returned.
            default -> SHAPE_NORTH;
        };
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        return this.m_49966_().m_61124_(f_54117_, context.m_8125_().m_122424_()); // プレイヤーの方向の反対を向く
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Only the server side with a ServerPlayer opens the screen. NetworkHooks.openScreen also
        // writes pos into the data sent to the client.
        if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer) {
            NetworkHooks.openScreen(serverPlayer, m_7246_(state, level, pos), pos);
        }
        // The result depends only on the side flag, not on whether a screen was actually opened.
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public MenuProvider m_7246_(BlockState state, Level level, BlockPos pos) {
        // A new provider is made on every call. The lambda captures level and pos so the menu's
        // container access points at this block, and the title comes from the fixed key string.
        return new SimpleMenuProvider(
            (id, inventory, player) -> new ScribingDeskMenu(id, inventory, 
                net.minecraft.world.inventory.ContainerLevelAccess.m_39289_(level, pos)),
            Component.m_237115_("block.recipe_hunt.scribing_desk")
        );
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // The constructor, placement and shape code all read or set f_54117_, so the state
        // definition must include it.
        builder.m_61104_(f_54117_); // FACINGプロパティをステートに追加
    }
}
