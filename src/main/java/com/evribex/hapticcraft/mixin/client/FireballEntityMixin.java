/*
 * Fires the FIREBALLATTACK haptic event when a large fireball owned by a mob hits a player,
 * hooking the end of LargeFireball.onHitEntity. After the player and owner checks pass,
 * EntityRotationHelper.calculateRotation gives a pair whose first and second values are sent with
 * the player.
 */
package com.evribex.hapticcraft.mixin.client;

import com.evribex.hapticcraft.EntityRotationHelper;
import com.evribex.hapticcraft.HapticEvents;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.hurtingprojectile.LargeFireball;
import net.minecraft.world.phys.EntityHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LargeFireball.class)
public class FireballEntityMixin {

    @Inject(
            method = "onHitEntity",
            at = @At("TAIL")
    )
    private void onFireBallHit(EntityHitResult entityHitResult, CallbackInfo ci) {

        Entity hitEntity = entityHitResult.getEntity();


        if (!(hitEntity instanceof Player player)) {
            return;
        }

        LargeFireball entity = (LargeFireball)(Object)this;
        Entity shooter = entity.getOwner();

        // getOwner may be null for an ownerless fireball; null fails instanceof, so such hits and
        // player-owned fireballs send nothing.
        if (!(shooter instanceof Mob)) {
            return;
        }

        var rot = EntityRotationHelper.calculateRotation(entity, player);
        float angleX = rot.getFirst();
        float offsetY = rot.getSecond();

        HapticEvents.FIREBALLATTACK.invoker().onFireballHit(player, angleX, offsetY);
    }
}
