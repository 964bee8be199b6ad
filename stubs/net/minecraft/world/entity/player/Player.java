// Stand-in for the game's Player: where a player stands, its inventory, and what it has open.
package net.minecraft.world.entity.player;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Player {
    private final Level level;
    private double x;
    private double y;
    private double z;
    public final Inventory inventory = new Inventory(this);
    /** Host side: the open menu and, on the client, its screen. */
    public AbstractContainerMenu containerMenu;
    public AbstractContainerScreen<?> screen;

    public Player(Level level, double x, double y, double z) {
        this.level = level;
        moveTo(x, y, z);
    }

    public Level m_9236_() {
        return level;
    }

    public double m_20238_(Vec3 point) {
        double dx = x - point.x(), dy = y - point.y(), dz = z - point.z();
        return dx * dx + dy * dy + dz * dz;
    }

    public void moveTo(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
