/*
 * Fires the PROJECTILEHIT haptic event when a thrown potion owned by a mob lands on a player,
 * hooking the end of AbstractThrownPotion.onHit. Since onHit takes any HitResult, the hook first
 * keeps only entity hits, then applies the player and owner checks before sending the rotation
 * pair from EntityRotationHelper.
 */
package com.evribex.hapticcraft.mixin.client;

import com.evribex.hapticcraft.EntityRotationHelper;
import com.evribex.hapticcraft.HapticEvents;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.throwableitemprojectile.AbstractThrownPotion;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractThrownPotion.class)
public class ThrowPotionEntityMixin {

    @Inject(
            method = "onHit",
            at = @At("TAIL")
    )
    private void onPotionCollision(HitResult hitResult, CallbackInfo ci) {

        // Block hits and misses arrive as other HitResult types and end here without an event.
        if (!(hitResult instanceof EntityHitResult entityHitResult)) {
            return;
        }

        Entity hitEntity = entityHitResult.getEntity();

        if (!(hitEntity instanceof Player player)) {
            return;
        }

        AbstractThrownPotion entity = (AbstractThrownPotion)(Object)this;
        Entity shooter = entity.getOwner();

        // A null owner fails instanceof, so ownerless potions send nothing.
        if (!(shooter instanceof Mob)) {
            return;
        }

        var rot = EntityRotationHelper.calculateRotation(entity, player);
        float angleX = rot.getFirst();
        float offsetY = rot.getSecond();

        HapticEvents.PROJECTILEHIT.invoker().onProjectileHit(player, angleX, offsetY);
    }
}
