/*
 * Functional interface that receives the exploding Creeper, so a lambda can implement it.
 */
package com.evribex.hapticcraft

import net.minecraft.world.entity.monster.Creeper

public fun interface CreeperExplodeCallback {
    fun onExplode(creeper: Creeper)
}
