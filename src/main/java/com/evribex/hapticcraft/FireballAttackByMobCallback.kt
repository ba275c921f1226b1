/*
 * Functional interface that takes a player, a horizontal angle and a vertical offset, so a lambda
 * can implement it.
 */
package com.evribex.hapticcraft

import net.minecraft.world.entity.player.Player

public fun interface FireballAttackByMobCallback {
    fun onFireballHit(player: Player, angleX: Float, offsetY: Float)
}
