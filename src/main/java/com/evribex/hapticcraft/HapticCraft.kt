package com.evribex.hapticcraft

import net.fabricmc.api.ModInitializer

/**
 * Fabric calls onInitialize once at load; body is empty.
 */
object HapticCraft : ModInitializer {
    override fun onInitialize() {
    }
}
