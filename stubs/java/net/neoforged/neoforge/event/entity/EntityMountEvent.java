package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.Event;

/** Stand-in for NeoForge's mount event, posted by Entity.startRiding and stopRiding. */
public class EntityMountEvent extends Event {
    /**
     * This stub does not implement ICancellableEvent, unlike NeoForge's EntityMountEvent, which
     * can be cancelled.
     */
    private final Entity entity;
    private final Entity vehicle;
    private final boolean mounting;

    public EntityMountEvent(Entity entity, Entity vehicle, boolean mounting) {
        this.entity = entity;
        this.vehicle = vehicle;
        this.mounting = mounting;
    }

    public Entity getEntity() {
        return entity;
    }

    public Entity getEntityBeingMounted() {
        return vehicle;
    }

    public boolean isMounting() {
        return mounting;
    }
}
