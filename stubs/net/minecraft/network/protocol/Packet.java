// Stand-in for the game's Packet: something the server sends to the client.
package net.minecraft.network.protocol;

import net.minecraft.world.level.Level;

public interface Packet {
    /** Host side: the client receives it into its level. */
    void handle(Level client);
}
