// Stand-in: Minecraft's RegistryKey.
package net.minecraft;

public record class_5321(String method_29177) {}
