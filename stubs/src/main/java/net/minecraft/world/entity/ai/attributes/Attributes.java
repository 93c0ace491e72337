// Stand-in for Minecraft's attributes and their defaults.
package net.minecraft.world.entity.ai.attributes;

public enum Attributes {
    CAMERA_DISTANCE(4);

    public final double defaultValue;

    Attributes(double defaultValue) { this.defaultValue = defaultValue; }
}
