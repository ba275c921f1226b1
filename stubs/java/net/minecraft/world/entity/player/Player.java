package net.minecraft.world.entity.player;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.NameAndId;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Stand-in for a player: its profile, inventory (the main hand is the selected slot) and experience. */
public class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory();
    private HumanoidArm mainArm = HumanoidArm.RIGHT;
    public int experienceLevel;
    public float experienceProgress;

    public Player(Level level, NameAndId profile) {
        super(EntityType.PLAYER, level);
        setUUID(profile.id());
        name = profile.name();
    }

    public NameAndId nameAndId() {
        return new NameAndId(getUUID(), name);
    }

    public Inventory getInventory() {
        return inventory;
    }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? inventory.getItem(inventory.getSelectedSlot()) : super.getItemBySlot(slot);
    }

    public HumanoidArm getMainArm() {
        return mainArm;
    }

    public void setMainArm(HumanoidArm mainArm) {
        this.mainArm = mainArm;
    }

    /**
     * throwRandomly is ignored and the item gets no motion, where the game throws it forward or at
     * random.
     */
    public ItemEntity drop(ItemStack stack, boolean throwRandomly) {
        return new ItemEntity(level(), getX(), getY() + 1.5, getZ(), stack);
    }

    @Override
    public void blockUsingItem(ServerLevel level, LivingEntity attacker) {
        super.blockUsingItem(level, attacker);
    }
}
