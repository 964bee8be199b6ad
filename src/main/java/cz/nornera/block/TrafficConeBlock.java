package cz.nornera.block;

import cz.nornera.block.entity.TrafficConeBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A block whose look is drawn by TrafficConeRenderer from its TrafficConeBlockEntity.
 */
public class TrafficConeBlock extends BaseEntityBlock {
    public TrafficConeBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new TrafficConeBlockEntity(pos, state);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moved) {
        // As for the traffic light: a broken cone takes its block entity with it.
        if (!state.m_60713_(newState.m_60734_())) {
            level.m_46747_(pos);
        }
        super.m_6810_(state, level, pos, newState, moved);
    }
}
