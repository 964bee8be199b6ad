// Stand-in for the game's ServerPlayer: a player on the server, connected to its client.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    /** Host side: the same player on the connected client. */
    public Player client;
    private int windowId;

    public ServerPlayer(Level level, double x, double y, double z) {
        super(level, x, y, z);
    }

    public int nextWindowId() {
        windowId = windowId % 100 + 1;
        return windowId;
    }

    /** Host side, each server tick: a menu no longer valid is closed, with its screen. Says whether one was. */
    public boolean closeInvalidMenu() {
        if (containerMenu == null || containerMenu.m_6875_(this)) return false;
        containerMenu = null;
        client.containerMenu = null;
        client.screen = null;
        return true;
    }
}
