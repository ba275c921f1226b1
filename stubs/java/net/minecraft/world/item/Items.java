package net.minecraft.world.item;

/** Stand-in for the game's items, those a host hands the player. */
public final class Items {
    public static final Item AIR = new Item("air", ItemUseAnimation.NONE, 0);
    public static final Item STONE = new Item("stone", ItemUseAnimation.NONE, 0);
    public static final Item BREAD = new Item("bread", ItemUseAnimation.EAT, 32);
    public static final Item APPLE = new Item("apple", ItemUseAnimation.EAT, 32);
    public static final Item POTION = new Item("potion", ItemUseAnimation.DRINK, 32);
    public static final Item BOW = new Item("bow", ItemUseAnimation.BOW, 72000);
    public static final Item SHIELD = new ShieldItem("shield");
    public static final Item IRON_HELMET = new Item("iron_helmet", ItemUseAnimation.NONE, 0);
    public static final Item IRON_BOOTS = new Item("iron_boots", ItemUseAnimation.NONE, 0);

    private Items() {
    }
}
