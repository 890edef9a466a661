// Stand-in: Minecraft's ServerWorld.
package net.minecraft;

import java.util.*;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.server.MinecraftServer;

public class class_3218 {
    List<class_1297> entities = new ArrayList<>();
    MinecraftServer server;
    class_5321 key;

    public class_3218(MinecraftServer server, String id) { this.server = server; key = new class_5321(id); }

    public class_5321 method_27983() { return key; }
    public MinecraftServer method_8503() { return server; }
    public class_26 method_17983() { return server.states; }

    public <T> List<T> method_18467(Class<T> type, class_238 box) {
        // No spectator filter here, unlike Minecraft.
        return entities.stream().filter(e -> type.isInstance(e) && e.method_5829().intersects(box)).map(type::cast).toList();
    }

    public <T extends class_1297> T spawn(T entity) {
        entities.add(entity);
        // Re-adding fires again; Minecraft rejects duplicate UUIDs.
        ServerEntityEvents.ENTITY_LOAD.forEach(l -> l.onLoad(entity, this));
        return entity;
    }
}
