/*
 * Declares the block-entity types in a deferred register keyed by the mod id. Each builder pairs
 * an entity constructor with its block from ModBlocks, fetched with get(), so the block entries
 * must already be populated when these suppliers run.
 */
package cz.nornera.block.entity;

import cz.nornera.TrafficLights;
import cz.nornera.block.ModBlocks;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, TrafficLights.MODID);

    /**
     * m_58966_ receives null here and for the cone type.
     */
    public static final RegistryObject<BlockEntityType<TrafficLightBlockEntity>> TRAFFIC_LIGHT = BLOCK_ENTITIES.register("traffic_light",
            () -> BlockEntityType.Builder.m_155273_(TrafficLightBlockEntity::new, ModBlocks.TRAFFIC_LIGHT.get()).m_58966_(null));

    /**
     * The cone type is built the same way, though its entity carries no data of its own.
     */
    public static final RegistryObject<BlockEntityType<TrafficConeBlockEntity>> TRAFFIC_CONE = BLOCK_ENTITIES.register("traffic_cone",
            () -> BlockEntityType.Builder.m_155273_(TrafficConeBlockEntity::new, ModBlocks.TRAFFIC_CONE.get()).m_58966_(null));
}
