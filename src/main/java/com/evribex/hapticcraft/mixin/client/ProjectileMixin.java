package com.evribex.hapticcraft.mixin.client;

import com.evribex.hapticcraft.EvribexSdk;
import com.evribex.hapticcraft.Config;
import com.evribex.hapticcraft.EntityRotationHelper;
import com.evribex.hapticcraft.HapticCraftClientEvents;
import com.mojang.datafixers.util.Pair;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Projectile.class)
public class ProjectileMixin {

    /**
     * Runs at HEAD for every projectile hit, before the projectile's own hit handling.
     */
    @Inject(method = "onHit", at = @At("HEAD"))
    private void onProjectileHit(HitResult result, CallbackInfo ci) {
        if (result instanceof EntityHitResult entityHitResult) {
            Entity hitEntity = entityHitResult.getEntity();

            // Only a hit on the local user plays, not one on another player of a shared world.
            if (hitEntity instanceof Player player && HapticCraftClientEvents.isLocalUser(player)) {
                // A mixin class is not a Projectile at compile time, so the cast goes through
                // Object.
                Projectile projectile = (Projectile) (Object) this;

                Entity owner = projectile.getOwner();
                // Only projectiles fired by mobs give feedback; projectiles from players,
                // dispensers or with no owner are ignored.
                if (!(owner instanceof Mob)) {
                    return;
                }

                // The first value is the horizontal angle in degrees used for the blocking arc;
                // the second is a vertical offset passed on to the SDK.
                Pair<Float, Float> rotation = EntityRotationHelper.calculateRotation(projectile, player);
                float angleX = rotation.getFirst();
                float offsetY = rotation.getSecond();

                // Check if the player is blocking and holding a shield
                boolean isBlocking = player.isBlocking();
                boolean shieldInMainHand = player.getMainHandItem().getItem() instanceof ShieldItem;
                boolean shieldInOffhand = player.getOffhandItem().getItem() instanceof ShieldItem;

                // Blocking without a shield in either hand counts as an ordinary hit.
                if (isBlocking && (shieldInMainHand || shieldInOffhand)) {
                    // Check if the hit is within the blocking range
                    boolean isShieldBlocking = (angleX >= 0 && angleX <= 78) || (angleX >= 282 && angleX <= 360);

                    boolean isMainHandLeft = player.getMainArm() == HumanoidArm.LEFT;

                    // A shield in the main hand is on the main arm; in the offhand it is on the
                    // opposite arm.
                    if (isShieldBlocking) {
                        // Play the block event on the side of the arm holding the shield
                        String eventId = shieldInMainHand
                                ? (isMainHandLeft ? "block_left2" : "block_right2")
                                : (isMainHandLeft ? "block_right2" : "block_left2");
                        EvribexSdk.playHapticIfEnabled(eventId, Config.PROJECTILE_BLOCK_ENABLED, Config.PROJECTILE_BLOCK_INTENSITY, angleX, offsetY);
                    } else {
                        // If the hit is outside the blocking range, apply the regular hit_projectile2 event
                        EvribexSdk.playHapticIfEnabled("hit_projectile2", Config.PROJECTILE_HIT_ENABLED, Config.PROJECTILE_HIT_INTENSITY, angleX, offsetY);
                    }
                } else {
                    // If not blocking, apply regular projectile hit
                    EvribexSdk.playHapticIfEnabled("hit_projectile2", Config.PROJECTILE_HIT_ENABLED, Config.PROJECTILE_HIT_INTENSITY, angleX, offsetY);
                }
            }
        }
    }
}
