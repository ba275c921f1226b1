/*
 * Listener shape for ITEM_HOLD_EVENT, receiving the player who holds the item.
 */
package com.evribex.hapticcraft

import net.minecraft.world.entity.player.Player

fun interface ItemHoldCallback {
    fun onHold(player: Player)
}
