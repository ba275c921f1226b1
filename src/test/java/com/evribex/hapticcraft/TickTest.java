/*
 * Boots a multiplayer game and sets the client player's state directly, then runs client ticks and
 * reads what played. Each effect here is found from a change between ticks on the client. Settle
 * runs three ticks and drains the log. Most tests first tick and take once to record a starting
 * state, then make one change and tick again. Tests undo what they change (hand option, slots,
 * water, rain, riding, item use) because the game is static and shared.
 */
package com.evribex.hapticcraft;

import static com.evribex.hapticcraft.GameHost.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Collections;
import java.util.List;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** What the client's ticks play, on a remote server. */
class TickTest {
    @BeforeAll
    static void start() {
        boot(false);
    }

    @BeforeEach
    void settle() {
        tick(3);
        take();
    }

    /**
     * Ticks and drains after filling slot 0, so the swap or inventory event the change itself
     * causes is not counted by the test.
     */
    private static void hold(Item item) {
        player.getInventory().setItem(0, new ItemStack(item, 1));
        tick(1);
        take();
    }

    @Test
    void landingOnFootAndOnAVehicle() {
        // One tick off the ground and then a landing is expected to play landing then landing2.
        player.setOnGround(false);
        tick(1);
        take();
        player.setOnGround(true);
        tick(1);
        assertEquals(List.of("landing", "landing2"), played());

        Mob horse = new Mob(EntityType.HORSE, minecraft.level);
        horse.setOnGround(false);
        player.startRiding(horse);
        tick(1);
        take();
        // While riding, the horse's own landing is expected to play mount_landing in place of the
        // player's landing events.
        horse.setOnGround(true);
        tick(1);
        assertEquals(List.of("mount_landing"), played());
        player.stopRiding();
    }

    @Test
    void swapsFollowTheMainHandMirroredForTheOffHand() {
        // With the right arm as main hand, changing the selected slot plays swap_right then
        // swap_right2. Changing the off-hand item plays the left pair.
        player.getInventory().setSelectedSlot(1);
        tick(1);
        assertEquals(List.of("swap_right", "swap_right2"), played());
        player.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(Items.SHIELD, 1));
        tick(1);
        assertEquals(List.of("swap_left", "swap_left2"), played());

        // With the left arm as main hand, a hotbar change mirrors to the left pair.
        minecraft.options.mainHand().set(HumanoidArm.LEFT);
        tick(1);
        take();
        player.getInventory().setSelectedSlot(2);
        tick(1);
        assertEquals(List.of("swap_left", "swap_left2"), played());
        minecraft.options.mainHand().set(HumanoidArm.RIGHT);
        player.getInventory().setSelectedSlot(0);
        player.setItemSlot(EquipmentSlot.OFFHAND, ItemStack.EMPTY);
    }

    @Test
    void divingAndSwimming() {
        player.setInWater(true);
        tick(1);
        // Entering water is expected to log dive_the_water twice in one tick.
        assertEquals(List.of("dive_the_water", "dive_the_water"), played());
        player.setSwimming(true);
        // Over 11 swimming ticks, swim is expected exactly once and swim2 exactly twice.
        tick(11);
        List<String> played = played();
        assertEquals(1, Collections.frequency(played, "swim"));
        assertEquals(2, Collections.frequency(played, "swim2"));
        player.setSwimming(false);
        player.setInWater(false);
    }

    @Test
    void rainPlaysOnlyUnderOpenSky() {
        minecraft.level.setRaining(true);
        // Forty rainy ticks must include at least one rain and one rain2. A stone block two above
        // the player's block position covers the sky and is expected to silence both.
        tick(40);
        assertTrue(played().containsAll(List.of("rain", "rain2")));
        minecraft.level.setBlock(player.blockPosition().above().above(), new BlockState("stone"));
        tick(40);
        assertEquals(List.of(), played());
        minecraft.level.setRaining(false);
        minecraft.level.setBlock(player.blockPosition().above().above(), BlockState.AIR);
    }

    @Test
    void damageAndHealing() {
        // Losing one health plays get_damage and get_damage2; regaining it plays heal and heal2.
        player.setHealth(19);
        tick(1);
        assertEquals(List.of("get_damage", "get_damage2"), played());
        player.setHealth(20);
        tick(1);
        assertEquals(List.of("heal", "heal2"), played());
    }

    @Test
    void fireAndLavaBurn() {
        player.setRemainingFireTicks(100);
        tick(1);
        // Burning from fire ticks logs burn twice in the tick. Standing in lava with no fire ticks
        // logs it once.
        assertEquals(List.of("burn", "burn"), played());
        player.setRemainingFireTicks(0);
        player.setInLava(true);
        tick(1);
        assertEquals(List.of("burn"), played());
        player.setInLava(false);
    }

    @Test
    void deathPlaysOncePerDeath() {
        // Zero health held for three ticks is expected to play death and death2 only once. Health
        // is then restored with a tick so later tests start alive.
        player.setHealth(0);
        tick(3);
        assertEquals(List.of("death", "death2"), played());
        player.setHealth(20);
        tick(1);
    }

    @Test
    void experienceFreezingAndElytraFlight() {
        // One level gained plays xp_pickup. Twenty frozen ticks play freeze once. Elytra flight
        // plays elytra_start on its first tick and elytra_loop once over the next nine.
        player.experienceLevel++;
        tick(1);
        assertEquals(List.of("xp_pickup"), played());
        player.setTicksFrozen(20);
        tick(20);
        assertEquals(List.of("freeze"), played());
        player.setTicksFrozen(0);
        player.setFallFlying(true);
        tick(1);
        assertEquals(List.of("elytra_start"), played());
        tick(9);
        assertEquals(List.of("elytra_loop"), played());
        player.setFallFlying(false);
    }

    @Test
    void eatingAndDrawingABow() {
        hold(Items.BREAD);
        player.startUsingItem(InteractionHand.MAIN_HAND);
        tick(1);
        // Starting to eat bread plays eat_start and eat_tick on the first tick.
        assertEquals(List.of("eat_start", "eat_tick"), played());

        hold(Items.BOW);
        player.startUsingItem(InteractionHand.MAIN_HAND);
        tick(11);
        // After eleven ticks of drawing a bow in the main hand, its single bow_draw_right is
        // expected at intensity 0.50.
        assertEquals("0.50", field(playOf("bow_draw_right"), "intensity"));
        player.stopUsingItem();
        hold(Items.AIR);
    }

    @Test
    void ridingAndMovingOnAVehicle() {
        Mob horse = new Mob(EntityType.HORSE, minecraft.level);
        player.startRiding(horse);
        // mount plays straight from startRiding, before any tick, and not again on the next tick.
        assertEquals(List.of("mount"), played());
        tick(1);
        assertFalse(played().contains("mount"));
        horse.setDeltaMovement(new Vec3(0.5, 0, 0));
        tick(9);
        // A horse moving 0.5 along x is expected to play mount_move exactly once within nine
        // ticks.
        assertEquals(List.of("mount_move"), played());
        player.stopRiding();
    }

    @Test
    void inventoryChange() {
        // A change in inventory slot 35, outside the hotbar, is expected to play inventory_change.
        player.getInventory().setItem(35, new ItemStack(Items.STONE, 1));
        tick(1);
        assertEquals(List.of("inventory_change"), played());
    }

    @Test
    void smallHealthChangesOtherFoodAndSpentExperience() {
        player.setHealth(19.9f);
        tick(1);
        take();
        // Health going from 19.9 to 19.6 is a loss of 0.3, expected to be too small for
        // get_damage2.
        player.setHealth(19.6f);
        tick(1);
        assertFalse(played().contains("get_damage2"));
        player.setHealth(20);

        hold(Items.BREAD);
        player.startUsingItem(InteractionHand.MAIN_HAND);
        tick(2);
        take();
        // Swapping bread for an apple in the middle of use and starting again is expected to play
        // eat_start anew.
        player.getInventory().setItem(0, new ItemStack(Items.APPLE, 1));
        player.startUsingItem(InteractionHand.MAIN_HAND);
        tick(1);
        assertTrue(played().contains("eat_start"));
        player.stopUsingItem();

        player.experienceLevel = 5;
        tick(1);
        take();
        // Dropping from level 5 to 2 is expected to play nothing, unlike the one-level gain that
        // plays xp_pickup.
        player.experienceLevel = 2;
        tick(1);
        assertEquals(List.of(), played());
    }
}
