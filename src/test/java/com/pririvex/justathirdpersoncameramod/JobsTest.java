/*
 * Runs the mod inside the stubbed client. Before each test, the default config is saved, the
 * static resetRequired flag is set, and a new client is built; its constructor runs the
 * entrypoints that read that config, and one back-view frame follows. Helpers feed frames, mouse
 * motion and move keys. Tests check the static camera angles, the player, the camera and the
 * captured output.
 */
package com.pririvex.justathirdpersoncameramod;

import static com.pririvex.justathirdpersoncameramod.camera.CameraStorage.*;
import static net.minecraft.client.CameraType.*;
import static org.junit.jupiter.api.Assertions.*;

import com.pririvex.justathirdpersoncameramod.config.ModConfig;
import com.terraformersmc.modmenu.api.*;
import java.io.*;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.*;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec2;
import org.junit.jupiter.api.*;

class JobsTest {
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    ModConfig config = new ModConfig();
    Minecraft mc;
    LocalPlayer player;
    Camera camera = new Camera();

    @BeforeEach
    void start() {
        System.setOut(new PrintStream(printed));
        System.setErr(System.out);
        config.save();
        resetRequired = true;
        mc = new Minecraft();
        player = mc.player = new LocalPlayer(mc);
        frame(THIRD_PERSON_BACK);
    }

    void frame(CameraType view) { mc.options.setCameraType(view); camera.setup(player, !view.isFirstPerson(), 1); }
    /**
     * A horizontal move of 100 is always added. At the default sensitivity 0.5 the stub turns
     * (0.5·0.6+0.2)³·8·0.15 = 0.15 degrees per unit, so 100 gives 15 degrees and dy 20 gives 3.
     */
    void mouse(double dy) { mc.mouseHandler.onMove(100, dy); mc.mouseHandler.turnPlayer(); }
    void move(float xa, float za) { player.input.moveVector = new Vec2(xa, za); player.applyInput(); }
    static String of(Object... values) { return String.format("%.2f ".repeat(values.length), values); }

    @Test
    void startRunsTheEntrypointAndSetsTheConfiguredPerspective() {
        assertTrue(printed.toString().contains("Hello Fabric world!"));
        assertEquals(THIRD_PERSON_BACK, mc.options.getCameraType());
        config.defaultCameraMode = "FIRST_PERSON";
        config.save();
        assertEquals(FIRST_PERSON, new Minecraft().options.getCameraType());
    }

    @Test
    void mouseTurnsTheCameraNotThePlayer() {
        mouse(20);
        assertEquals("15.00 3.00 0.00 ", of(customYRot, customXRot, player.getYRot()));
        mouse(1000);
        assertEquals(85, customXRot);
        mc.options.invertMouseY().set(true);
        mouse(2000);
        assertEquals(-85, customXRot);
        mc.windowActive = false;
        mouse(0);
        mc.windowActive = true;
        frame(FIRST_PERSON);
        mouse(0);
        // Three moves of 15 left the stored yaw at 45, so the unfocused call added nothing to it.
        // The player's 30 is twice one move, so that call's motion reaches the player together
        // with the first-person one.
        assertEquals("30.00 45.00 ", of(player.getYRot(), customYRot));
    }

    @Test
    void cameraOrbitsTheInterpolatedEye() {
        mouse(0);
        config.cameraDistance = 8;
        config.save();
        player.attributes.put(Attributes.CAMERA_DISTANCE, 2.0);
        player.scale = 0.5F;
        player.setPos(0, 64, 2);
        player.yo = 64;
        // Half a tick between zo 0 and z 2 puts the eye at z 1 and y 64 + 1.62. Two blocks back at
        // yaw 15 and pitch 0 gives x 2·sin 15° ≈ 0.52 and z 1 − 2·cos 15° ≈ −0.93.
        camera.setup(player, true, 0.5F);
        // 8 / 4 * 2 * 0.5 back along yaw 15
        assertEquals("(0.52, 65.62, -0.93)", camera.getPosition() + "");
        frame(FIRST_PERSON);
        frame(THIRD_PERSON_FRONT);
        assertEquals(0, customYRot);
    }

    @Test
    void playerTurnsToWalkTheCameraWay() {
        customYRot = 180;
        customXRot = 30;
        move(0, 0);
        assertEquals("0.00 -6.00 0.00 ", of(player.getYRot(), player.getXRot(), player.zza));
        customYRot = 90;
        move(1, 1);
        // Forward plus left becomes straight-ahead input of length √2 ≈ 1.41 with no strafe. Yaw
        // and body yaw reach only 11.25 of the stored 90.
        assertEquals("11.25 11.25 1.41 0.00 ", of(player.getYRot(), player.yBodyRot, player.zza, player.xxa));
        frame(FIRST_PERSON);
        move(1, 1);
        assertEquals(1, player.xxa);
    }

    @Test
    void attackAndUseAimWithThePlayersRotation() {
        Entity cameraEntity = mc.cameraEntity = new Entity();
        player.setYRot(90);
        mc.startAttack();
        mc.continueAttack(true);
        mc.startUseItem();
        // Each of the three actions prints yaw 90.0 once, which gives four pieces. The stub reads
        // the camera entity, whose yaw is still 0, so the printed 90 is the player's.
        assertEquals(4, printed.toString().split("yaw 90.0").length);
        assertEquals(0, cameraEntity.getYRot());
    }

    String texts() {
        String texts = "";
        for (var widget : mc.screen.renderables) texts += widget.getMessage().getString() + "|";
        ModConfig saved = ModConfig.load();
        return texts + saved.defaultCameraMode + " " + saved.cameraDistance;
    }

    @Test
    void configScreenSavesEachChangeAndReturns() {
        config.defaultCameraMode = "THIRD_PERSON_FRONT";
        config.cameraDistance = 20;
        config.save();
        ConfigScreenFactory<?> factory = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0).getModConfigScreenFactory();
        Screen parent = factory.create(null);
        mc.setScreenAndShow(factory.create(parent));
        assertTrue(texts().endsWith("Third person|Camera distance|10.0 blocks|Done|THIRD_PERSON_FRONT 20.0"));
        mc.screen.renderables.get(2).onClick();
        ((AbstractSliderButton) mc.screen.renderables.get(4)).setValue(0.5);
        // Index 2 moves the mode on from THIRD_PERSON_FRONT to First person, and the slider at 0.5
        // shows 5.5; the reloaded file already holds both.
        assertEquals("Third Person Camera Settings|Default camera mode|First person|Camera distance|5.5 blocks|Done|FIRST_PERSON 5.5", texts());
        mc.screen.renderables.get(5).onClick();
        assertSame(parent, mc.screen);
        mc.setScreenAndShow(factory.create(parent));
        // The stub's onClose would clear the screen, so landing on parent shows that the mod's
        // screen handles closing itself.
        mc.screen.onClose();
        assertSame(parent, mc.screen);
    }
}
