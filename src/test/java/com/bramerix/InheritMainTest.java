/*
 * Runs the mod against the stub server: each test gets a new server with its own save folder, a
 * default config installed as the mod's global config, and helpers that spawn players and babies
 * into paradis. Spawns fire entity-load listeners and ticks fire end-of-tick listeners; the mods
 * load once before any test.
 */
package com.bramerix;

import static daot.TitanPowerType.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import daot.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.*;
import net.minecraft.server.*;
import org.junit.jupiter.api.*;

class InheritMainTest {
    static final Path FILE = Path.of("config/shifter_inheritor.json");
    /**
     * Each test instance gets its own save folder, so persisted state never crosses tests.
     */
    final Path saves = Path.of("world", "" + System.nanoTime());
    /**
     * Built after start has loaded the mods, so its dispatcher receives their commands.
     */
    final MinecraftServer server = new MinecraftServer(saves);
    final class_3218 paradis = server.worlds.get("dannys-aot:paradis");
    /**
     * Power data is kept per world object, so each test's new world starts empty.
     */
    final TitanPowerData powers = TitanPowerData.get(paradis);
    final List<UUID> found = InheritorWorldData.getServerState(server).getDiscoveredShifters();
    final Map<String, class_2561> told = new HashMap<>();
    /**
     * Tests change fields on this shared object directly.
     */
    final ModConfig config = InheritMain.CONFIG = new ModConfig();

    @BeforeAll
    static void start() throws Exception {
        Files.deleteIfExists(FILE);
        Main.loadMods();
    }

    class_2168 player(String name, int level, double x) {
        // Captures each player's latest message in told.
        class_1657 p = new class_1657(name, x, 0, 0) {
            public void method_43496(class_2561 m) { told.put(name, m); }
        };
        server.method_3760().add(paradis.spawn(p));
        return new class_2168(p, level);
    }

    class_1296 baby(String type) { return paradis.spawn(new class_1296(new class_1299(type), 0, 0, 0, true)); }

    boolean tagged(class_1297 e) { return e.method_5752().contains("titan_processed"); }

    void tick(int n) { for (int i = 0; i < n; i++) server.tick(); }

    /**
     * Leaves free as the only type no one in paradis holds.
     */
    void holdAllBut(TitanPowerType free) { for (TitanPowerType t : values()) if (t != free) powers.setPower(UUID.randomUUID(), t); }

    @Test
    void startWritesDefaultsAndBadFileGivesDefaults() throws Exception {
        assertTrue(Files.readString(FILE).contains("\"announcementRadius\":16"));
        Files.writeString(FILE, "{\"announcementRadius\":5,");
        // Truncated JSON falls back to the default radius.
        assertEquals(16, ModConfig.load().announcementRadius);
    }

    @Test
    void reloadNeedsLevelTwo() throws Exception {
        Files.writeString(FILE, "{\"inheritanceChance\":0.5}");
        // Level 1 fails the requirement, so the dispatcher throws and CONFIG is not replaced.
        assertThrows(CommandSyntaxException.class, () -> server.dispatcher.execute("shifter_inheritor reload", player("Low", 1, 0)));
        assertSame(config, InheritMain.CONFIG);
        server.dispatcher.execute("shifter_inheritor reload", player("Op", 2, 0));
        assertEquals(0.5, InheritMain.CONFIG.inheritanceChance);
        assertEquals(class_124.field_1060, told.get("Op").style().formatting());
    }

    @Test
    void scanRecordsEachHolderOnceEveryHundredTicks() {
        UUID a = UUID.randomUUID(), b = UUID.randomUUID();
        powers.setPower(a, BEAST);
        TitanPowerData.get(server.method_30002()).setPower(b, JAW);
        tick(99);
        assertEquals(List.of(), found);
        tick(101);
        // By tick 200, a is listed once; b in the overworld is not.
        assertEquals(List.of(a), found);
        config.allowAllDimensions = true;
        tick(100);
        // All dimensions allowed, the next scan adds b.
        assertEquals(List.of(a, b), found);
        config.enabled = false;
        powers.setPower(UUID.randomUUID(), CART);
        tick(100);
        // Disabled, the scan skips the new CART holder.
        assertEquals(2, found.size());
    }

    @Test
    void babyVillagerInheritsAFreePowerOnceEnoughAreDiscovered() {
        config.inheritanceChance = 1;
        config.requiredDiscoveredShifters = 1;
        class_1646 early = paradis.spawn(new class_1646(0, 0, 0, true));
        found.add(UUID.randomUUID());
        // early is already tagged, so a discovery now gives it nothing.
        paradis.spawn(early);
        holdAllBut(JAW);
        assertFalse(tagged(paradis.spawn(new class_1646(0, 0, 0, false))) || tagged(baby("minecraft:cow"))
                || tagged(server.method_30002().spawn(new class_1646(0, 0, 0, true))));
        assertTrue(tagged(early) && !powers.hasPower(early.method_5667()));
        // Only JAW is free, so this baby must take it.
        class_1296 born = baby("x:villager_kid");
        assertEquals(JAW, powers.getPowerMap().get(born.method_5667()));
        assertTrue(tagged(born) && tagged(baby("mca:child")));
    }

    @Test
    void announcementReachesNearbyPlayersOrWithGlobalEveryone() {
        config.inheritanceChance = 1;
        config.requiredDiscoveredShifters = 0;
        player("Near", 0, 15);
        // Radius 16 from the baby at x 0: Near at 15 is in, Far at 17 out.
        player("Far", 0, 17);
        holdAllBut(BEAST);
        baby("minecraft:villager");
        assertEquals("Beast Titan has been inherited by a newborn!", told.get("Near").getString());
        assertEquals(0x8B5927, told.get("Near").siblings().get(0).style().color().rgb());
        assertNull(told.get("Far"));
        // Frees CART for the second newborn, BEAST having gone to the first.
        powers.getPowerMap().values().remove(CART);
        config.announceNearby = false;
        config.globalAnnounce = true;
        baby("minecraft:villager");
        assertEquals(class_124.field_1080, told.get("Far").siblings().get(0).style().formatting());
    }

    @Test
    void discoveredListSurvivesRestart() throws Exception {
        UUID a = UUID.randomUUID();
        InheritorWorldData.getServerState(server).addShifter(a);
        server.save();
        // A new server over the same folder reads the saved list back.
        assertEquals(List.of(a), InheritorWorldData.getServerState(new MinecraftServer(saves)).getDiscoveredShifters());
    }
}
