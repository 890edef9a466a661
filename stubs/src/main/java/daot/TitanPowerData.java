// Stand-in: titan-power mod's TitanPowerData.
package daot;

import java.util.*;
import net.minecraft.class_3218;

public class TitanPowerData extends HashMap<UUID, TitanPowerType> {
    static Map<class_3218, TitanPowerData> levels = new HashMap<>();
    class_3218 level;

    TitanPowerData(class_3218 level) { this.level = level; }

    public static TitanPowerData get(class_3218 level) { return levels.computeIfAbsent(level, TitanPowerData::new); }
    public Map<UUID, TitanPowerType> getPowerMap() { return this; }
    public boolean hasPower(UUID holder) { return containsKey(holder); }
    public void setPower(UUID holder, TitanPowerType type) { put(holder, type); }
    public boolean playerHasPower(TitanPowerType type) { return level.method_8503().method_3760().stream().anyMatch(p -> get(p.method_5667()) == type); }
}
