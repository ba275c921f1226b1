package net.minecraft.world.item;

/** Stand-in for a shield, used to block. */
public class ShieldItem extends Item {
    public ShieldItem(String id) {
        super(id, ItemUseAnimation.BLOCK, 72000);
    }
}
