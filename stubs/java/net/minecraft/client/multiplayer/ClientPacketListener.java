package net.minecraft.client.multiplayer;

import net.minecraft.network.protocol.game.ClientboundDamageEventPacket;
import net.minecraft.network.protocol.game.ClientboundExplodePacket;

/** Stand-in for the client's handler of what a server sends; the host hands it packets. */
public class ClientPacketListener {
    public void handleExplosion(ClientboundExplodePacket packet) {
        // The game shows the explosion's particles and sound here.
    }

    public void handleDamageEvent(ClientboundDamageEventPacket packet) {
        // The game plays the hurt animation here.
    }
}
