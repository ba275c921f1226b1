package com.evribex.hapticcraft;

import java.util.Random;

import net.neoforged.neoforge.common.ModConfigSpec;

public class EvribexSdk {
    /**
     * The fixed seed makes the request ID sequence repeat on every launch, so IDs are only unique
     * within one run and can recur after 24799 draws.
     */
    private static final Random seededRandom = new Random(42);
    private static final EvriBexLibrary HAPTICS = EvriBexLibrary.INSTANCE;
    private static boolean initialized = false;

    private EvribexSdk() {
    }

    /**
     * Initialize the evriBex SDK with application credentials.
     * This must be called before any haptic playback operations.
     *
     * @param appId         Your application's ID
     * @param appKey        Your application's key
     * @param defaultConfig The default haptic configuration
     * @return true if initialization was successful, false otherwise
     */
    public static boolean initialize(String appId, String appKey, String defaultConfig) {
        // The native call takes the key before the application ID, the reverse of this method's
        // own parameter order, so the two arguments are swapped here on purpose.
        initialized = HAPTICS.registryAndInit(appKey, appId, defaultConfig);
        return initialized;
    }

    /**
     * Closing does not reset initialized, so later play calls still go to native code after
     * destroy.
     */
    public static void destroy() {
        HAPTICS.wsClose();
    }

    /**
     * Play a haptic event with default settings.
     *
     * @param eventName The name of the registered haptic event
     * @return The result of the native play call, or -1 if SDK not initialized
     */
    public static int play(String eventName) {
        if (!initialized) {
            return -1;
        }
        // advances the random sequence before the delegated call draws its own request ID
        seededRandom.nextInt(1, 24800);
        return play(eventName, 0, 1f, 1f, 0f, 0f);
    }

    /**
     * Play a haptic event with full control over playback parameters.
     *
     * @param eventName        The name of the registered haptic event
     * @param startTimeMillis  Start time delay in milliseconds
     * @param intensity        Intensity multiplier, scaled by the master intensity
     * @param durationScale    Duration scaling factor
     * @param offsetAngleX     Rotation angle offset in degrees
     * @param verticalOffsetY  Vertical position offset
     * @return The result of the native play call, or -1 if SDK not initialized
     */
    public static int play(String eventName, int startTimeMillis, float intensity, float durationScale,
                           float offsetAngleX, float verticalOffsetY) {
        if (!initialized) {
            return -1;
        }
        // nextInt(1, 24800) gives IDs from 1 to 24799 inclusive, so no request ever gets ID 0 or a
        // negative ID.
        return play(eventName, seededRandom.nextInt(1, 24800), startTimeMillis, intensity, durationScale,
                offsetAngleX, verticalOffsetY);
    }

    /**
     * Play a haptic event under the caller's request ID.
     *
     * @param requestId The ID of the haptic event requested to play
     * @return The result of the native play call, or -1 if SDK not initialized
     */
    public static int play(String eventName, int requestId, int startTimeMillis, float intensity,
                           float durationScale, float offsetAngleX, float verticalOffsetY) {
        if (!initialized) {
            return -1;
        }
        // The master intensity is read on every play, so a config reload applies to the next event
        // without a restart.
        float masterIntensity = Config.MASTER_INTENSITY.get().floatValue();
        // The intensity is the caller's value times master, for example 1.5 times 2.0 gives 3.0;
        // nothing here clamps the product, so the native side gets the unclamped value.
        return HAPTICS.playWithStartTime(eventName, requestId,
                startTimeMillis, masterIntensity * intensity, durationScale,
                offsetAngleX, verticalOffsetY);
    }

    /**
     * Stop a specific haptic event by name.
     *
     * @param eventName The name of the event to stop
     * @return true if the event was stopped successfully
     */
    public static boolean stop(String eventName) {
        if (!initialized) {
            // Among these guards only this one logs; the other methods fail quietly.
            System.err.println("evribex SDK not initialized");
            return false;
        }
        return HAPTICS.stopByEventId(eventName);
    }

    /**
     * Stop all currently playing haptic events.
     */
    public static void stop() {
        if (!initialized) {
            return;
        }
        HAPTICS.stopAll();
    }

    /**
     * Check if a specific haptic event is currently playing.
     *
     * @param eventName The name of the event to check
     * @return true if the event is currently playing
     */
    public static boolean isPlaying(String eventName) {
        if (!initialized) {
            return false;
        }
        return HAPTICS.isPlayingByEventId(eventName);
    }

    /**
     * Check if a haptic with a specific request ID is currently playing.
     *
     * @param requestId The request ID to check
     * @return true if the haptic is currently playing
     */
    public static boolean isPlaying(int requestId) {
        if (!initialized) {
            return false;
        }
        return HAPTICS.isPlayingByRequestId(requestId);
    }

    /**
     * Check if any haptic is currently playing.
     *
     * @return true if at least one haptic is playing
     */
    public static boolean isPlaying() {
        if (!initialized) {
            return false;
        }
        return HAPTICS.isPlaying();
    }

    /**
     * Play a haptic event if the corresponding config option is enabled.
     * Convenience method to check config and intensity.
     *
     * @param eventName The event name
     * @param enabledConfig The config boolean that controls if this haptic is enabled
     * @param intensityConfig The config double that controls the haptic intensity
     */
    public static void playHapticIfEnabled(String eventName,
                                          ModConfigSpec.BooleanValue enabledConfig,
                                          ModConfigSpec.DoubleValue intensityConfig) {
        // The enabled check comes before the initialized check inside play, so a disabled event
        // never draws a request ID.
        if (enabledConfig.get()) {
            float hapticIntensity = intensityConfig.get().floatValue();
            // The config value goes through as is, and play later multiplies it by the master
            // intensity.
            play(eventName, 0, hapticIntensity, 1f, 0f, 0f);
        }
    }

    /**
     * Play a haptic event with custom intensity multiplier if the corresponding config option is enabled.
     *
     * @param eventName The event name
     * @param enabledConfig The config boolean that controls if this haptic is enabled
     * @param intensityConfig The config double that controls the haptic intensity
     * @param additionalMultiplier Additional intensity multiplier applied on top of the config values
     */
    public static void playHapticIfEnabled(String eventName,
                                          ModConfigSpec.BooleanValue enabledConfig,
                                          ModConfigSpec.DoubleValue intensityConfig,
                                          float additionalMultiplier) {
        if (enabledConfig.get()) {
            float hapticIntensity = intensityConfig.get().floatValue();
            // For example 0.5 from config times 1.5 gives 0.75 before master scaling; a zero
            // multiplier still sends a play call at zero intensity.
            float finalIntensity = hapticIntensity * additionalMultiplier;
            play(eventName, 0, finalIntensity, 1f, 0f, 0f);
        }
    }

    /**
     * Play a haptic event with rotation if the corresponding config option is enabled.
     *
     * @param eventName The event name
     * @param enabledConfig The config boolean that controls if this haptic is enabled
     * @param intensityConfig The config double that controls the haptic intensity
     * @param rotation Rotation angle offset
     * @param offsetY Vertical offset
     */
    public static void playHapticIfEnabled(String eventName,
                                          ModConfigSpec.BooleanValue enabledConfig,
                                          ModConfigSpec.DoubleValue intensityConfig,
                                          float rotation,
                                          float offsetY) {
        if (enabledConfig.get()) {
            float hapticIntensity = intensityConfig.get().floatValue();
            play(eventName, 0, hapticIntensity, 1f, rotation, offsetY);
        }
    }

    /**
     * Play a haptic event with rotation and custom intensity multiplier if the corresponding config option is enabled.
     *
     * @param eventName The event name
     * @param enabledConfig The config boolean that controls if this haptic is enabled
     * @param intensityConfig The config double that controls the haptic intensity
     * @param additionalMultiplier Additional intensity multiplier applied on top of the config values
     * @param rotation Rotation angle offset
     * @param offsetY Vertical offset
     */
    public static void playHapticIfEnabled(String eventName,
                                          ModConfigSpec.BooleanValue enabledConfig,
                                          ModConfigSpec.DoubleValue intensityConfig,
                                          float additionalMultiplier,
                                          float rotation,
                                          float offsetY) {
        if (enabledConfig.get()) {
            float hapticIntensity = intensityConfig.get().floatValue();
            // The multiplier is applied before the master intensity, so the final value is config
            // times multiplier times master.
            float finalIntensity = hapticIntensity * additionalMultiplier;
            play(eventName, 0, finalIntensity, 1f, rotation, offsetY);
        }
    }
}
