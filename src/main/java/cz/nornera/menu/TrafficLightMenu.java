/*
 * Container menu tied to one traffic light block entity, carrying its position and holding no
 * slots. The server builds it from the block entity, while the client resolves the block entity
 * from a position.
 */
package cz.nornera.menu;

import cz.nornera.block.entity.TrafficLightBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

public class TrafficLightMenu extends AbstractContainerMenu {
    /**
     * Public so the screen can put it into control packets.
     */
    public final BlockPos pos;
    private final TrafficLightBlockEntity be;

    // klientský konstruktor (pozice přečtená z bufferu)
    public TrafficLightMenu(int id, Inventory inv, BlockPos pos) {
        super(ModMenus.TRAFFIC.get(), id);
        this.pos = pos;
        BlockEntity e = inv.f_35978_.m_9236_().m_7702_(pos);
        // Stays null when the client level has no TrafficLightBlockEntity at pos, and m_6875_ then
        // returns false.
        this.be = (e instanceof TrafficLightBlockEntity te) ? te : null;
    }

    // serverový konstruktor (při otevírání kontejneru na serveru)
    public TrafficLightMenu(int id, Inventory inv, TrafficLightBlockEntity be) {
        super(ModMenus.TRAFFIC.get(), id);
        this.pos = be.m_58899_();
        this.be = be;
    }

    public TrafficLightBlockEntity be() { return be; }

    @Override public boolean m_6875_(Player player) {
        // The squared distance must stay below 64: a player 7 blocks away gives 49 and passes,
        // while one 8 blocks away gives 64 and fails.
        return be != null && player.m_20238_(pos.m_252807_()) < 64;
    }

    /**
     * Returns the same constant stack for any slot index, since the menu has nothing to move.
     */
    @Override public ItemStack m_7648_(Player p, int i) { return ItemStack.f_41583_; }
}
