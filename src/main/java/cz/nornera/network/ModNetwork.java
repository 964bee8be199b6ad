/*
 * Creates the mod's single network channel and registers the traffic light control packet on it.
 * init must run before the screen sends a TrafficLightControlPacket, because it is the only place
 * that class is registered.
 */
package cz.nornera.network;

import cz.nornera.TrafficLights;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class ModNetwork {
    private ModNetwork() {}

    // protokol pro kontrolu verze sítě
    private static final String PROTOCOL = "1";

    /**
     * Both accept checks require the exact string 1, so a side reporting any other protocol is
     * refused.
     */
    public static final SimpleChannel CHANNEL =
            NetworkRegistry.newSimpleChannel(
                    new ResourceLocation(TrafficLights.MODID, "main"),
                    () -> PROTOCOL,
                    PROTOCOL::equals,
                    PROTOCOL::equals
            );

    private static boolean initialized = false;

    // zprávy se registrují jen jednou
    public static void init() {
        // The flag makes repeated calls no-ops, so discriminator 0 is registered once.
        if (initialized) return;
        CHANNEL.registerMessage(
                0,
                TrafficLightControlPacket.class,
                TrafficLightControlPacket::encode,
                TrafficLightControlPacket::decode,
                TrafficLightControlPacket::handle
        );
        initialized = true;
    }
}
