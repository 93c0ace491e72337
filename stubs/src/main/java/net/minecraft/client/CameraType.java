// Stand-in for Minecraft's perspectives, in F5's order.
package net.minecraft.client;

public enum CameraType {
    FIRST_PERSON, THIRD_PERSON_BACK, THIRD_PERSON_FRONT;

    public boolean isFirstPerson() { return this == FIRST_PERSON; }
    public CameraType cycle() { return values()[(ordinal() + 1) % 3]; }
}
