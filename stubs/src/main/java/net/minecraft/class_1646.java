// Stand-in: Minecraft's VillagerEntity.
package net.minecraft;

public class class_1646 extends class_1296 {
    public class_1646(double x, double y, double z, boolean baby) { super(new class_1299("minecraft:villager"), x, y, z, baby); }
}
