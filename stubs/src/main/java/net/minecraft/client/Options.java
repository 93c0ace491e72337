// Stand-in for Minecraft's options, at their defaults.
package net.minecraft.client;

/**
 * Keeps options in memory only; Minecraft's own loads and saves options.txt.
 */
public class Options {
    private final OptionInstance<Double> sensitivity = new OptionInstance<>(0.5);
    private final OptionInstance<Boolean> invertMouseY = new OptionInstance<>(false);
    private CameraType cameraType = CameraType.FIRST_PERSON;

    public OptionInstance<Double> sensitivity() { return sensitivity; }
    public OptionInstance<Boolean> invertMouseY() { return invertMouseY; }
    public CameraType getCameraType() { return cameraType; }
    public void setCameraType(CameraType cameraType) { this.cameraType = cameraType; }
}
