package net.minecraft.server;

/** Stand-in for a game server (a remote one, or the base of the integrated one). */
public class MinecraftServer {
}
