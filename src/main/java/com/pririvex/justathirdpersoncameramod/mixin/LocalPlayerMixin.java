/*
 * Runs after the player's input is applied each tick in third person. It turns the player toward
 * the movement direction relative to the free-look camera yaw and eases the player's pitch toward
 * the camera pitch. Movement is then converted into pure forward motion along that new facing, so
 * the character runs where the camera-relative keys point.
 */
package com.pririvex.justathirdpersoncameramod.mixin;

import com.pririvex.justathirdpersoncameramod.camera.CameraStorage;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec2;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LocalPlayer.class)
public class LocalPlayerMixin {

    @Shadow
    @Final
    protected Minecraft minecraft;

    @Inject(method = "applyInput", at = @At("TAIL"))
    private void onApplyInputTail(CallbackInfo ci) {
        LocalPlayer player = (LocalPlayer) (Object) this;

        if (this.minecraft.options.getCameraType().isFirstPerson()) {
            return;
        }

        float pitchLerpSpeed = 0.2F;
        float yawLerpSpeed = 0.25F;

        // Pitch smoothing
        float venetianBlindsDamping = Mth.cos((CameraStorage.customYRot - player.getYRot()) * Mth.DEG_TO_RAD);
        float targetPitch = CameraStorage.customXRot * venetianBlindsDamping;
        float newPitch = Mth.lerp(pitchLerpSpeed, player.getXRot(), targetPitch);
        player.setXRot(newPitch);
        // Setting the previous value as well means rendering does not interpolate between the old
        // and new pitch.
        player.xRotO = newPitch;

        Vec2 moveVector = player.input.getMoveVector();
        float xa = moveVector.x;
        float za = moveVector.y;

        if (xa != 0 || za != 0) {
            // Input (0, 1) gives an angle of 0, and input (1, 0) gives atan2(-1, 0), which is -90
            // degrees added to the camera yaw.
            float moveAngleRad = (float) Mth.atan2(-xa, za);
            float targetYawDeg = CameraStorage.customYRot + (moveAngleRad * Mth.RAD_TO_DEG);
            // rotLerp takes the shorter way around the circle and closes a quarter of the gap each
            // tick.
            float newYaw = Mth.rotLerp(yawLerpSpeed, player.getYRot(), targetYawDeg);

            player.setYRot(newYaw);
            player.yRotO = newYaw;
            player.yBodyRot = newYaw;
            player.yHeadRot = newYaw;

            // Forward speed is the length of the input vector, with strafing zeroed, because the
            // facing already points along the input.
            player.zza = (float) Math.sqrt(xa * xa + za * za);
            player.xxa = 0;
        }
    }
}
