package com.evribex.hapticcraft;

import com.sun.jna.Library;
import com.sun.jna.Native;

/**
 * JNA binds each method of this interface by name to a native function, so renaming a method or
 * reordering its parameter types breaks the binding at call time.
 */
public interface EvriBexLibrary extends Library {
    /**
     * The native library loads when this interface is first initialized, and a load failure then
     * stops every class that touches INSTANCE from initializing.
     */
    EvriBexLibrary INSTANCE = Native.load("native/evribex_library", EvriBexLibrary.class);

    boolean registryAndInit(String apiKey, String applicationId, String defaultConfig);

    void wsClose();

    boolean stopAll();

    boolean stopByEventId(String eventId);

    /**
     * Plays a registered haptic event after a start delay.
     *
     * @param eventId      Name of the registered haptic event
     * @param requestId    The ID of the haptic event requested to play.
     * @param startTime    The start time delay of the haptic event playing in milliseconds.
     * @param intensity    The intensity of the haptic event playing.
     * @param duration     The duration time scaling of the haptic event.
     * @param offsetAngleX The rotation degree offset of the haptic event.
     * @param offsetY      The vertical offset of the haptic event playing.
     * @return the result code of the native play call
     */
    int playWithStartTime(String eventId, int requestId, int startTime, float intensity, float duration,
                          float offsetAngleX, float offsetY);


    boolean isPlayingByEventId(String eventId);

    boolean isPlayingByRequestId(int requestId);

    boolean isPlaying();
}
