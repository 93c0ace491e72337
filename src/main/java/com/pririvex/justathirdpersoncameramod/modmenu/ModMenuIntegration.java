/*
 * Supplies Mod Menu with a settings screen for the mod's config. The screen loads the config once
 * and lays out two label-and-control rows centered under a title. A button toggles the default
 * camera mode, a slider sets the camera distance, and the config is saved on every change.
 * Pressing Done or closing the screen returns to the screen that opened it.
 */
package com.pririvex.justathirdpersoncameramod.modmenu;

import com.pririvex.justathirdpersoncameramod.config.ModConfig;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;

public class ModMenuIntegration implements ModMenuApi {
    @Override public ConfigScreenFactory<?> getModConfigScreenFactory() { return parent -> new SimpleConfigScreen(parent); }
    private static class SimpleConfigScreen extends Screen {
        private final Screen parent;
        private final ModConfig config;
        /**
         * The config is loaded on construction and shared by all widgets, and each widget change
         * saves it immediately.
         */
        protected SimpleConfigScreen(Screen parent) { super(Component.translatable("justathirdpersoncamera.config.title")); this.parent = parent; this.config = ModConfig.load(); }
        @Override protected void init() {
            super.init();
            this.addRenderableWidget(new StringWidget(this.width / 2 - 150, 20, 300, 20, this.title, this.font));
            // A row is 140 + 10 gap + 120 = 270 wide, so on a screen 400 wide the rows start at x
            // = 65.
            int labelWidth = 140, widgetWidth = 120, totalWidth = labelWidth + 10 + widgetWidth;
            int startX = this.width / 2 - totalWidth / 2;
            int firstRowY = this.height / 2 - 30, secondRowY = this.height / 2;
            this.addRenderableWidget(new StringWidget(startX, firstRowY, labelWidth, 20, Component.translatable("justathirdpersoncamera.config.default_mode_label"), this.font));
            this.addRenderableWidget(Button.builder(getReadableModeComponent(config.defaultCameraMode), button -> {
                // FIRST_PERSON toggles to THIRD_PERSON_BACK and any other value toggles to
                // FIRST_PERSON, so only those two values are ever written.
                if (config.defaultCameraMode.equals("FIRST_PERSON")) config.defaultCameraMode = "THIRD_PERSON_BACK"; else config.defaultCameraMode = "FIRST_PERSON";
                config.save(); button.setMessage(getReadableModeComponent(config.defaultCameraMode));
            }).bounds(startX + labelWidth + 10, firstRowY, widgetWidth, 20).build());
            this.addRenderableWidget(new StringWidget(startX, secondRowY, labelWidth, 20, Component.translatable("justathirdpersoncamera.config.distance_label"), this.font));
            final float minDistance = 1.0f, maxDistance = 10.0f;
            // Maps the distance range 1–10 onto the slider range 0–1; for example, 4 gives (4-1)/9
            // ≈ 0.333, and stored distances outside the range are clamped to the ends.
            double initialSliderValue = Mth.clamp((config.cameraDistance - minDistance) / (maxDistance - minDistance), 0.0, 1.0);
            this.addRenderableWidget(new AbstractSliderButton(startX + labelWidth + 10, secondRowY, widgetWidth, 20, Component.empty(), initialSliderValue) {
                { this.updateMessage(); }
                @Override protected void updateMessage() {
                    // Reverses the mapping above: a slider value of 0.5 gives 1 + 0.5*9 = 5.5,
                    // shown to one decimal place.
                    float currentVal = minDistance + (float) this.value * (maxDistance - minDistance);
                    this.setMessage(Component.translatable("justathirdpersoncamera.config.distance_value", String.format("%.1f", currentVal)));
                }
                @Override protected void applyValue() {
                    // applyValue runs on each slider change, so config.save() runs repeatedly
                    // while the slider is dragged.
                    config.cameraDistance = minDistance + (float) this.value * (maxDistance - minDistance);
                    config.save();
                }
            });
            this.addRenderableWidget(Button.builder(Component.translatable("gui.done"), button -> this.minecraft.setScreenAndShow(parent)).bounds(this.width / 2 - 100, this.height / 2 + 45, 200, 20).build());
        }
        /**
         * Any mode string other than FIRST_PERSON is shown as third person.
         */
        private Component getReadableModeComponent(String mode) { if ("FIRST_PERSON".equals(mode)) { return Component.translatable("justathirdpersoncamera.config.mode.first_person"); } else { return Component.translatable("justathirdpersoncamera.config.mode.third_person"); } }
        /**
         * Escape and Done both return to the parent screen.
         */
        @Override public void onClose() { this.minecraft.setScreenAndShow(parent); }
    }
}
