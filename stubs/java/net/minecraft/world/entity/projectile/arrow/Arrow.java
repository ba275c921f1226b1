/*
 * Hits do a flat 2 damage, not speed-scaled.
 */
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** Stand-in for a plain arrow. */
public class Arrow extends AbstractArrow {
    public Arrow(Level level) {
        super(EntityType.ARROW, level);
    }
}
