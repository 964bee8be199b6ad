/*
 * Mod entry point whose constructor takes the mod event bus from the loading context, hands it to
 * the deferred registers for blocks, block entities, items, creative tabs and menus, and then
 * initialises networking. MODID is the namespace the block and block-entity registers are created
 * with.
 */
package cz.nornera;

import cz.nornera.block.ModBlocks;
import cz.nornera.block.entity.ModBlockEntities;
import cz.nornera.item.ModCreativeTabs;
import cz.nornera.item.ModItems;
import cz.nornera.menu.ModMenus;
import cz.nornera.network.ModNetwork;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(TrafficLights.MODID)
public class TrafficLights {
    public static final String MODID = "trafficlights";

    public TrafficLights() {
        // The bus is fetched from the loading context, so this only works while the mod is being
        // constructed.
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.BLOCKS.register(bus);
        ModBlockEntities.BLOCK_ENTITIES.register(bus);
        ModItems.ITEMS.register(bus);
        ModCreativeTabs.TABS.register(bus);
        ModMenus.MENUS.register(bus);
        ModNetwork.init();
    }
}
