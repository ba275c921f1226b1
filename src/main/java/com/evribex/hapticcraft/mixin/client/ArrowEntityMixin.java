/*
 * Fires the PROJECTILEHIT haptic event when an arrow or thrown trident owned by a mob hits a
 * player, hooking the end of AbstractArrow.onHitEntity. Each filter returns early, and only after
 * all of them pass is the rotation pair from EntityRotationHelper computed and passed on with the
 * player.
 */
package com.evribex.hapticcraft.mixin.client;

import com.evribex.hapticcraft.EntityRotationHelper;
import com.evribex.hapticcraft.HapticEvents;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.entity.projectile.arrow.ThrownTrident;
import net.minecraft.world.phys.EntityHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractArrow.class)
public class ArrowEntityMixin {

    @Inject(
            method = "onHitEntity",
            at = @At("TAIL")
    )
    private void onArrowHit(EntityHitResult entityHitResult, CallbackInfo ci) {

        Entity hitEntity = entityHitResult.getEntity();


        if (!(hitEntity instanceof Player player)) {
            return;
        }

        // The cast through Object is needed because the mixin class is not an AbstractArrow at
        // compile time.
        AbstractArrow entity = (AbstractArrow)(Object)this;
        Entity shooter = entity.getOwner();

        if (!(entity instanceof Arrow) && !(entity instanceof ThrownTrident)) {
            return;
        }

        // A null owner also fails instanceof, so ownerless arrows and ones shot by players are
        // ignored.
        if (!(shooter instanceof Mob)) {
            return;
        }

        var rot = EntityRotationHelper.calculateRotation(entity, player);
        float angleX = rot.getFirst();
        float offsetY = rot.getSecond();

        HapticEvents.PROJECTILEHIT.invoker().onProjectileHit(player, angleX, offsetY);
    }
}
