package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;

/** Stand-in for NeoForge's equipment change event, posted by LivingEntity.setItemSlot. */
public class LivingEquipmentChangeEvent extends Event {
    private final LivingEntity entity;
    private final EquipmentSlot slot;
    /**
     * Keeps no previous stack, unlike NeoForge's event, which also offers getFrom.
     */
    private final ItemStack to;

    public LivingEquipmentChangeEvent(LivingEntity entity, EquipmentSlot slot, ItemStack to) {
        this.entity = entity;
        this.slot = slot;
        this.to = to;
    }

    public LivingEntity getEntity() {
        return entity;
    }

    public EquipmentSlot getSlot() {
        return slot;
    }

    public ItemStack getTo() {
        return to;
    }
}
