/*
 * Plays the EQUIP haptic when the local user's player changes an armor piece, injecting at the
 * head of LivingEntity.onEquipItem. Because the hook runs for any living entity, it narrows to the
 * local player, filters on the slot, logs the change and passes the slot to the EQUIP event.
 */
package com.evribex.hapticcraft.mixin.client;

import com.evribex.hapticcraft.HapticCraftClientEvents;
import com.evribex.hapticcraft.HapticEvents;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntity.class)
public class LivingEntityMixin {
    /**
     * Uses the hapticcraft logger name; each armor change that passes the checks writes one info
     * line.
     */
    private static final Logger log = LoggerFactory.getLogger("hapticcraft");

    @Inject(
            method = "onEquipItem",
            at = @At("HEAD")
    )
    private void onEquipStack(EquipmentSlot slot, ItemStack oldItem, ItemStack newItem, CallbackInfo ci) {
        LivingEntity entity = (LivingEntity)(Object)this;
        // Only the local user's own equipment plays, not another player's on a shared world.
        if (!(entity instanceof Player) || !HapticCraftClientEvents.isLocalUser(entity)) {
            return;
        }
        // only armor slots trigger the equip haptic
        switch (slot) {
            // HEAD through FEET fall through into one block; any other slot, such as MAINHAND,
            // matches no case and does nothing.
            case HEAD:
            case CHEST:
            case LEGS:
            case FEET: {
                log.info("[HAPTIC] Equipping at " + slot + "with stack " + newItem);
                HapticEvents.EQUIP.invoker().onEquip(slot);
            }
        }
    }
}
