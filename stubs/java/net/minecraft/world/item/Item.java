package net.minecraft.world.item;

/** Stand-in for a kind of item: its id and how it is used. */
public class Item {
    private final String id;
    private final ItemUseAnimation useAnimation;
    private final int useDuration;

    public Item(String id, ItemUseAnimation useAnimation, int useDuration) {
        this.id = id;
        this.useAnimation = useAnimation;
        this.useDuration = useDuration;
    }

    public String getDescriptionId() {
        return "item.minecraft." + id;
    }

    public ItemUseAnimation getUseAnimation() {
        return useAnimation;
    }

    public int getUseDuration() {
        return useDuration;
    }
}
