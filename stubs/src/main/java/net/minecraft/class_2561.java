// Stand-in: Minecraft's Text and MutableText.
package net.minecraft;

import java.util.*;

public record class_2561(String text, class_2583 style, List<class_2561> siblings) {
    public static class_2561 method_43470(String text) { return new class_2561(text, class_2583.field_24360, new ArrayList<>()); }
    public static class_2561 method_43473() { return method_43470(""); }
    /**
     * Returns a copy; Minecraft's MutableText restyles itself in place.
     */
    public class_2561 method_27692(class_124 formatting) { return method_27696(style.method_10977(formatting)); }
    public class_2561 method_27696(class_2583 s) { return new class_2561(text, s, siblings); }
    public class_2561 method_10852(class_2561 part) { siblings.add(part); return this; }

    public String getString() { return text + String.join("", siblings.stream().map(class_2561::getString).toList()); }
}
