/*
 * Turns explosions into directional haptics on the client. Each ExplosionEvent.Start is checked
 * against the local player, and play picks a far-away pattern for blasts up to two blocks outside
 * the radius, or a distance-scaled hit pattern inside it. Both patterns are aimed via
 * EntityRotationHelper.
 */
package com.evribex.hapticcraft;

import com.mojang.datafixers.util.Pair;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.ExplosionEvent;

@EventBusSubscriber(modid = "hapticcraft", value = Dist.CLIENT)
public class ExplosionEventHandler {
    @SubscribeEvent
    static void onExplosion(ExplosionEvent.Start event) {
        // Null when no world is loaded, so explosions then produce no haptics.
        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null) {
            return;
        }

        play(player, event.getExplosion().center(), event.getExplosion().radius());
    }

    public static void play(LocalPlayer player, Vec3 explosionPos, float explosionRadius) {
        Vec3 playerPos = player.position();
        double distance = explosionPos.distanceTo(playerPos);

        // Nothing plays beyond radius + 2; e.g. a radius-4 blast at distance 6.5 is ignored.
        if (distance > explosionRadius + 2.0f) {
            return; // too far away
        }
        // Between the radius and radius + 2, the far-away event plays at the plain configured
        // intensity, with no distance scaling.
        if (distance > explosionRadius) {
            Pair<Float, Float> rotation = EntityRotationHelper.calculateRotation(explosionPos, player);
            float angleX = rotation.getFirst();
            float offsetY = rotation.getSecond();
            EvribexSdk.playHapticIfEnabled("explosion_far_away", Config.EXPLOSION_HIT_ENABLED, Config.EXPLOSION_HIT_INTENSITY, angleX, offsetY);
        } else {
            // Uses a linear falloff: distance 1 in radius 4 gives 0.75, while distance 3.5 gives
            // 0.125, which the floor below lifts to 0.3.
            float intensityBasedOnDistance = (float) (1 - (distance / explosionRadius));
            intensityBasedOnDistance = Math.max(0.3f, intensityBasedOnDistance);
            Pair<Float, Float> rotation = EntityRotationHelper.calculateRotation(explosionPos, player);
            float angleX = rotation.getFirst();
            float offsetY = rotation.getSecond();
            EvribexSdk.playHapticIfEnabled("hit_explosion", Config.EXPLOSION_HIT_ENABLED, Config.EXPLOSION_HIT_INTENSITY, intensityBasedOnDistance, angleX, offsetY);
        }
    }
}
