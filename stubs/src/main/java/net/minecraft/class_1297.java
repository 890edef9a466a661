// Stand-in: Minecraft's Entity.
package net.minecraft;

import java.util.*;

public class class_1297 {
    UUID uuid = UUID.randomUUID();
    Set<String> tags = new HashSet<>();
    class_1299 type;
    double x, y, z;

    public class_1297(class_1299 type, double x, double y, double z) { this.type = type; this.x = x; this.y = y; this.z = z; }

    public UUID method_5667() { return uuid; }
    /**
     * Minecraft assigns sequential ids instead.
     */
    public int method_5628() { return uuid.hashCode(); }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    /**
     * Zero-size; Minecraft boxes have entity dimensions.
     */
    public class_238 method_5829() { return new class_238(x, y, z, x, y, z); }
    public class_1299 method_5864() { return type; }
    public Set<String> method_5752() { return tags; }
    public void method_5780(String tag) { tags.add(tag); }
}
