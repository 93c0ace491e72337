/*
 * Holds the free-look camera yaw and pitch as static state shared by the mouse, camera and player
 * mixins, plus a flag requesting a resync.
 */
package com.pririvex.justathirdpersoncameramod.camera;

import net.minecraft.util.Mth;

public class CameraStorage {
    // Current View Storage
    public static float customXRot = 0.0f;
    public static float customYRot = 0.0f;
    public static boolean resetRequired = true;

    // Method for mouse handling
    public static void addRotation(float deltaYRot, float deltaXRot) {
        CameraStorage.customYRot += deltaYRot;
        // Pitch is kept within -85 to 85 degrees, while yaw is unbounded and keeps accumulating.
        CameraStorage.customXRot = Mth.clamp(CameraStorage.customXRot + deltaXRot, -85.0F, 85.0F);
    }
}
