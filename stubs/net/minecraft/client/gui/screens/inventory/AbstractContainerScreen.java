// Stand-in for the game's AbstractContainerScreen: a panel centred in the window, with buttons.
package net.minecraft.client.gui.screens.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
    protected final T f_97732_;
    protected final Component f_96539_;
    protected final Font f_96547_ = new Font();
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    protected int f_97735_;
    protected int f_97736_;
    private final List<Button> buttons = new ArrayList<>();
    private int width;
    private int height;

    /**
     * The inventory argument is dropped here, whereas the game's screen keeps the inventory's
     * display name as its second label.
     */
    protected AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        f_97732_ = menu;
        f_96539_ = title;
    }

    protected void m_7856_() {
        f_97735_ = (width - f_97726_) / 2;
        f_97736_ = (height - f_97727_) / 2;
    }

    /**
     * Returns nothing here, whereas the game's addRenderableWidget hands back the widget it was
     * given.
     */
    protected void m_142416_(Button button) {
        buttons.add(button);
    }

    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    /** Host side: open in a window of that size, draw, press a button by its label, read the menu and title. */
    public void open(int width, int height) {
        this.width = width;
        this.height = height;
        buttons.clear();
        m_7856_();
    }

    public GuiGraphics render() {
        GuiGraphics graphics = new GuiGraphics();
        m_7286_(graphics, 0, 0, 0);
        buttons.forEach(button -> graphics.lines.add(button.toString()));
        return graphics;
    }

    public boolean press(String label) {
        for (Button button : buttons) {
            if (button.label().getString().equals(label)) {
                button.press();
                return true;
            }
        }
        return false;
    }

    public T getMenu() {
        return f_97732_;
    }

    public Component getTitle() {
        return f_96539_;
    }
}
