/*
 * Boots a singleplayer game and damages the integrated server's player with mobs, arrows and
 * explosions, then checks what the client logs. Melee and arrow hits play their directional event
 * only after the next client tick; the angleX and offsetY fields give where the hit came from.
 * Block, explosion and the projectile2 events play at once. Settle heals the server player to 20
 * and drains the log before each test, so low health left by one test cannot turn the next hit
 * into a killing blow.
 */
package com.evribex.hapticcraft;

import static com.evribex.hapticcraft.GameHost.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.UUID;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.NameAndId;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.EntityHitResult;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Being hit in singleplayer, where the integrated server's player takes the damage. */
class HitTest {
    @BeforeAll
    static void start() {
        boot(true);
    }

    @BeforeEach
    void settle() {
        serverPlayer.setHealth(20);
        tick(1);
        take();
    }

    /**
     * The zombie's position, not its type, is what these tests vary to set the hit's direction.
     */
    private static Mob zombieAt(double x, double z) {
        Mob zombie = new Mob(EntityType.ZOMBIE, serverLevel);
        zombie.setPos(x, 0, z);
        return zombie;
    }

    @Test
    void aMobsMeleeHitPlaysFromItsDirectionOnTheNextTick() {
        // A zombie at z=-2, behind the unrotated player, plays nothing until the tick runs. It is
        // then expected at angleX 180.0 with offsetY 0.00.
        zombieAt(0, -2).doHurtTarget(serverLevel, serverPlayer);
        assertEquals(List.of(), played());
        tick(1);
        String hit = playOf("hit_melee");
        assertEquals("180.0", field(hit, "angleX"));
        assertEquals("0.00", field(hit, "offsetY"));
    }

    @Test
    void aShieldBlocksOnItsArm() {
        serverPlayer.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(Items.SHIELD, 1));
        serverPlayer.startUsingItem(InteractionHand.OFF_HAND);
        Mob zombie = zombieAt(0, 2);
        zombie.doHurtTarget(serverLevel, serverPlayer);
        // Holding up the off-hand shield turns the hit into block_left2 then block_left, with no
        // hit_melee.
        assertEquals(List.of("block_left2", "block_left"), played());
        serverPlayer.getInventory().setItem(0, new ItemStack(Items.SHIELD, 1));
        // With a shield in hotbar slot 0, a direct block call is expected to play only
        // block_right2.
        serverPlayer.blockUsingItem(serverLevel, zombie);
        assertEquals(List.of("block_right2"), played());
        // Clears the use state and both shields, so later tests on the shared player are hit
        // rather than blocked.
        serverPlayer.stopUsingItem();
        serverPlayer.getInventory().setItem(0, ItemStack.EMPTY);
        serverPlayer.setItemSlot(EquipmentSlot.OFFHAND, ItemStack.EMPTY);
    }

    @Test
    void aSkeletonsArrowPlaysAtOnceAndFromItsDirectionOnTheNextTick() {
        // An arrow owned by a zombie at x=-8 hits from the player's right. hit_projectile2 plays
        // at once, then hit_projectile after the tick at angleX 90.0. The arrow's height of 1.2 is
        // expected to give offsetY 0.50.
        Arrow arrow = new Arrow(serverLevel);
        arrow.setOwner(zombieAt(-8, 0));
        arrow.setPos(-0.5, 1.2, 0);
        arrow.onHit(new EntityHitResult(serverPlayer));
        assertEquals(List.of("hit_projectile2"), played());
        tick(1);
        String hit = playOf("hit_projectile");
        assertEquals("90.0", field(hit, "angleX"));
        assertEquals("0.50", field(hit, "offsetY"));
    }

    @Test
    void explosionsNearAndFar() {
        Creeper creeper = new Creeper(serverLevel);
        creeper.setPos(1, 0, 0);
        // A creeper one block away is expected to log hit_explosion three times. A power-3 blast
        // at x=4.5 logs explosion_far_away twice, and one at 5.5 logs nothing.
        creeper.explodeCreeper();
        assertEquals(List.of("hit_explosion", "hit_explosion", "hit_explosion"), played());
        serverLevel.explode(null, 4.5, 0, 0, 3f);
        assertEquals(List.of("explosion_far_away", "explosion_far_away"), played());
        serverLevel.explode(null, 5.5, 0, 0, 3f);
        assertEquals(List.of(), played());
    }

    @Test
    void integratedDamageIsDroppedOrFallsBack() {
        NameAndId profile = serverPlayer.nameAndId();
        // A second integrated server with a server player of the same profile: damage there must
        // not reach this client.
        ServerLevel otherLevel = new ServerLevel(new IntegratedServer(profile));
        new Mob(EntityType.ZOMBIE, otherLevel).doHurtTarget(otherLevel, new ServerPlayer(otherLevel, profile));
        tick(1);
        assertEquals(List.of(), played(), "damage from another server");

        zombieAt(0, 2).doHurtTarget(serverLevel, serverPlayer);
        // During the tick, the client's player is swapped for one with another profile, so the
        // pending hit belongs to someone else and is dropped. The real player is restored before
        // asserting.
        minecraft.player = new LocalPlayer(minecraft.level, new NameAndId(UUID.randomUUID(), "Other"));
        tick(1);
        minecraft.player = player;
        assertEquals(List.of(), played(), "damage for another player");

        // A zombie standing at the player's own position gives no direction, so plain get_damage
        // is expected instead of hit_melee.
        zombieAt(0, 0).doHurtTarget(serverLevel, serverPlayer);
        tick(1);
        assertEquals(List.of("get_damage"), played(), "an attacker with no direction");

        // From 2 health this hit is treated as a killing blow, which is expected to play nothing.
        serverPlayer.setHealth(2);
        zombieAt(0, 0).doHurtTarget(serverLevel, serverPlayer);
        tick(1);
        assertEquals(List.of(), played(), "a killing blow");
    }
}
