/*
 * Sets the camera type from the saved config when the client is constructed. Around attack start,
 * held attack and item use, it swaps the camera entity's yaw and pitch to the player's, so code
 * inside those calls that reads the camera entity's rotation sees the player's rotation. The swap
 * and restore share two backup fields, so each restore must follow its own adjust with no other
 * adjust in between. Both steps do nothing in first person or when there is no player.
 */
package com.pririvex.justathirdpersoncameramod.mixin;

import com.pririvex.justathirdpersoncameramod.config.ModConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Minecraft.class)
public class MinecraftMixin {
    @Shadow
    @Final
    public Options options;

    @Shadow
    public LocalPlayer player;

    // Store the original camera rotation values
    private float originalCameraYaw;
    private float originalCameraPitch;

    @Inject(method = "<init>", at = @At("RETURN"))
    private void onMinecraftInit(CallbackInfo ci) {
        ModConfig config = ModConfig.load();
        // Runs once at construction, when the options object is already available.
        this.options.setCameraType(config.getDefaultCameraType());
    }

    /**
     * Attack and use run with the camera entity turned to the player's rotation, and the matching
     * end hook puts the backed-up values back on each return.
     */
    @Inject(method = "startAttack", at = @At("HEAD"))
    private void onStartAttack(CallbackInfoReturnable<Boolean> cir) {
        this.adjustRotation();
    }

    /**
     * A RETURN injection fires before every return of startAttack, so each exit path gets a
     * restore.
     */
    @Inject(method = "startAttack", at = @At("RETURN"))
    private void onStartAttackEnd(CallbackInfoReturnable<Boolean> cir) {
        this.restoreRotation();
    }

    @Inject(method = "continueAttack", at = @At("HEAD"))
    private void onContinueAttack(boolean leftClick, CallbackInfo ci) {
        this.adjustRotation();
    }

    @Inject(method = "continueAttack", at = @At("TAIL"))
    private void onContinueAttackEnd(boolean leftClick, CallbackInfo ci) {
        this.restoreRotation();
    }

    @Inject(method = "startUseItem", at = @At("HEAD"))
    private void onStartUseItem(CallbackInfo ci) {
        this.adjustRotation();
    }

    @Inject(method = "startUseItem", at = @At("RETURN"))
    private void onStartUseItemEnd(CallbackInfo ci) {
        this.restoreRotation();
    }

    private void adjustRotation() {
        Minecraft mc = (Minecraft) (Object) this;
        // The backup is only written in third person with a player present; otherwise the backup
        // fields keep their last values.
        if (this.player != null && !this.options.getCameraType().isFirstPerson()) {
            Entity cameraEntity = mc.getCameraEntity();
            if (cameraEntity != null) {
                // Backup the original camera rotation values
                this.originalCameraYaw = cameraEntity.getYRot();
                this.originalCameraPitch = cameraEntity.getXRot();

                // Temporarily set the camera's rotation to the player's rotation
                cameraEntity.setYRot(this.player.getYRot());
                cameraEntity.setXRot(this.player.getXRot());
            }
        }
    }

    private void restoreRotation() {
        Minecraft mc = (Minecraft) (Object) this;
        if (this.player != null && !this.options.getCameraType().isFirstPerson()) {
            // The camera entity is fetched again, so the backup is written onto whichever entity
            // is the camera at this point.
            Entity cameraEntity = mc.getCameraEntity();
            if (cameraEntity != null) {
                // Restore the original camera rotation values
                cameraEntity.setYRot(this.originalCameraYaw);
                cameraEntity.setXRot(this.originalCameraPitch);
            }
        }
    }
}
