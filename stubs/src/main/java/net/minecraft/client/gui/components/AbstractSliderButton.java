// Stand-in for Minecraft's slider: a value in 0..1, applied when moved.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;

public abstract class AbstractSliderButton extends AbstractWidget {
    protected double value;

    public AbstractSliderButton(int x, int y, int width, int height, Component message, double value) { super(x, y, width, height, message); this.value = value; }

    public void setValue(double value) {
        this.value = Mth.clamp(value, 0.0, 1.0);
        // Applies even when unchanged; the game's applies only on change.
        applyValue();
        updateMessage();
    }

    protected abstract void updateMessage();
    protected abstract void applyValue();
}
