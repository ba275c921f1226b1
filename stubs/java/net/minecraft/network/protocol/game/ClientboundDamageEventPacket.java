package net.minecraft.network.protocol.game;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.level.Level;

/** Stand-in for the packet a server sends when an entity is damaged; an id of -1 names no entity. */
public record ClientboundDamageEventPacket(int entityId, ResourceKey<DamageType> sourceType, int sourceCauseId,
                                           int sourceDirectId) {
    public DamageSource getSource(Level level) {
        return new DamageSource(sourceType, level.getEntity(sourceDirectId), level.getEntity(sourceCauseId));
    }
}
