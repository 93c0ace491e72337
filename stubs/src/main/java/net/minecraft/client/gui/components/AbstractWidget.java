// Stand-in for Minecraft's widget: a message and a click; no drawing, no bounds.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    private Component message;

    protected AbstractWidget(int x, int y, int width, int height, Component message) { this.message = message; }
    public Component getMessage() { return message; }
    public void setMessage(Component message) { this.message = message; }
    public void onClick() {}
}
