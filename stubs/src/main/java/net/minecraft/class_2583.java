// Stand-in: Minecraft's Style.
package net.minecraft;

public record class_2583(class_5251 color, class_124 formatting) {
    public static final class_2583 field_24360 = new class_2583(null, null);

    public class_2583 method_27703(class_5251 c) { return new class_2583(c, formatting); }
    /**
     * Minecraft stores color formattings as color.
     */
    public class_2583 method_10977(class_124 f) { return new class_2583(color, f); }
}
