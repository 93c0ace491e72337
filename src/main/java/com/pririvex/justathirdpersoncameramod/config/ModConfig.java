/*
 * Holds the starting perspective, by enum name, and the camera distance, and reads and writes them
 * as JSON in a file named after the mod ID in the loader's config folder; each load reads the file
 * again.
 */
package com.pririvex.justathirdpersoncameramod.config;

import com.google.gson.Gson;
import com.pririvex.justathirdpersoncameramod.JustAThirdPersonCameraMod;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.CameraType;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The settings, as JSON in the game's config folder.
 */
public class ModConfig {
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve(JustAThirdPersonCameraMod.MOD_ID + ".json");

    public String defaultCameraMode = "THIRD_PERSON_BACK";
    public float cameraDistance = 4.0f;

    public static ModConfig load() {
        try {
            // With no file the defaults below apply. Keys missing from the file also keep them,
            // because Gson builds the object through its no-argument constructor.
            return Files.exists(FILE) ? new Gson().fromJson(Files.readString(FILE), ModConfig.class) : new ModConfig();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void save() {
        try {
            Files.createDirectories(FILE.getParent());
            Files.writeString(FILE, new Gson().toJson(this));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public CameraType getDefaultCameraType() {
        return CameraType.valueOf(defaultCameraMode);
    }
}
