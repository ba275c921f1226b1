package com.evribex.hapticcraft.mixin.client;

import com.evribex.hapticcraft.EvribexSdk;
import com.evribex.hapticcraft.Config;
import com.evribex.hapticcraft.HapticCraftClientEvents;

import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ShieldItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Player.class)
public class PlayerEntityMixin {

    @Inject(method = "drop", at = @At("TAIL"), allow = 1)
    private void dropItem(CallbackInfoReturnable<ItemEntity> cir) {
        EvribexSdk.playHapticIfEnabled("drop_item", Config.DROP_ITEM_ENABLED, Config.DROP_ITEM_INTENSITY);
    }

    /**
     * HEAD runs before the block is processed, so the effect fires on every blocked hit of the local
     * user even if nothing else follows.
     */
    @Inject(method = "blockUsingItem", at = @At("HEAD"), allow = 1)
    private void onBlockWithShield(CallbackInfo callbackInfo) {
        // The double cast is needed because the mixin class is not a Player at compile time.
        Player player = (Player)(Object)this;
        // Another player's block on a shared world plays nothing here.
        if (!HapticCraftClientEvents.isLocalUser(player)) {
            return;
        }
        boolean isMainHandLeft = player.getMainArm() == HumanoidArm.LEFT;
        // Main hand is checked first, so a shield in both hands plays only the main-hand side.
        boolean shieldInMainHand = player.getMainHandItem().getItem() instanceof ShieldItem;
        boolean shieldInOffhand = player.getOffhandItem().getItem() instanceof ShieldItem;

        // The side of the block effect follows the arm that holds the shield
        if (shieldInMainHand) {
            String eventId = isMainHandLeft ? "block_left2" : "block_right2";
            EvribexSdk.playHapticIfEnabled(eventId, Config.MELEE_BLOCK_ENABLED, Config.MELEE_BLOCK_INTENSITY);
        } else if (shieldInOffhand) {
            // The offhand sits on the arm opposite the main arm, so the mapping is inverted here:
            // a left main arm puts an offhand shield on the right.
            String eventId = isMainHandLeft ? "block_right2" : "block_left2";
            EvribexSdk.playHapticIfEnabled(eventId, Config.MELEE_BLOCK_ENABLED, Config.MELEE_BLOCK_INTENSITY);
        }
    }
}
