package com.evribex.hapticcraft.mixin.client;

import com.evribex.hapticcraft.EvribexSdk;
import com.evribex.hapticcraft.Config;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin to detect attack input (left click) and play haptic feedback immediately.
 *
 * This fires at the moment the player clicks the attack button, providing
 * instant local feedback regardless of whether they hit an entity or block.
 */
@Mixin(Minecraft.class)
public class AttackInputMixin {

    /**
     * Shadows the client's current player; it stays null until a world is joined, so the injection
     * can check it before playing anything.
     */
    @Shadow
    public LocalPlayer player;

    /**
     * Injected at HEAD, so the haptic plays on every attack press before the game decides whether
     * anything was hit or cancelled.
     */
    @Inject(method = "startAttack()Z", at = @At("HEAD"))
    private void hapticcraft$onAttackInput(CallbackInfoReturnable<Boolean> cir) {
        if (this.player != null) {
            EvribexSdk.playHapticIfEnabled("attack_right", Config.ATTACK_ENABLED, Config.ATTACK_INTENSITY);
        }
    }
}
