// Stand-in for Minecraft's entity: position and rotation, now and at the last tick.
package net.minecraft.world.entity;

import net.minecraft.util.Mth;

public class Entity {
    public double xo, yo, zo;
    public float yRotO, xRotO;
    private double x, y, z;
    private float yRot, xRot;

    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public float getXRot() { return xRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }
    public float getViewYRot(float partialTicks) { return Mth.lerp(partialTicks, yRotO, yRot); }
    public float getViewXRot(float partialTicks) { return Mth.lerp(partialTicks, xRotO, xRot); }
    /**
     * Fixed at a standing player's height; the game's varies with pose, type and scale.
     */
    public float getEyeHeight() { return 1.62F; }
}
