// Stand-in for Minecraft's button, which is its own builder: a click presses it.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    private final OnPress onPress;

    public interface OnPress { void onPress(Button button); }

    private Button(Component message, OnPress onPress) { super(0, 0, 0, 0, message); this.onPress = onPress; }
    public static Button builder(Component message, OnPress onPress) { return new Button(message, onPress); }
    /**
     * Ignores position and size; the game's builder keeps them for layout.
     */
    public Button bounds(int x, int y, int width, int height) { return this; }
    public Button build() { return this; }
    @Override public void onClick() { onPress.onPress(this); }
}
