/*
 * Replaces the camera's per-frame alignment in third person. Orientation comes from the stored
 * free-look yaw and pitch rather than the entity, and the camera orbits the entity's interpolated
 * eye position at a configured distance. In first person it falls through to the normal alignment
 * and marks the stored angles for reseeding. That way the next third-person frame starts from the
 * entity's own view instead of a stale angle.
 */
package com.pririvex.justathirdpersoncameramod.mixin;

import com.pririvex.justathirdpersoncameramod.camera.CameraStorage;
import com.pririvex.justathirdpersoncameramod.config.ModConfig;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Camera.class)
public abstract class CameraMixin {

    // Shadow (not direct references) already available methods & attributes in Camera
    @Shadow private Entity entity;
    @Shadow private boolean detached;
    @Shadow private float eyeHeightOld;
    @Shadow private float eyeHeight;

    @Shadow abstract void setRotation(float yRot, float xRot);
    @Shadow abstract void setPosition(double x, double y, double z);
    @Shadow abstract void move(float forward, float up, float right);
    @Shadow abstract float getMaxZoom(float distance);

    @Inject(method = "alignWithEntity", at = @At("HEAD"), cancellable = true)
    private void onAlignWithEntity(float partialTicks, CallbackInfo ci) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.options.getCameraType().isFirstPerson()) {
            // Returning without cancelling lets the vanilla alignment run unchanged.
            CameraStorage.resetRequired = true;
            return;
        }

        // Seeds the free-look angles once on entering third person, then clears the flag so mouse
        // input can drive them freely.
        if (CameraStorage.resetRequired) {
            CameraStorage.customXRot = entity.getViewXRot(partialTicks);
            CameraStorage.customYRot = entity.getViewYRot(partialTicks);
            CameraStorage.resetRequired = false;
        }

        this.setRotation(CameraStorage.customYRot, CameraStorage.customXRot);

        double pivotX = Mth.lerp(partialTicks, this.entity.xo, this.entity.getX());
        // The pivot is the eye, found by adding the eye height to the feet height, with both
        // interpolated by partialTicks so the motion is smooth between ticks.
        double pivotY = Mth.lerp(partialTicks, this.entity.yo, this.entity.getY()) + Mth.lerp(partialTicks, this.eyeHeightOld, this.eyeHeight);
        double pivotZ = Mth.lerp(partialTicks, this.entity.zo, this.entity.getZ());
        this.setPosition(pivotX, pivotY, pivotZ);

        // Flags the camera as detached, as vanilla alignment does for third-person views.
        this.detached = true;

        float baseDistance = ModConfig.load().cameraDistance;
        if (this.entity instanceof LivingEntity living) {
            float vanillaDefault = (float) living.getAttributeValue(Attributes.CAMERA_DISTANCE);
            // The config distance is scaled relative to 4; for example, a config value of 6 with
            // attribute 4 and scale 1 gives 6/4*1*4 = 6, and a scale-2 entity gets 12.
            baseDistance = (baseDistance / 4.0F) * living.getScale() * vanillaDefault;
        }

        // getMaxZoom shortens the distance when blocks are in the way, and the negative forward
        // move pulls the camera back along its look direction.
        this.move(-this.getMaxZoom(baseDistance), 0.0f, 0.0f);
        // Cancelling skips the vanilla alignment, which would otherwise overwrite the rotation and
        // position set here.
        ci.cancel();
    }
}
