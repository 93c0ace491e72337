/*
 * In third person with the window focused, this diverts accumulated mouse movement into the stored
 * camera angles instead of turning the player. It then clears the accumulation and skips vanilla
 * turning. In first person or with an unfocused window, vanilla handling runs untouched.
 */
package com.pririvex.justathirdpersoncameramod.mixin;

import com.pririvex.justathirdpersoncameramod.camera.CameraStorage;

import net.minecraft.client.Minecraft;
import net.minecraft.client.MouseHandler;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MouseHandler.class)
public class MouseHandlerMixin {

    @Shadow
    @Final
    private Minecraft minecraft;

    @Shadow
    private double accumulatedDX;

    @Shadow
    private double accumulatedDY;

    @Inject(method = "turnPlayer", at = @At("HEAD"), cancellable = true)
    private void onTurnPlayer(CallbackInfo ci) {
        if (this.minecraft.options.getCameraType().isFirstPerson() || !this.minecraft.isWindowActive()) {
            return;
        }

        double sensitivity = this.minecraft.options.sensitivity().get() * 0.6f + 0.2f;
        // A sensitivity of 0.5 gives 0.5*0.6+0.2 = 0.5, which cubed is 0.125, and times 8 gives a
        // modifier of 1.0.
        double modifier = sensitivity * sensitivity * sensitivity * 8.0f;

        double deltaX = this.accumulatedDX * modifier;
        double deltaY = this.accumulatedDY * modifier;

        if (this.minecraft.options.invertMouseY().get()) {
            deltaY = -deltaY;
        }

        float finalDeltaYRot = (float) (deltaX * 0.15f);
        // Vertical motion drives pitch and horizontal motion drives yaw, both scaled by 0.15
        // degrees per unit.
        float finalDeltaXRot = (float) (deltaY * 0.15f);

        CameraStorage.addRotation(finalDeltaYRot, finalDeltaXRot);

        // Zeroing the accumulators stops the same motion from being applied again on the next
        // call.
        this.accumulatedDX = 0.0;
        this.accumulatedDY = 0.0;

        ci.cancel();
    }
}
