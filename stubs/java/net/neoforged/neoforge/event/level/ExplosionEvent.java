package net.neoforged.neoforge.event.level;

import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;
import net.minecraft.world.level.Explosion;

/** Stand-in for NeoForge's explosion events; Level.explode posts Start before the explosion runs. */
public class ExplosionEvent extends Event {
    /**
     * Holds no level, unlike NeoForge's ExplosionEvent, which also exposes getLevel.
     */
    private final Explosion explosion;

    protected ExplosionEvent(Explosion explosion) {
        this.explosion = explosion;
    }

    public Explosion getExplosion() {
        return explosion;
    }

    public static class Start extends ExplosionEvent implements ICancellableEvent {
        public Start(Explosion explosion) {
            super(explosion);
        }
    }
}
