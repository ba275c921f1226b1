/*
 * Once explode finishes, measures the local player's distance from the blast center and plays a
 * directional haptic effect. Nothing plays beyond radius plus two blocks, a fixed far-away pattern
 * plays just outside the radius, and a distance-scaled hit plays inside it.
 */
package com.evribex.hapticcraft.mixin.client;

import com.evribex.hapticcraft.EvribexSdk;
import com.evribex.hapticcraft.Config;
import com.evribex.hapticcraft.EntityRotationHelper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Explosion.class)
public class ExplosionMixin {
    @Shadow private double x;
    @Shadow private double y;
    @Shadow private double z;
    @Shadow private float radius;

    @Inject(method = "explode", at = @At("TAIL"))
    private void onExplosion(CallbackInfo ci) {
        LocalPlayer player = Minecraft.getInstance().player;
        // Returns early when there is no local player to receive the effect.
        if (player == null) {
            return;
        }
        Vec3 explosionPos = new Vec3(x, y, z);
        Vec3 playerPos = player.position();
        double distance = explosionPos.distanceTo(playerPos);
        // With radius 4, a player 5.5 away gets the far effect, while one 6.5 away gets nothing.
        if(distance > radius + 2){
            return;
        }
        if (distance > radius) {
            var rotation = EntityRotationHelper.calculateRotation(explosionPos, player);
            // Unlike the inner hit, no distance-scaled intensity is passed here.
            EvribexSdk.playHapticIfEnabled(
                    "explosion_far_away",
                    Config.EXPLOSION_HIT_ENABLED,
                    Config.EXPLOSION_HIT_INTENSITY,
                    rotation.getFirst(),
                    rotation.getSecond()
            );
            return;
        }

        // Linear falloff: with radius 4, distance 1 gives 0.75, and distance 3 gives 0.25, which
        // is raised to 0.3.
        float intensity = (float) (1 - (distance / radius));
        intensity = Math.max(0.3f, intensity);
        var rotation = EntityRotationHelper.calculateRotation(explosionPos, player);
        EvribexSdk.playHapticIfEnabled(
                "hit_explosion",
                Config.EXPLOSION_HIT_ENABLED,
                Config.EXPLOSION_HIT_INTENSITY,
                intensity,
                rotation.getFirst(),
                rotation.getSecond()
        );
    }
}
