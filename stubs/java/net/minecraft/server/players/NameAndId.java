package net.minecraft.server.players;

import java.util.UUID;

/** Stand-in for a player's profile: id and name. */
public record NameAndId(UUID id, String name) {
}
