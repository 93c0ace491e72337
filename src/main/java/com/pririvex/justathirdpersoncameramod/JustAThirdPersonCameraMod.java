/*
 * Fabric entry point that creates the shared logger under the mod id and, on initialization, only
 * writes a greeting to it.
 */
package com.pririvex.justathirdpersoncameramod;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JustAThirdPersonCameraMod implements ModInitializer {
    public static final String MOD_ID = "just-a-third-person-camera-mod";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Hello Fabric world!");
    }
}
