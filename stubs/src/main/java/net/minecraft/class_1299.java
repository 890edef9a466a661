// Stand-in: Minecraft's EntityType.
package net.minecraft;

public record class_1299(String id) {}
