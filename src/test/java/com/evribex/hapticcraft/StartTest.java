/*
 * Boots only the mod, with no world joined, and keeps the native calls the boot made. Tests then
 * check the registration, the generated config file, client shutdown, and the static EvribexSdk
 * play, stop and query calls. The game and the SDK are static, so what one test leaves, such as
 * the registration, carries into the others.
 */
package com.evribex.hapticcraft;

import static com.evribex.hapticcraft.GameHost.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StartTest {
    private static List<String> bootCalls;

    @BeforeAll
    static void start() {
        take();
        minecraft = host.Example.boot();
        // Captured once here, because every later take call clears the log.
        bootCalls = take();
    }

    @Test
    void bootRegistersWithTheVestAndLoadsEveryConfigKey() throws Exception {
        // Boot is expected to make exactly one native call, registryAndInit, with these apiKey and
        // workspaceId values.
        assertEquals(List.of("registryAndInit apiKey=YOUR_API_KEY workspaceId=YOUR_APP_ID"), bootCalls);
        assertTrue(Files.readString(Path.of("target/test.log")).contains("Haptic Config reloaded!"));
        String file = Files.readString(Path.of(System.getProperty("fml.gameDir"), "config", "hapticcraft-client.toml"));
        // Scans Config's source for every key passed to define or defineInRange and requires each
        // to appear as "key = " in the written file. 57 keys are expected, so adding or removing a
        // key means updating the count.
        Matcher keys = Pattern.compile("define(?:InRange)?\\(\"(\\w+)\"")
                .matcher(Files.readString(Path.of("src/main/java/com/evribex/hapticcraft/Config.java")));
        int count = 0;
        for (; keys.find(); count++) {
            assertTrue(file.contains(keys.group(1) + " = "), keys.group(1));
        }
        assertEquals(57, count);
    }

    @Test
    void stoppingTheClientClosesTheConnection() {
        minecraft.stop();
        // One client stop is expected to log wsClose twice.
        assertEquals(List.of("wsClose", "wsClose"), take());
    }

    @Test
    void callersStopAndQueryThroughTheSdk() {
        EvribexSdk.stop();
        assertFalse(EvribexSdk.isPlaying());
        // After play with request id 3, queries by event name and by that id report it playing.
        // Stopping by name returns true and clears it.
        EvribexSdk.play("swim", 3, 0, 1f, 1f, 0f, 0f);
        assertTrue(EvribexSdk.isPlaying());
        assertTrue(EvribexSdk.isPlaying("swim"));
        assertFalse(EvribexSdk.isPlaying("rain"));
        assertTrue(EvribexSdk.isPlaying(3));
        assertFalse(EvribexSdk.isPlaying(4));
        assertTrue(EvribexSdk.stop("swim"));
        assertFalse(EvribexSdk.isPlaying(3));
    }

    @Test
    void playReturnsMinusOneWhileTheVestRefusesTheRegistration() {
        try {
            // An empty API key makes initialize return false, after which play gives -1 and stop
            // gives false.
            assertFalse(EvribexSdk.initialize("YOUR_APP_ID", "", ""));
            assertEquals(-1, EvribexSdk.play("landing"));
            assertFalse(EvribexSdk.stop("landing"));
        } finally {
            // Re-registers with the working key even if an assertion failed, so later calls see a
            // registered SDK. After that, play returns the id it was given, 7.
            EvribexSdk.initialize("YOUR_APP_ID", "YOUR_API_KEY", "");
        }
        assertEquals(7, EvribexSdk.play("landing", 7, 0, 1f, 1f, 0f, 0f));
    }

    @Test
    void requestIdsAreStablePerKey() {
        // requestID is expected to give distinct ids for distinct keys and the same id on a repeat
        // call.
        int melee = HapticRequestIDGenerator.INSTANCE.requestID("MELEEATTACK");
        int projectile = HapticRequestIDGenerator.INSTANCE.requestID("PROJECTILEHIT");
        assertNotEquals(melee, projectile);
        assertEquals(melee, HapticRequestIDGenerator.INSTANCE.requestID("MELEEATTACK"));
        assertEquals(projectile, HapticRequestIDGenerator.INSTANCE.requestID("PROJECTILEHIT"));
    }
}
