/*
 * Fires the PROJECTILEHIT haptic event when a shulker bullet owned by a mob hits a player, hooking
 * the end of ShulkerBullet.onHitEntity. Hits on other entities, or from bullets whose owner is
 * null or not a Mob, return early; otherwise the rotation pair from EntityRotationHelper is sent
 * with the player.
 */
package com.evribex.hapticcraft.mixin.client;

import com.evribex.hapticcraft.EntityRotationHelper;
import com.evribex.hapticcraft.HapticEvents;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ShulkerBullet;
import net.minecraft.world.phys.EntityHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ShulkerBullet.class)
public class ShulkerBulletEntityMixin {

    @Inject(
            method = "onHitEntity",
            at = @At("TAIL")
    )
    private void onShulkerBulletHit(EntityHitResult entityHitResult, CallbackInfo ci) {

        Entity hitEntity = entityHitResult.getEntity();

        if (!(hitEntity instanceof Player player)) {
            return;
        }

        // Casting through Object yields the injected bullet; the mixin class is not a
        // ShulkerBullet at compile time.
        ShulkerBullet entity = (ShulkerBullet)(Object)this;
        Entity shooter = entity.getOwner();


        if (!(shooter instanceof Mob)) {
            return;
        }

        var rot = EntityRotationHelper.calculateRotation(entity, player);
        float angleX = rot.getFirst();
        float offsetY = rot.getSecond();

        HapticEvents.PROJECTILEHIT.invoker().onProjectileHit(player, angleX, offsetY);
    }
}
