/*
 * On the client during mod setup, attaches TrafficLightRenderer and TrafficConeRenderer to the
 * traffic light and traffic cone block entity types, so each block of those types is drawn by its
 * renderer.
 */
package cz.nornera.client;

import cz.nornera.TrafficLights;
import cz.nornera.block.entity.ModBlockEntities;

import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = TrafficLights.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetup {
    @SubscribeEvent
    public static void setup(FMLClientSetupEvent e) {
        // enqueueWork runs both bindings on the main thread rather than on the parallel workers
        // that deliver this setup event.
        e.enqueueWork(() -> {
            BlockEntityRenderers.m_173590_(ModBlockEntities.TRAFFIC_LIGHT.get(), TrafficLightRenderer::new);
            BlockEntityRenderers.m_173590_(ModBlockEntities.TRAFFIC_CONE.get(), TrafficConeRenderer::new);
        });
    }
}
