// Stand-in: Minecraft's Registry.
package net.minecraft;

public interface class_2378<T> { String method_10221(T entry); }
