/*
 * Fabric mod entry point that provides a shared SLF4J logger; initialization does no work.
 */
package com.evribex.hapticcraft

import net.fabricmc.api.ModInitializer
import org.slf4j.Logger
import org.slf4j.LoggerFactory

object HapticCraft : ModInitializer {
    /**
     * JvmField exposes LOGGER to Java as a static field with no getter.
     */
    @JvmField
    val LOGGER: Logger = LoggerFactory.getLogger("hapticcraft")

    override fun onInitialize() {
    }
}
