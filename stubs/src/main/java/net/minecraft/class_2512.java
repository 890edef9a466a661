// Stand-in: Minecraft's NbtHelper.
package net.minecraft;

import java.util.UUID;

public class class_2512 {
    public static class_2520 method_25929(UUID u) {
        long m = u.getMostSignificantBits(), l = u.getLeastSignificantBits();
        return new IntArray(new int[] {(int) (m >> 32), (int) m, (int) (l >> 32), (int) l});
    }

    public static UUID method_25930(class_2520 tag) {
        // No length check; Minecraft rejects arrays not four long.
        int[] a = ((IntArray) tag).value();
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }

    record IntArray(int[] value) implements class_2520 {}
}
