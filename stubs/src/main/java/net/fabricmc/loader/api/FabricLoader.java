// Stand-in: Fabric Loader.
package net.fabricmc.loader.api;

public class FabricLoader {
    /**
     * Fabric returns one shared instance instead.
     */
    public static FabricLoader getInstance() { return new FabricLoader(); }
    public java.nio.file.Path getConfigDir() { return java.nio.file.Path.of("config"); }
}
