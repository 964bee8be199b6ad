// Stand-in for the game's BlockEntityRenderers: the renderer factory registered for each block entity type.
package net.minecraft.client.renderer.blockentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BlockEntityRenderers {
    private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> PROVIDERS = new HashMap<>();

    public static <T extends BlockEntity> void m_173590_(BlockEntityType<T> type, BlockEntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
    }

    /** Host side: a renderer for the block entity's type, or null when none is registered. */
    @SuppressWarnings("unchecked")
    public static BlockEntityRenderer<BlockEntity> create(BlockEntity blockEntity) {
        BlockEntityRendererProvider<BlockEntity> provider = (BlockEntityRendererProvider<BlockEntity>) PROVIDERS.get(blockEntity.getType());
        return provider == null ? null : provider.create(new BlockEntityRendererProvider.Context());
    }
}
