// Stand-in for the game's GuiGraphics: records each thing drawn as a line of text.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public final List<String> lines = new ArrayList<>();

    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        lines.add(String.format("fill %d,%d to %d,%d #%08X", x1, y1, x2, y2, argb));
    }

    public void m_280653_(Font font, Component text, int x, int y, int rgb) {
        // Records x as given, while the game centres the text on x.
        lines.add(String.format("centred text \"%s\" at %d,%d #%06X", text.getString(), x, y, rgb));
    }

    public void m_280430_(Font font, Component text, int x, int y, int rgb) {
        lines.add(String.format("text \"%s\" at %d,%d #%06X", text.getString(), x, y, rgb));
    }
}
