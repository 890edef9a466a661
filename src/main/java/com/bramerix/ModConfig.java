/*
 * Holds the mod's settings, read from a JSON file named after the mod id in the config directory;
 * first run writes the defaults there.
 */
package com.bramerix;

import com.google.gson.Gson;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class ModConfig {
    public boolean enabled = true;
    public boolean allowAllDimensions;
    public int requiredDiscoveredShifters = 3;
    public double inheritanceChance = 0.05;
    public boolean announceNearby = true;
    public boolean globalAnnounce;
    public int announcementRadius = 16;

    public static ModConfig load() {
        Path file = FabricLoader.getInstance().getConfigDir().resolve(InheritMain.MOD_ID + ".json");
        try {
            // Gson builds the object through the no-argument constructor, so keys missing from the
            // file keep these defaults.
            if (Files.exists(file)) return new Gson().fromJson(Files.readString(file), ModConfig.class);
            Files.createDirectories(file.getParent());
            Files.writeString(file, new Gson().toJson(new ModConfig()));
            return new ModConfig();
        } catch (Exception e) {
            // A malformed file is logged, not rewritten.
            InheritMain.LOGGER.error("Could not read {}, using defaults", file, e);
            return new ModConfig();
        }
    }
}
