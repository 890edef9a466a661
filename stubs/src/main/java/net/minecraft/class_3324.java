// Stand-in: Minecraft's PlayerManager.
package net.minecraft;

import java.util.*;

public class class_3324 extends ArrayList<class_1657> {
    public List<class_1657> method_14571() { return this; }
}
