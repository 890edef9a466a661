/*
 * Gives newly loaded villager-like entities a chance to receive a titan power, but only after
 * enough distinct power holders have been seen. On init it loads ModConfig into the shared static
 * CONFIG, registers a reload command that replaces CONFIG, and hooks two server events. Every 100
 * end-of-tick callbacks it copies each UUID from each allowed dimension's power map into the
 * persistent InheritorWorldData list. On entity load it checks the dimension, the processed tag
 * and that count, then rolls inheritanceChance and assigns a random unheld power, logging it and
 * optionally announcing it.
 */
package com.bramerix;

import daot.TitanPowerData;
import daot.TitanPowerHelper;
import daot.TitanPowerType;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_124;
import net.minecraft.class_1296;
import net.minecraft.class_1297;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_3218;
import net.minecraft.class_5251;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InheritMain implements ModInitializer {
    public static final String MOD_ID = "shifter_inheritor";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    /**
     * Entity tag written once an entity has been evaluated, so an entity that is reloaded is not
     * rolled again.
     */
    private static final String PROCESSED_TAG = "titan_processed";
    private static final Random RANDOM = new Random();
    /**
     * Replaced as a whole by the reload command; each handler reads this field fresh on every
     * callback and returns early while it is null.
     */
    public static ModConfig CONFIG;
    /**
     * Counts end-of-tick callbacks since the last scan and is reset to 0 on each scan.
     */
    private static int tickCounter = 0;

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Shifter Inheritor Mod.");
        CONFIG = ModConfig.load();

        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // Registers /shifter_inheritor reload, available only to sources passing
            // method_9259(2).
            dispatcher.register(
                    class_2170.method_9247("shifter_inheritor")
                            .requires(source -> source.method_9259(2))
                            .then(class_2170.method_9247("reload")
                                    .executes(context -> {
                                        // Handlers pick up the new object on their next callback,
                                        // because they read the static field each time.
                                        CONFIG = ModConfig.load();
                                        context.getSource().method_9226(() ->
                                                class_2561.method_43470("Shifter Inheritor config reloaded successfully!")
                                                        .method_27692(class_124.field_1060), false);
                                        // Returns 1, the Brigadier result count for one successful
                                        // run.
                                        return 1;
                                    }))
            );
        });

        // Periodically record every current power holder as a discovered shifter
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            if (CONFIG == null || !CONFIG.enabled) return;

            // The counter only advances while the mod is enabled, so disabling it pauses the
            // 100-tick countdown rather than resetting it.
            tickCounter++;

            // Run every 100 ticks (5 seconds)
            if (tickCounter >= 100) {
                tickCounter = 0;

                for (class_3218 level : server.method_3738()) {
                    String dimId = level.method_27983().method_29177().toString();
                    // Unless allowAllDimensions is set, only the dimension with id
                    // dannys-aot:paradis is scanned; the same filter guards entity loads below.
                    if (!CONFIG.allowAllDimensions && !dimId.equals("dannys-aot:paradis")) continue;

                    TitanPowerData data = TitanPowerData.get(level);
                    // getServerState takes only the server, so every dimension adds into the same
                    // shared list.
                    InheritorWorldData stats = InheritorWorldData.getServerState(server);

                    for (UUID shifterUUID : data.getPowerMap().keySet()) {
                        // addShifter is true only the first time a UUID is seen, so each holder is
                        // logged once and the count never drops.
                        if (stats.addShifter(shifterUUID)) {
                            LOGGER.info("Shifter Inherited. (Inheritance Counts: {})",
                                    stats.getDiscoveredShifters().size());
                        }
                    }
                }
            }
        });

        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            if (CONFIG == null || !CONFIG.enabled) return;

            // Only a class_1296 that passes method_6109 and isVillagerEntity is considered; any
            // other entity is ignored without being tagged.
            if (entity instanceof class_1296 villager && villager.method_6109() && isVillagerEntity(villager)) {
                if (world instanceof class_3218 level) {
                    String dimId = level.method_27983().method_29177().toString();
                    if (!CONFIG.allowAllDimensions && !dimId.equals("dannys-aot:paradis")) return;
                } else {
                    // TitanPowerData.get needs a class_3218, so loads into other worlds return
                    // without tagging.
                    return;
                }

                // Each entity is evaluated at most once, because the tag is checked before any
                // random roll.
                if (villager.method_5752().contains(PROCESSED_TAG)) {
                    return;
                }

                InheritorWorldData stats = InheritorWorldData.getServerState(level.method_8503());
                // Until requiredDiscoveredShifters distinct holders are known, villagers are
                // tagged without a roll, so those loaded early never get a chance later. Example:
                // with a requirement of 3 and 2 discovered, every villager that loads is tagged
                // and skipped.
                if (stats.getDiscoveredShifters().size() < CONFIG.requiredDiscoveredShifters) {
                    villager.method_5780(PROCESSED_TAG);
                    return;
                }

                // nextDouble is in [0,1), so a chance of 0 never passes and a chance of 1 always
                // does; with 0.05, about one load in twenty passes.
                if (RANDOM.nextDouble() < CONFIG.inheritanceChance) {
                    TitanPowerData data = TitanPowerData.get(level);

                    if (!data.hasPower(villager.method_5667())) {
                        List<TitanPowerType> availablePowers = new ArrayList<>();
                        for (TitanPowerType type : TitanPowerType.values()) {
                            // A power is offered only if no player holds it and no entry in the
                            // power map maps to it, so a power held anywhere is not offered again.
                            if (!data.playerHasPower(type) && !data.getPowerMap().containsValue(type)) {
                                availablePowers.add(type);
                            }
                        }

                        // When every power is taken the list is empty and nothing is assigned, but
                        // the villager is still tagged below and will not retry.
                        if (!availablePowers.isEmpty()) {
                            // nextInt(size) yields 0 to size-1, so with 3 free powers it picks
                            // index 0, 1 or 2 with equal odds.
                            TitanPowerType randomPower = availablePowers.get(RANDOM.nextInt(availablePowers.size()));
                            data.setPower(villager.method_5667(), randomPower);
                            // The power is stored first and then broadcast with the villager's
                            // method_5628 value.
                            TitanPowerHelper.broadcastPowerAdd(level, villager.method_5628(), randomPower);

                            LOGGER.info("A newborn has inherited the {} power at [X: {}, Y: {}, Z: {}]!",
                                    randomPower.getDisplayName(),
                                    (int) villager.method_23317(),
                                    (int) villager.method_23318(),
                                    (int) villager.method_23321());

                            if (CONFIG.announceNearby || CONFIG.globalAnnounce) {
                                class_2583 style;
                                // The colour is chosen by upper-cased enum name; ARMORED and JAW
                                // share one colour, and any other name falls back to
                                // class_124.field_1080 formatting.
                                switch (randomPower.name().toUpperCase()) {
                                    case "BEAST": style = class_2583.field_24360.method_27703(class_5251.method_27717(0x8B5927)); break;
                                    case "ATTACK": style = class_2583.field_24360.method_27703(class_5251.method_27717(0x55FF55)); break;
                                    case "ARMORED":
                                    case "JAW": style = class_2583.field_24360.method_27703(class_5251.method_27717(0xFFA500)); break;
                                    case "WARHAMMER": style = class_2583.field_24360.method_27703(class_5251.method_27717(0x800080)); break;
                                    case "COLOSSAL": style = class_2583.field_24360.method_27703(class_5251.method_27717(0xFF5555)); break;
                                    case "FEMALE": style = class_2583.field_24360.method_27703(class_5251.method_27717(0xFF69B4)); break;
                                    default: style = class_2583.field_24360.method_10977(class_124.field_1080); break;
                                }

                                class_2561 message = class_2561.method_43473()
                                        .method_10852(class_2561.method_43470(randomPower.getDisplayName()).method_27696(style))
                                        .method_10852(class_2561.method_43470(" has been inherited by a newborn!")
                                                .method_27692(class_124.field_1080));

                                // announceNearby takes precedence: when both flags are set, only
                                // players inside the villager's box grown by announcementRadius
                                // are told, and the whole server is not.
                                if (CONFIG.announceNearby) {
                                    List<class_1657> nearbyPlayers = level.method_18467(class_1657.class, villager.method_5829().method_1014(CONFIG.announcementRadius));
                                    for (class_1657 nearby : nearbyPlayers) nearby.method_43496(message);
                                } else if (CONFIG.globalAnnounce) {
                                    List<? extends class_1657> allPlayers = level.method_8503().method_3760().method_14571();
                                    for (class_1657 player : allPlayers) player.method_43496(message);
                                }
                            }
                        }
                    }
                }
                // Every path past the checks above reaches this line, whether the roll failed, the
                // villager already had a power, or a power was given.
                villager.method_5780(PROCESSED_TAG);
            }
        });
    }

    private static boolean isVillagerEntity(class_1297 entity) {
        if (entity instanceof class_1646) return true;
        // Entities that are not class_1646 fall back to their registry id; for example, an id
        // starting with mca: or any id containing villager counts.
        String entityId = class_7923.field_41177.method_10221(entity.method_5864()).toString();
        return entityId.startsWith("mca:") || entityId.contains("villager");
    }
}
