/*
 * Listener shape for PROJECTILEHIT, receiving the player plus the angleX and offsetY floats.
 */
package com.evribex.hapticcraft

import net.minecraft.world.entity.player.Player

fun interface ProjectileHitByMobCallback {
    fun onProjectileHit(player: Player, angleX: Float, offsetY: Float)
}
