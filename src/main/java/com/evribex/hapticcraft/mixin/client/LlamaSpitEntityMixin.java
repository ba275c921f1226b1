package com.evribex.hapticcraft.mixin.client;

import com.evribex.hapticcraft.EntityRotationHelper;
import com.evribex.hapticcraft.HapticEvents;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.LlamaSpit;
import net.minecraft.world.phys.EntityHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Llama spit shares the generic PROJECTILEHIT event rather than having its own.
 */
@Mixin(LlamaSpit.class)
public class LlamaSpitEntityMixin {

    @Inject(
            method = "onHitEntity",
            at = @At("TAIL")
    )
    private void onLlamaSpit(EntityHitResult entityHitResult, CallbackInfo ci) {

        Entity hitEntity = entityHitResult.getEntity();

        if (!(hitEntity instanceof Player player)) {
            return;
        }

        LlamaSpit entity = (LlamaSpit)(Object)this;
        Entity shooter = entity.getOwner();

        // An owner that is not a Mob, or is null, means no event; this covers spit from
        // player-ridden llamas only if the owner is still a Mob.
        if (!(shooter instanceof Mob)) {
            return;
        }

        // The angle comes from where the spit is at impact, relative to the player.
        var rot = EntityRotationHelper.calculateRotation(entity, player);
        float angleX = rot.getFirst();
        float offsetY = rot.getSecond();

        HapticEvents.PROJECTILEHIT.invoker().onProjectileHit(player, angleX, offsetY);
    }
}
