/*
 * Plays a haptic cue each time the client game mode's destroyBlock is entered, before its own
 * logic runs. The event side follows the player's main arm, and the mining toggle and intensity
 * from Config are passed to playback.
 */
package com.evribex.hapticcraft.mixin.client;

import com.evribex.hapticcraft.EvribexSdk;
import com.evribex.hapticcraft.Config;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.HumanoidArm;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(MultiPlayerGameMode.class)
public class BlockBreakMixin {

    @Shadow
    private Minecraft minecraft;

    @Inject(method = "destroyBlock", at = @At("HEAD"))
    private void onBlockDestroy(BlockPos pos, CallbackInfoReturnable<Boolean> cir) {
        LocalPlayer player = minecraft.player;
        // With no local player present, the hook returns without playing anything.
        if (player == null) {
            return;
        }

        // Check if the player's main hand is the left arm or the right arm
        boolean isMainHandLeft = player.getMainArm() == HumanoidArm.LEFT;
        // A left-handed player gets mining_finish_left; otherwise mining_finish_right.
        String eventId = isMainHandLeft ? "mining_finish_left" : "mining_finish_right";

        // Play haptic feedback for finishing block destruction
        EvribexSdk.playHapticIfEnabled(eventId, Config.MINING_ENABLED, Config.MINING_INTENSITY);
    }
}
