/*
 * Fires the MELEEATTACK haptic event after a mob's doHurtTarget succeeds against a player,
 * injecting at the returns of Mob.doHurtTarget so the boolean result is readable. The attacker is
 * classified by MeleeMobType.fromEntity, the rotation pair is computed from attacker to player,
 * and these go to handleMeleeHit.
 */
package com.evribex.hapticcraft.mixin.client;

import com.evribex.hapticcraft.EntityRotationHelper;
import com.evribex.hapticcraft.HapticEvents;
import com.evribex.hapticcraft.haptics.MeleeMobType;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Mob.class)
public class MeleeAttackEntityMixin {

    @Inject(
            method = "doHurtTarget(Lnet/minecraft/server/level/ServerLevel;Lnet/minecraft/world/entity/Entity;)Z",
            at = @At(value = "RETURN")
    )
    private void meleeAttack(ServerLevel level, Entity target, CallbackInfoReturnable<Boolean> cir) {

        // A RETURN injection runs just before the method returns, and getReturnValue holds the
        // value about to be handed back.
        boolean hit = cir.getReturnValue();
        if (!hit) return; // we only care about SUCCESSFUL HITS


        // the receiver of the attack is the player
        if (!(target instanceof Player player)) {
            return;
        }

        Entity attacker = (Entity)(Object) this;

        MeleeMobType mobType = MeleeMobType.fromEntity(attacker);

        var rot = EntityRotationHelper.calculateRotation(attacker, player);
        float angleX = rot.getFirst();
        float offsetY = rot.getSecond();

        HapticEvents.MELEEATTACK.invoker().handleMeleeHit(mobType, attacker, player, angleX, offsetY);
    }
}
