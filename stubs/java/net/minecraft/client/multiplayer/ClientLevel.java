package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

/** Stand-in for the level as the client sees it. */
public class ClientLevel extends Level {
    @Override
    public boolean isClientSide() {
        return true;
    }
}
