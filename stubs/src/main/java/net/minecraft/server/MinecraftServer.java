// Stand-in: Minecraft's dedicated server.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import java.nio.file.Path;
import java.util.*;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.*;

public class MinecraftServer {
    public final Map<String, class_3218> worlds = new HashMap<>();
    public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    public final class_26 states;
    class_3324 players = new class_3324();

    public MinecraftServer(Path saves) {
        states = new class_26(saves);
        for (String id : List.of("minecraft:overworld", "dannys-aot:paradis")) worlds.put(id, new class_3218(this, id));
        // Fabric passes real registry access and environment; here both are null.
        CommandRegistrationCallback.EVENT.forEach(l -> l.register(dispatcher, null, null));
    }

    public Collection<class_3218> method_3738() { return worlds.values(); }
    public class_3218 method_30002() { return worlds.get("minecraft:overworld"); }
    public class_3324 method_3760() { return players; }
    /**
     * Runs end-of-tick listeners only; no worlds or entities tick.
     */
    public void tick() { ServerTickEvents.END_SERVER_TICK.forEach(l -> l.onEndTick(this)); }
    public void save() throws Exception { states.save(); }
}
