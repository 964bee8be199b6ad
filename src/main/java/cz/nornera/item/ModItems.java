/*
 * Registers the traffic light and traffic cone as block items with default properties, each
 * wrapping the block of the same role from ModBlocks. The blocks are fetched with get() inside the
 * suppliers, so the lookup happens at registration time rather than when this class loads.
 */
package cz.nornera.item;

import cz.nornera.TrafficLights;
import cz.nornera.block.ModBlocks;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, TrafficLights.MODID);

    public static final RegistryObject<Item> TRAFFIC_LIGHT =
            ITEMS.register("traffic_light", () -> new BlockItem(ModBlocks.TRAFFIC_LIGHT.get(), new Item.Properties()));

    public static final RegistryObject<Item> TRAFFIC_CONE =
            ITEMS.register("traffic_cone", () -> new BlockItem(ModBlocks.TRAFFIC_CONE.get(), new Item.Properties()));
}
