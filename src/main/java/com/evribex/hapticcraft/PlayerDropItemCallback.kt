/*
 * Argument-less listener shape for DROP_ITEM, so listeners get no player or item.
 */
package com.evribex.hapticcraft

fun interface PlayerDropItemCallback {
    fun onDropItem()
}
