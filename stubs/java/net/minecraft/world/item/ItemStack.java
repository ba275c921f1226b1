package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;

/** Stand-in for a stack of items; this stand-in's items carry no components. */
public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    private final Item item;
    private final int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /**
     * Compares items only; the game also compares components.
     */
    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return a.getItem() == b.getItem();
    }

    public Item getItem() {
        return isEmpty() ? Items.AIR : item;
    }

    public boolean isEmpty() {
        return item == Items.AIR || count <= 0;
    }

    public ItemStack copy() {
        return new ItemStack(item, count);
    }

    public ItemUseAnimation getUseAnimation() {
        return getItem().getUseAnimation();
    }

    public int getUseDuration(LivingEntity entity) {
        return getItem().getUseDuration();
    }

    @Override
    public String toString() {
        return count + " " + item.getDescriptionId();
    }
}
