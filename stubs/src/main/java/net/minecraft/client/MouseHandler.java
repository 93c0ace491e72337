// Stand-in for Minecraft's mouse: turnPlayer turns the player by the motion added up.
package net.minecraft.client;

public class MouseHandler {
    private final Minecraft minecraft;
    private double accumulatedDX, accumulatedDY;

    public MouseHandler(Minecraft minecraft) { this.minecraft = minecraft; }
    public void onMove(double dx, double dy) { accumulatedDX += dx; accumulatedDY += dy; }

    /**
     * Unlike the game's, this ignores invert-mouse, window focus and smoothing.
     */
    public void turnPlayer() {
        double degrees = Math.pow(minecraft.options.sensitivity().get() * 0.6 + 0.2, 3) * 8 * 0.15;
        minecraft.player.setYRot(minecraft.player.getYRot() + (float) (accumulatedDX * degrees));
        minecraft.player.setXRot(minecraft.player.getXRot() + (float) (accumulatedDY * degrees));
        accumulatedDX = accumulatedDY = 0;
    }
}
