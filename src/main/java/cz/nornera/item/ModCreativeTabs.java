/*
 * Registers one creative tab under the mod ID, titled by the translation key
 * itemGroup.trafficlights.tab. It is built from the traffic light item stack and lists the traffic
 * light and cone items. The items are looked up through get() only inside the lambdas, so the
 * lookup waits until the builder runs.
 */
package cz.nornera.item;

import cz.nornera.TrafficLights;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, TrafficLights.MODID);

    public static final RegistryObject<CreativeModeTab> TAB = TABS.register("tab", () ->
            CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.trafficlights.tab"))
                    .m_257737_(() -> new ItemStack(ModItems.TRAFFIC_LIGHT.get()))
                    .m_257501_((parameters, output) -> {
                        // The entries are added in this order, light first, then cone.
                        output.m_246326_(ModItems.TRAFFIC_LIGHT.get());
                        output.m_246326_(ModItems.TRAFFIC_CONE.get());
                    })
                    .m_257652_()
    );
}
