package net.minecraft.network.protocol.game;

import net.minecraft.world.phys.Vec3;

/** Stand-in for the packet a server sends for an explosion. */
public record ClientboundExplodePacket(Vec3 center, float radius) {
}
