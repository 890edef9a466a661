// Stand-in: titan-power mod's TitanPowerType.
package daot;

public enum TitanPowerType {
    BEAST, ATTACK, ARMORED, JAW, WARHAMMER, COLOSSAL, FEMALE, CART, FOUNDING;

    public String getDisplayName() { return name().charAt(0) + name().substring(1).toLowerCase() + " Titan"; }
}
