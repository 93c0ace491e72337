// Stand-in for Minecraft's math helpers; rotLerp turns the short way round.
package net.minecraft.util;

public class Mth {
    public static final float DEG_TO_RAD = (float) Math.PI / 180.0F, RAD_TO_DEG = 180.0F / (float) Math.PI;

    public static float clamp(float value, float min, float max) { return Math.max(min, Math.min(max, value)); }
    public static double clamp(double value, double min, double max) { return Math.max(min, Math.min(max, value)); }
    public static float lerp(float delta, float start, float end) { return start + delta * (end - start); }
    public static double lerp(double delta, double start, double end) { return start + delta * (end - start); }
    /**
     * The game looks cosine up in a table; this stub computes it exactly.
     */
    public static float cos(float radians) { return (float) Math.cos(radians); }
    public static double atan2(double y, double x) { return Math.atan2(y, x); }
    public static float rotLerp(float delta, float start, float end) { return start + delta * (((end - start) % 360.0F + 540.0F) % 360.0F - 180.0F); }
}
