// Stand-in: Minecraft's NbtCompound.
package net.minecraft;

public class class_2487 extends java.util.HashMap<String, class_2520> implements class_2520 {
    /**
     * Ignores type; Minecraft checks element type.
     */
    public class_2499 method_10554(String key, int type) { return (class_2499) getOrDefault(key, new class_2499()); }
    public void method_10566(String key, class_2520 value) { put(key, value); }
}
