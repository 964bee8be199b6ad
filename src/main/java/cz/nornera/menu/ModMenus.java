/*
 * Registers the traffic_light menu type. Its factory builds the client-side TrafficLightMenu from
 * a BlockPos read out of the extra data buffer, so whatever opens this menu must write the
 * position into that buffer.
 */
package cz.nornera.menu;

import cz.nornera.TrafficLights;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenus {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, TrafficLights.MODID);

    public static final RegistryObject<MenuType<TrafficLightMenu>> TRAFFIC =
            MENUS.register("traffic_light",
                    () -> IForgeMenuType.create((windowId, inv, data) ->
                            new TrafficLightMenu(windowId, inv, data.m_130135_())
                    ));
}
