/*
 * Wraps ServerPlayer.hurtServer so that, on an integrated server, damage to the player who owns
 * the singleplayer world triggers HapticCraftClient.playIntegratedDamage. For any other server or
 * player the original method runs untouched.
 */
package com.evribex.hapticcraft.mixin.client;

import com.evribex.hapticcraft.HapticCraftClient;
import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import net.minecraft.client.server.IntegratedServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(ServerPlayer.class)
public class PlayerDamageMixin {
    @WrapMethod(method = "hurtServer")
    private boolean hapticcraft$onPlayerDamage(ServerLevel world, DamageSource source, float amount, Operation<Boolean> original) {
        ServerPlayer player = (ServerPlayer)(Object)this;
        if (!(world.getServer() instanceof IntegratedServer server) || !server.isSingleplayerOwner(player.nameAndId())) {
            return original.call(world, source, amount);
        }
        // Health and absorption are captured before the original call so a drop in either can be
        // detected; e.g. health staying at 20.0 while absorption falls from 4.0 to 1.0 calls
        // playIntegratedDamage with tookHealthDamage false.
        float healthBefore = player.getHealth();
        float absorptionBefore = player.getAbsorptionAmount();
        boolean damaged = original.call(world, source, amount);
        boolean tookHealthDamage = player.getHealth() < healthBefore;
        if (tookHealthDamage || player.getAbsorptionAmount() < absorptionBefore) {
            HapticCraftClient.playIntegratedDamage(server, player, source, tookHealthDamage);
        }
        return damaged;
    }
}
