package net.minecraft.server.level;

import net.minecraft.server.players.NameAndId;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;

/** Stand-in for a player as a server sees it. */
public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level, NameAndId profile) {
        super(level, profile);
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        return super.hurtServer(level, source, amount);
    }
}
