/*
 * Turns client packets into haptic effects after the game has handled them. Explosions send the
 * local player, blast center and radius to ExplosionEventHandler. Damage to the local player that
 * a mob caused plays a projectile or melee pattern, aimed using EntityRotationHelper. Both hooks
 * do nothing while no local player exists.
 */
package com.evribex.hapticcraft.mixin.client;

import com.evribex.hapticcraft.EvribexSdk;
import com.evribex.hapticcraft.Config;
import com.evribex.hapticcraft.EntityRotationHelper;
import com.evribex.hapticcraft.ExplosionEventHandler;
import com.mojang.datafixers.util.Pair;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.game.ClientboundDamageEventPacket;
import net.minecraft.network.protocol.game.ClientboundExplodePacket;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.Projectile;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ClientPacketListener.class)
public class ClientPacketListenerMixin {

    /**
     * RETURN injects at every exit of handleExplosion, so this runs once the normal handling has
     * finished.
     */
    @Inject(method = "handleExplosion", at = @At("RETURN"))
    private void onExplosion(ClientboundExplodePacket packet, CallbackInfo ci) {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        if (player == null) return;

        ExplosionEventHandler.play(player, packet.center(), packet.radius());
    }

    @Inject(method = "handleDamageEvent", at = @At("RETURN"))
    private void onDamage(ClientboundDamageEventPacket packet, CallbackInfo ci) {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        // Damage events arrive for any entity, so the id check keeps only hits on the local
        // player.
        if (player == null || packet.entityId() != player.getId()) return;

        DamageSource source = packet.getSource(player.level());
        // This drops damage with no direct entity, and damage whose cause is not a Mob, such as
        // another player.
        if (!(source.getEntity() instanceof Mob) || source.getDirectEntity() == null) return;

        Entity entity = source.getDirectEntity();
        Pair<Float, Float> anglePair = EntityRotationHelper.calculateRotation(entity, player);

        // Projectile is tested first. A skeleton's arrow has the skeleton as cause and the arrow
        // as direct entity, so it plays the projectile pattern. A zombie's hit plays the melee
        // one. Any other direct entity plays nothing.
        if (entity instanceof Projectile) {
            EvribexSdk.playHapticIfEnabled("hit_projectile2", Config.PROJECTILE_HIT_ENABLED, Config.PROJECTILE_HIT_INTENSITY,
                    anglePair.getFirst(), anglePair.getSecond());
        } else if (entity instanceof Mob) {
            EvribexSdk.playHapticIfEnabled("hit_melee2", Config.MELEE_HIT_ENABLED, Config.MELEE_HIT_INTENSITY,
                    anglePair.getFirst(), anglePair.getSecond());
        }
    }
}
