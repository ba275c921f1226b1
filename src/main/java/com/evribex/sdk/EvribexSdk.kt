/*
 * Kotlin facade over EvriBexLibrary.INSTANCE that reorders the init arguments, supplies playback
 * defaults and generates request ids.
 */
package com.evribex.sdk

import kotlin.random.Random

object EvribexSdk {
    /**
     * The fixed seed makes the generated request ids repeat the same sequence on every run.
     */
    val seededRandom = Random(42)

    fun initialize(appId: String, appKey: String, defaultConfig: String = ""): Boolean =
        EvriBexLibrary.INSTANCE.registryAndInit(appKey, appId, defaultConfig)

    fun destroy() = EvriBexLibrary.INSTANCE.wsClose()

    /**
     * The upper bound of nextInt is exclusive, so ids fall in 1..24799.
     */
    fun play(eventName: String): Int = play(eventName, seededRandom.nextInt(1, 24800))

    fun play(
        eventName: String,
        requestId: Int,
        startMillis: Int = 0,
        intensity: Float = 1f,
        duration: Float = 1f,
        angleX: Float = 0f,
        offsetY: Float = 0f,
    ): Int = EvriBexLibrary.INSTANCE.playWithStartTime(
        eventName,
        requestId,
        startMillis,
        intensity,
        duration,
        angleX,
        offsetY,
    )

    fun stop(eventName: String): Boolean = EvriBexLibrary.INSTANCE.stopByEventId(eventName)

    fun stop(): Boolean = EvriBexLibrary.INSTANCE.stopAll()
}
