/*
 * On the client during mod setup, binds the TRAFFIC menu type to a factory that builds a
 * TrafficLightScreen from the menu, player inventory and title; enqueueWork runs this binding on
 * the main thread.
 */
package cz.nornera.client;

import cz.nornera.TrafficLights;
import cz.nornera.menu.ModMenus;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = TrafficLights.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientEvents {
    @SubscribeEvent
    public static void setup(FMLClientSetupEvent e) {
        e.enqueueWork(() -> MenuScreens.m_96206_(ModMenus.TRAFFIC.get(), (menu, playerInv, title) -> new TrafficLightScreen(menu, playerInv, title)));
    }
}
