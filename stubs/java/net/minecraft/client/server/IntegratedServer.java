package net.minecraft.client.server;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.players.NameAndId;

/** Stand-in for the singleplayer server that runs inside the client, owned by the local player. */
public class IntegratedServer extends MinecraftServer {
    private final NameAndId owner;

    public IntegratedServer(NameAndId owner) {
        this.owner = owner;
    }

    public boolean isSingleplayerOwner(NameAndId profile) {
        return owner.equals(profile);
    }
}
