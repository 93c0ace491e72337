// Stand-in for the game's start: a frame, then one after each command read.
package net.minecraft.client.main;

import com.terraformersmc.modmenu.api.ModMenuApi;
import java.io.*;
import java.util.Arrays;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.phys.Vec2;

public class Main {
    public static void main(String[] args) throws Exception {
        Minecraft mc = new Minecraft();
        LocalPlayer player = mc.player = new LocalPlayer(mc);
        Camera camera = new Camera();
        Class<?> storage = Class.forName("com.pririvex.justathirdpersoncameramod.camera.CameraStorage");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // The game's main opens a window and runs its render loop. This one runs a frame, then
        // reads commands from standard input until it ends and prints the state after each
        // command.
        for (String line = ""; line != null; line = in.readLine()) {
            String[] word = line.trim().split("\\s+");
            try {
                double[] n = Arrays.stream(word, 1, word.length).mapToDouble(Double::parseDouble).toArray();
                switch (word[0]) {
                    case "" -> {}
                    case "mouse" -> { mc.mouseHandler.onMove(n[0], n[1]); mc.mouseHandler.turnPlayer(); }
                    case "move" -> { player.input.moveVector = new Vec2((float) n[0], (float) n[1]); player.applyInput(); }
                    case "f5" -> mc.options.setCameraType(mc.options.getCameraType().cycle());
                    case "focus" -> mc.windowActive = !mc.windowActive;
                    case "attack" -> mc.startAttack();
                    case "hold" -> mc.continueAttack(true);
                    case "use" -> mc.startUseItem();
                    case "config" -> mc.setScreenAndShow(FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0)
                            .getModConfigScreenFactory().create(mc.screen));
                    case "click" -> mc.screen.renderables.get((int) n[0]).onClick();
                    case "slide" -> ((AbstractSliderButton) mc.screen.renderables.get((int) n[0])).setValue(n[1]);
                    case "esc" -> mc.screen.onClose();
                    default -> throw new IllegalArgumentException();
                }
            } catch (RuntimeException e) {
                System.out.println("usage: mouse DX DY|move XA ZA|f5|focus|attack|hold|use|config|click N|slide N V|esc");
            }
            camera.setup(player, !mc.options.getCameraType().isFirstPerson(), 1);
            String state = String.format("%s | player yaw %.1f pitch %.1f xxa %.2f zza %.2f | stored %.1f %.1f | camera %s yaw %.1f pitch %.1f",
                    mc.options.getCameraType(), player.getYRot(), player.getXRot(), player.xxa, player.zza, storage.getField("customYRot").get(null),
                    storage.getField("customXRot").get(null), camera.getPosition(), camera.getYRot(), camera.getXRot());
            for (int i = 0; mc.screen != null && i < mc.screen.renderables.size(); i++) {
                state += " | " + i + " " + mc.screen.renderables.get(i).getMessage().getString();
            }
            System.out.println(state);
        }
    }
}
