// Stand-in: Minecraft's PassiveEntity.
package net.minecraft;

public class class_1296 extends class_1297 {
    boolean baby;

    public class_1296(class_1299 type, double x, double y, double z, boolean baby) { super(type, x, y, z); this.baby = baby; }

    /**
     * Minecraft derives this from breeding age.
     */
    public boolean method_6109() { return baby; }
}
