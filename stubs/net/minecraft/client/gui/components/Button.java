// Stand-in for the game's Button: a labelled box that runs an action when pressed.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button {
    private final Component label;
    private final OnPress onPress;
    private final int x;
    private final int y;
    private final int width;
    private final int height;

    private Button(Builder builder) {
        label = builder.label;
        onPress = builder.onPress;
        x = builder.x;
        y = builder.y;
        width = builder.width;
        height = builder.height;
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public static Builder m_253074_(Component label, OnPress onPress) {
        return new Builder(label, onPress);
    }

    public static class Builder {
        private final Component label;
        private final OnPress onPress;
        private int x;
        private int y;
        private int width;
        private int height;

        private Builder(Component label, OnPress onPress) {
            this.label = label;
            this.onPress = onPress;
        }

        public Builder m_252987_(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public Button m_253136_() {
            return new Button(this);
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
