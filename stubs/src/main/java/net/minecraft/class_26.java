// Stand-in: Minecraft's PersistentStateManager.
package net.minecraft;

import java.io.*;
import java.nio.file.*;
import java.util.*;

public class class_26 {
    Map<String, class_18> states = new HashMap<>();
    Path dir;

    public class_26(Path dir) { this.dir = dir; }

    public <T extends class_18> T method_17924(class_18.class_8645<T> type, String id) {
        return (T) states.computeIfAbsent(id, k -> {
            // Java serialization here; Minecraft stores compressed NBT.
            try (var in = new ObjectInputStream(Files.newInputStream(dir.resolve(id)))) {
                return type.read().apply((class_2487) in.readObject(), null);
            } catch (NoSuchFileException e) {
                return type.create().get();
            } catch (Exception e) {
                // Rethrows; Minecraft logs and creates a fresh state.
                throw new RuntimeException(e);
            }
        });
    }

    public void save() throws IOException {
        Files.createDirectories(dir);
        for (var e : states.entrySet()) if (e.getValue().dirty) try (var out = new ObjectOutputStream(Files.newOutputStream(dir.resolve(e.getKey())))) {
            out.writeObject(e.getValue().method_75(new class_2487(), null));
            e.getValue().dirty = false;
        }
    }
}
