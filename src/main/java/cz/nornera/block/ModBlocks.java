/*
 * Declares the traffic light and traffic cone in a deferred register keyed by the mod id; each
 * entry holds a supplier, so the block objects are only built when the register attached to the
 * mod bus fires.
 */
package cz.nornera.block;

import cz.nornera.TrafficLights;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, TrafficLights.MODID);

    /**
     * Both blocks share the same properties chain and differ only in the value given to m_60978_:
     * 2 for the light, 1.5f for the cone.
     */
    public static final RegistryObject<Block> TRAFFIC_LIGHT = BLOCKS.register("traffic_light",
            () -> new TrafficLightBlock(BlockBehaviour.Properties.m_284310_().m_60978_(2).m_60955_()));

    public static final RegistryObject<Block> TRAFFIC_CONE = BLOCKS.register("traffic_cone",
            () -> new TrafficConeBlock(BlockBehaviour.Properties.m_284310_().m_60978_(1.5f).m_60955_()));
}
