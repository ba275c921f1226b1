package com.evribex.hapticcraft;

import host.Example;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/** Boots the mod as the example host does, drives the game, and reads what the vest was asked to do. */
final class GameHost {
    static Minecraft minecraft;
    static LocalPlayer player;
    static ServerPlayer serverPlayer;
    static ServerLevel serverLevel;

    private GameHost() {
    }

    static void boot(boolean singleplayer) {
        // The log file outlives a test class, so calls left by an earlier class are dropped before
        // booting.
        take();
        minecraft = Example.boot();
        serverPlayer = Example.join(minecraft, singleplayer);
        player = minecraft.player;
        // On a remote server there is no server player, so a level with no server still lets tests
        // spawn server-side mobs.
        serverLevel = serverPlayer != null ? (ServerLevel) serverPlayer.level() : new ServerLevel(null);
        // Boot and join leave calls in the log; the ticks and take keep them out of every test.
        tick(2);
        take();
    }

    static void tick(int ticks) {
        Example.tick(minecraft, ticks);
    }

    /** The native calls since the last take, as the stand-in wrote them. */
    static List<String> take() {
        // EVRIBEX_LOG must be set: Path.of(null) throws a NullPointerException.
        Path log = Path.of(System.getenv("EVRIBEX_LOG"));
        try {
            // No log file means no calls; deleting it afterwards makes the next take start empty.
            List<String> lines = Files.exists(log) ? Files.readAllLines(log) : List.of();
            Files.deleteIfExists(log);
            return lines;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The events played since the last take, in order. */
    static List<String> played() {
        // Only play calls count, so stop and close calls are ignored here.
        return take().stream().filter(line -> line.startsWith("playWithStartTime")).map(line -> field(line, "eventId")).toList();
    }

    static String field(String line, String name) {
        // The value runs from "name=" to the next whitespace; the first match wins, and a missing
        // field gives null.
        Matcher matcher = Pattern.compile(name + "=(\\S*)").matcher(line);
        return matcher.find() ? matcher.group(1) : null;
    }

    /** The one line that played the event since the last take. */
    static String playOf(String event) {
        // Consumes the whole log, so other events since the last take are lost to the caller.
        List<String> lines = take().stream().filter(line -> event.equals(field(line, "eventId"))).toList();
        if (lines.size() != 1) {
            throw new AssertionError(event + " played " + lines.size() + " times");
        }
        return lines.get(0);
    }
}
