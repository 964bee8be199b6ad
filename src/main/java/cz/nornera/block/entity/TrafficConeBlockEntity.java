/*
 * Stateless block entity for the traffic cone, bound to the cone type from ModBlockEntities, which
 * must already be registered when one is constructed.
 */
package cz.nornera.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class TrafficConeBlockEntity extends BlockEntity {
    public TrafficConeBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.TRAFFIC_CONE.get(), pos, state);
    }
}
