/*
 * Client screen for a traffic light menu that draws a dark panel with the menu title and the
 * automatic red, amber and green times, and shows five buttons. Each button only sends a
 * TrafficLightControlPacket holding the menu's position and an action code. The screen changes no
 * state itself, so any visible effect depends on the server handler.
 */
package cz.nornera.client;

import cz.nornera.menu.TrafficLightMenu;
import cz.nornera.network.ModNetwork;
import cz.nornera.network.TrafficLightControlPacket;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class TrafficLightScreen extends AbstractContainerScreen<TrafficLightMenu> {

    public TrafficLightScreen(TrafficLightMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        // The panel is 300 by 190. m_7286_ adds these to f_97735_ and f_97736_ for the filled
        // area, and the green button starting at x+200 with width 75 ends at x+275, inside the
        // 300.
        this.f_97726_ = 300;
        this.f_97727_ = 190;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        int x = this.f_97735_;
        int y = this.f_97736_;

        // Tlačítka pro režim
        this.m_142416_(Button.m_253074_(Component.m_237113_("AUTO"), b -> send(0))
                .m_252987_(x + 20, y + 35, 75, 20).m_253136_());

        // The codes match the packet handler's switch: 0 and 1 call setAuto(true) and
        // setAuto(false), and 2, 3 and 4 set RED, AMBER and GREEN.
        this.m_142416_(Button.m_253074_(Component.m_237113_("RUČNĚ"), b -> send(1))
                .m_252987_(x + 105, y + 35, 75, 20).m_253136_());

        // Světla
        this.m_142416_(Button.m_253074_(Component.m_237113_("ČERVENÁ"), b -> send(2))
                .m_252987_(x + 20, y + 70, 85, 20).m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237113_("ORANŽOVÁ"), b -> send(3))
                .m_252987_(x + 110, y + 70, 85, 20).m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237113_("ZELENÁ"), b -> send(4))
                .m_252987_(x + 200, y + 70, 75, 20).m_253136_());
    }

    private void send(int action) {
        // f_97732_ is the TrafficLightMenu, so pos is the block position the menu was opened with,
        // and the server checks its own distance and block entity before acting.
        ModNetwork.CHANNEL.sendToServer(new TrafficLightControlPacket(this.f_97732_.pos, action));
    }

    /**
     * The times come from the block entity the menu looked up in the client's level. With getRed
     * 10, getAmber 3 and getGreen 8, the line reads Č 10s  O 3s  Z 8s.
     */
    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        graphics.m_280509_(this.f_97735_, this.f_97736_,
                this.f_97735_ + this.f_97726_,
                this.f_97736_ + this.f_97727_,
                0xDD101010);

        // Nadpis (uprostřed)
        graphics.m_280653_(this.f_96547_, this.f_96539_,
                this.f_97735_ + this.f_97726_ / 2, this.f_97736_ + 12, 0xFFFFFF);

        // Text nastavení automatiky
        graphics.m_280430_(this.f_96547_,
                Component.m_237113_("Automatické časy: Č " + this.f_97732_.be().getRed() + "s  O " +
                        this.f_97732_.be().getAmber() + "s  Z " + this.f_97732_.be().getGreen() + "s"),
                this.f_97735_ + 20, this.f_97736_ + 105, 0xCCCCCC);
    }
}
