/*
 * Unit tests, with no booted game, of two lookups on a bare Level. calculateRotation turns a
 * source position into an angle around the player and a height. MeleeMobType maps an entity's type
 * id to a melee type.
 */
package com.evribex.hapticcraft;

import static org.junit.jupiter.api.Assertions.*;

import com.evribex.hapticcraft.haptics.MeleeMobType;
import com.mojang.datafixers.util.Pair;
import java.util.UUID;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.players.NameAndId;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class RulesTest {
    private final Level level = new Level();

    /**
     * Angle and height are floats, so each is compared within 1e-3.
     */
    private static void assertRotation(float angle, float height, Pair<Float, Float> rotation) {
        assertEquals(angle, rotation.getFirst(), 1e-3);
        assertEquals(height, rotation.getSecond(), 1e-3);
    }

    @Test
    void rotationIsMeasuredFromThePlayersFacingAndHeightIsClamped() {
        LocalPlayer player = new LocalPlayer(level, new NameAndId(UUID.randomUUID(), "Player"));
        // With yaw 0, a source at +z gives 0, at -x 90, at -z 180 and at +x 270. Source heights 5
        // and -3 come back as 0.5 and -0.5, the clamp's ends; 0.45 comes back as 0.25.
        assertRotation(0, 0.25f, EntityRotationHelper.calculateRotation(new Vec3(0, 0.45, 2), player));
        assertRotation(90, 0.5f, EntityRotationHelper.calculateRotation(new Vec3(-2, 5, 0), player));
        assertRotation(180, -0.5f, EntityRotationHelper.calculateRotation(new Vec3(0, -3, -2), player));
        assertRotation(270, 0, EntityRotationHelper.calculateRotation(new Vec3(2, 0, 0), player));
        // Turning the player to yaw 90 moves the -x source from 90 to 0, so the angle is relative
        // to where the player faces.
        player.setYRot(90);
        assertRotation(0, 0, EntityRotationHelper.calculateRotation(new Vec3(-2, 0, 0), player));
    }

    @Test
    void meleeMobTypesComeFromVanillaIdsAndAnimalsOnlyThroughTheirOwnLookup() {
        Mob zombie = new Mob(EntityType.ZOMBIE, level);
        Mob hoglin = new Mob(new EntityType("hoglin", 1.4f), level);
        Mob wolf = new Mob(new EntityType("wolf", 0.85f), level);
        Mob otherZombie = new Mob(new EntityType("othermod:zombie", 1.95f), level);
        // Only plain vanilla ids match: othermod:zombie is UNKNOWN although its path is zombie.
        // wolf is found only through fromAnimalEntity, which gives null for a zombie and for
        // othermod:wolf.
        assertEquals(MeleeMobType.ZOMBIE, MeleeMobType.fromEntity(zombie));
        assertEquals(MeleeMobType.HOGLIN, MeleeMobType.fromEntity(hoglin));
        assertEquals(MeleeMobType.UNKNOWN, MeleeMobType.fromEntity(otherZombie));
        assertEquals(MeleeMobType.UNKNOWN, MeleeMobType.fromEntity(wolf));
        assertEquals(MeleeMobType.WOLF, MeleeMobType.fromAnimalEntity(wolf));
        assertNull(MeleeMobType.fromAnimalEntity(zombie));
        assertNull(MeleeMobType.fromAnimalEntity(new Mob(new EntityType("othermod:wolf", 0.85f), level)));
    }
}
