// Stand-in: the dedicated server start; loads the mod as Fabric Loader does, then runs the console.
package net.minecraft.server;

import com.google.gson.*;
import daot.*;
import java.io.*;
import java.nio.file.Path;
import java.util.*;
import net.fabricmc.api.ModInitializer;
import net.minecraft.*;

public class Main {
    public static void main(String[] args) throws Exception {
        loadMods();
        MinecraftServer server = new MinecraftServer(Path.of("world"));
        Map<String, class_2168> sources = new HashMap<>(Map.of("", new class_2168(new class_1657("Server", 0, 0, 0), 4)));
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String line = in.nextLine(), w[] = line.split(" ");
            int slash = line.indexOf('/');
            if (line.equals("stop")) break;
            try {
                if (slash >= 0) server.dispatcher.execute(line.substring(slash + 1), sources.get(line.substring(0, slash).trim()));
                else if (w[0].equals("tick")) for (int i = Integer.parseInt(w[1]); i > 0; i--) server.tick();
                else if (w[0].equals("power")) TitanPowerData.get(server.worlds.get(w[1])).setPower(sources.containsKey(w[2])
                        ? sources.get(w[2]).player().method_5667() : UUID.fromString(w[2]), TitanPowerType.valueOf(w[3]));
                else {
                    double x = Double.parseDouble(w[3]), y = Double.parseDouble(w[4]), z = Double.parseDouble(w[5]);
                    if (w[0].equals("player")) {
                        class_1657 player = new class_1657(w[1], x, y, z);
                        sources.put(w[1], new class_2168(player, w.length > 6 ? Integer.parseInt(w[6]) : 0));
                        server.method_3760().add(player);
                        server.worlds.get(w[2]).spawn(player);
                    } else if (w[0].equals("spawn")) {
                        boolean baby = line.endsWith(" baby");
                        server.worlds.get(w[1]).spawn(w[2].equals("minecraft:villager") ? new class_1646(x, y, z, baby) : new class_1296(new class_1299(w[2]), x, y, z, baby));
                    }
                }
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }
        }
        server.save();
    }

    public static void loadMods() throws Exception {
        // Reads one fabric.mod.json from the classpath; Fabric Loader reads one per mod.
        try (Reader r = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"))) {
            // Only class-name strings work; Fabric also takes object entries and Class::member
            // references.
            for (JsonElement e : JsonParser.parseReader(r).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main"))
                ((ModInitializer) Class.forName(e.getAsString()).getConstructor().newInstance()).onInitialize();
        }
    }
}
