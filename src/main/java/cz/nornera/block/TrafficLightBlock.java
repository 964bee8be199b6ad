/*
 * Block for the traffic light, backed by one TrafficLightBlockEntity per placed block. It creates
 * that entity and hands out a ticker only for the traffic-light type, so the entity's static tick
 * runs each tick on both sides. A player interaction opens the entity's controller menu on the
 * server. When the block is replaced by a different block, m_46747_ is called for the position
 * before the base class handles removal.
 */
package cz.nornera.block;

import cz.nornera.block.entity.ModBlockEntities;
import cz.nornera.block.entity.TrafficLightBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class TrafficLightBlock extends BaseEntityBlock {
    public TrafficLightBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // ENTITYBLOCK_ANIMATED leaves drawing to a block entity renderer instead of a static block
        // model.
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new TrafficLightBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Comparing the type first guards the cast inside the lambda; any other type gets null, so
        // no ticker is attached.
        return type == ModBlockEntities.TRAFFIC_LIGHT.get()
                ? (tickLevel, tickPos, tickState, blockEntity) -> TrafficLightBlockEntity.tick(tickLevel, tickPos, tickState, (TrafficLightBlockEntity) blockEntity)
                : null;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The menu is opened only off the client and only when the position really holds a
        // traffic-light entity; both sides still return a result chosen by the same side flag.
        if (!level.f_46443_ && level.m_7702_(pos) instanceof TrafficLightBlockEntity blockEntity) {
            blockEntity.open(player);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moved) {
        // A state change within the same block keeps the entity; only a change to another block
        // reaches m_46747_, and it runs before the super call.
        if (!state.m_60713_(newState.m_60734_())) {
            level.m_46747_(pos);
        }
        super.m_6810_(state, level, pos, newState, moved);
    }
}
