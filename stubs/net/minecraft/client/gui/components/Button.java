// Stand-in for the game's Button: a labelled box that runs an action when pressed.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button {
    private final Component label;
    private final OnPress onPress;
    private int x;
    private int y;
    /**
     * Width and height stay 0 unless m_252987_ is called, while the game's builder starts them at
     * 150 and 20.
     */
    private int width;
    private int height;

    private Button(Component label, OnPress onPress) {
        this.label = label;
        this.onPress = onPress;
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public static Builder m_253074_(Component label, OnPress onPress) {
        return new Builder(new Button(label, onPress));
    }

    public static class Builder {
        private final Button button;

        private Builder(Button button) {
            this.button = button;
        }

        public Builder m_252987_(int x, int y, int width, int height) {
            button.x = x;
            button.y = y;
            button.width = width;
            button.height = height;
            return this;
        }

        public Button m_253136_() {
            return button;
        }
    }

    /** Host side. */
    public Component label() {
        return label;
    }

    public void press() {
        onPress.onPress(this);
    }

    @Override
    public String toString() {
        return "button \"" + label.getString() + "\" at " + x + "," + y + " " + width + "x" + height;
    }
}
