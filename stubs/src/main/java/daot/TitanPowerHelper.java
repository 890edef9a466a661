// Stand-in: titan-power mod's TitanPowerHelper.
package daot;

public class TitanPowerHelper {
    public static void broadcastPowerAdd(net.minecraft.class_3218 level, int entityId, TitanPowerType type) {
        System.out.println("[daot] entity " + entityId + " holds " + type);
    }
}
