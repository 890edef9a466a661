/*
 * Keeps a persistent list of UUIDs counted as discovered shifters, reached through getServerState
 * under the name shifter_count. addShifter appends only unseen ids and calls method_80 after each
 * change. method_75 writes the list as DiscoveredPowers, and load reads it back in the same order.
 */
package com.bramerix;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2512;
import net.minecraft.class_2520;
import net.minecraft.class_7225;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.NotNull;

public class InheritorWorldData extends class_18 {
    private final List<UUID> discoveredShifters = new ArrayList<>();

    public List<UUID> getDiscoveredShifters() {
        return discoveredShifters;
    }

    /**
     * Returns true only on the first insertion; contains scans the whole list, so each call costs
     * time proportional to its size.
     */
    public boolean addShifter(UUID uuid) {
        if (!discoveredShifters.contains(uuid)) {
            discoveredShifters.add(uuid);
            method_80();
            return true;
        }
        return false;
    }

    public static InheritorWorldData load(class_2487 tag, class_7225.class_7874 registryLookup) {
        InheritorWorldData data = new InheritorWorldData();
        class_2499 listTag = tag.method_10554("DiscoveredPowers", 11);
        for (class_2520 element : listTag) {
            UUID uuid = class_2512.method_25930(element);
            // Entries are appended as stored, without the duplicate check that addShifter applies.
            data.discoveredShifters.add(uuid);
        }
        return data;
    }

    @NotNull
    public class_2487 method_75(@NotNull class_2487 tag, class_7225.class_7874 registryLookup) {
        class_2499 listTag = new class_2499();
        for (UUID uuid : discoveredShifters) {
            // Each UUID is written with method_25929 and read back with method_25930 in load, so
            // the list order survives saves.
            listTag.add(class_2512.method_25929(uuid));
        }
        tag.method_10566("DiscoveredPowers", listTag);
        return tag;
    }

    private static class_18.class_8645<InheritorWorldData> factory() {
        // InheritorWorldData::new gives an empty list when nothing is stored, and load rebuilds
        // the list from stored data.
        return new class_18.class_8645<>(InheritorWorldData::new, InheritorWorldData::load, null);
    }

    public static InheritorWorldData getServerState(MinecraftServer server) {
        // Every caller gets the object stored under shifter_count in method_30002()'s storage,
        // whichever dimension the call started from.
        return server.method_30002().method_17983().method_17924(factory(), "shifter_count");
    }
}
