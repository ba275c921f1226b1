/*
 * Listener shape for MELEEATTACK, receiving the attacker kind, the target entity, the player, and
 * the angleX and offsetY floats.
 */
package com.evribex.hapticcraft

import com.evribex.hapticcraft.haptics.MeleeMobType

import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.player.Player

fun interface MeleeAttackByMobCallback {
    fun handleMeleeHit(
        type: MeleeMobType,
        target: Entity,
        player: Player,
        angleX: Float,
        offsetY: Float
    )
}
