// Stand-in for Minecraft's client; its start runs the main entrypoints.
package net.minecraft.client;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;

public class Minecraft {
    private static Minecraft instance;
    public final Options options = new Options();
    public final MouseHandler mouseHandler = new MouseHandler(this);
    public LocalPlayer player;
    public Entity cameraEntity;
    public Screen screen;
    public boolean windowActive = true;

    public Minecraft() {
        instance = this;
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
    }

    public static Minecraft getInstance() { return instance; }
    public Entity getCameraEntity() { return cameraEntity != null ? cameraEntity : player; }
    public boolean isWindowActive() { return windowActive; }
    public boolean startAttack() { return aim("attack"); }
    public void continueAttack(boolean leftClick) { aim("hold attack"); }
    public void startUseItem() { aim("use"); }

    private boolean aim(String action) {
        // The game aims by its last pick result; this stub only prints the camera entity's own
        // angles and always reports a miss.
        System.out.printf("%s at yaw %.1f pitch %.1f hits nothing%n", action, getCameraEntity().getYRot(), getCameraEntity().getXRot());
        return false;
    }

    public void setScreenAndShow(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, 854, 480);
    }
}
