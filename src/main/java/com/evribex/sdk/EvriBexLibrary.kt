/*
 * Binds a native haptics library through JNA, and EvribexSdk wraps each of its methods.
 */
package com.evribex.sdk

import com.sun.jna.Library
import com.sun.jna.Native

interface EvriBexLibrary : Library {

    /**
     * The API key comes before the workspace id here, the reverse of EvribexSdk.initialize.
     */
    fun registryAndInit(sdkAPIKey: String, workspaceId: String, initJsonMessage: String): Boolean

    fun wsClose()

    fun stopAll(): Boolean

    fun stopByEventId(eventName: String): Boolean

    /**
     * EvribexSdk.play passes the event name as key.
     */
    fun playWithStartTime(
        key: String?,
        requestId: Int,
        startMillis: Int,
        intensity: Float,
        duration: Float,
        angleX: Float,
        offsetY: Float,
    ): Int

    companion object {
        /**
         * Loaded when the companion is first used, so a missing library makes that first use
         * throw.
         */
        val INSTANCE: EvriBexLibrary = Native.load(
            "native/evribex_library",
            EvriBexLibrary::class.java,
        )
    }
}
