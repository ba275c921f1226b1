/*
 * Fires the PROJECTILEHIT haptic event when a thrown trident owned by a mob hits a player, hooking
 * the end of ThrownTrident.onHitEntity. Each check returns early; only a player target with a Mob
 * owner reaches the rotation pair from EntityRotationHelper, whose first and second values go to
 * onProjectileHit.
 */
package com.evribex.hapticcraft.mixin.client;

import com.evribex.hapticcraft.EntityRotationHelper;
import com.evribex.hapticcraft.HapticEvents;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.ThrownTrident;
import net.minecraft.world.phys.EntityHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ThrownTrident.class)
public class TridentEntityMixin {

    @Inject(
            method = "onHitEntity",
            at = @At("TAIL")
    )
    private void onTridentHit(EntityHitResult entityHitResult, CallbackInfo ci) {

        Entity hitEntity = entityHitResult.getEntity();

        if (!(hitEntity instanceof Player player)) {
            return;
        }

        ThrownTrident entity = (ThrownTrident)(Object)this;
        Entity shooter = entity.getOwner();


        // getOwner can return null; null fails instanceof, so ownerless tridents are ignored.
        if (!(shooter instanceof Mob)) {
            return;
        }

        var rot = EntityRotationHelper.calculateRotation(entity, player);
        float angleX = rot.getFirst();
        float offsetY = rot.getSecond();

        HapticEvents.PROJECTILEHIT.invoker().onProjectileHit(player, angleX, offsetY);
    }
}
