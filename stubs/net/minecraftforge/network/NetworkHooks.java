// Stand-in for the mod loader's NetworkHooks: opens a menu on the server and its screen on the client.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        int windowId = player.nextWindowId();
        AbstractContainerMenu menu = provider.m_7208_(windowId, player.inventory, player);
        player.containerMenu = menu;
        FriendlyByteBuf data = new FriendlyByteBuf(Unpooled.buffer());
        data.m_130064_(pos);
        Player client = player.client;
        client.containerMenu = menu.getType().create(windowId, client.inventory, data);
        client.screen = MenuScreens.create(client.containerMenu, client.inventory, provider.m_5446_());
        // the client window, 854 x 480 at GUI scale 2
        client.screen.open(427, 240);
    }
}
