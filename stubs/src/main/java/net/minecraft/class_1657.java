// Stand-in: Minecraft's PlayerEntity.
package net.minecraft;

public class class_1657 extends class_1297 {
    String name;

    public class_1657(String name, double x, double y, double z) { super(new class_1299("minecraft:player"), x, y, z); this.name = name; }

    /**
     * Prints rather than messaging the client.
     */
    public void method_43496(class_2561 message) { System.out.println("[" + name + "] " + message.getString()); }
}
