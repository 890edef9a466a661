// Stand-in: Minecraft's Registries.
package net.minecraft;

public class class_7923 {
    public static final class_2378<class_1299> field_41177 = class_1299::id;
}
