/*
 * Boots a singleplayer game once, then each test calls a client or integrated-server action and
 * checks through played which haptic events reached the log since the last take. Each settle runs
 * one tick and drains the log, so events from earlier tests or from that tick cannot leak into the
 * next assertion. Paired calls check two things: the client-side action plays its event, and the
 * integrated server's matching call adds nothing. Some actions are expected to log their event
 * twice in a row.
 */
package com.evribex.hapticcraft;

import static com.evribex.hapticcraft.GameHost.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** What the player's own actions play in singleplayer, where the integrated server runs each one too. */
class ActionTest {
    @BeforeAll
    static void start() {
        boot(true);
    }

    @BeforeEach
    void settle() {
        tick(1);
        // Without this drain, the first played() in a test would also return whatever the settling
        // tick logged.
        take();
    }

    @Test
    void attackingFollowsTheMainHand() {
        minecraft.startAttack();
        assertEquals(List.of("attack_right"), played());
        Mob zombie = new Mob(EntityType.ZOMBIE, minecraft.level);
        minecraft.gameMode.attack(player, zombie);
        assertEquals(List.of("attack_right"), played());
        // The integrated server's own attack call is expected to add nothing on top of the
        // client's.
        serverPlayer.attack(zombie);
        assertEquals(List.of(), played());
        // With the left arm as main hand, the same attack is expected to play the _left event. The
        // tick and take in between discard anything the option change itself played.
        minecraft.options.mainHand().set(HumanoidArm.LEFT);
        tick(1);
        take();
        minecraft.gameMode.attack(player, zombie);
        assertEquals(List.of("attack_left"), played());
        // Restores the right hand, because the game is static and shared, and later tests expect
        // right-hand events.
        minecraft.options.mainHand().set(HumanoidArm.RIGHT);
    }

    @Test
    void miningAndBreakingABlock() {
        BlockPos pos = new BlockPos(1, 0, 0);
        minecraft.level.setBlock(pos, new BlockState("stone"));
        minecraft.gameMode.startDestroyBlock(pos, Direction.WEST);
        assertEquals(List.of("mining_right"), played());
        serverPlayer.gameMode.handleBlockBreakAction(pos, Direction.WEST);
        assertEquals(List.of(), played());
        minecraft.gameMode.destroyBlock(pos);
        // One client destroyBlock is expected to log mining_finish_right twice.
        assertEquals(List.of("mining_finish_right", "mining_finish_right"), played());
        serverPlayer.gameMode.destroyBlock(pos);
        assertEquals(List.of(), played());
    }

    @Test
    void usingABlockAndAnItem() {
        minecraft.gameMode.useItemOn(player, InteractionHand.MAIN_HAND, new BlockHitResult());
        assertEquals(List.of("use_right", "use_right"), played());
        serverPlayer.gameMode.useItemOn(InteractionHand.MAIN_HAND, new BlockHitResult());
        assertEquals(List.of(), played());
        minecraft.gameMode.useItem(player, InteractionHand.OFF_HAND);
        assertEquals(List.of("use_left"), played());
        serverPlayer.gameMode.useItem(InteractionHand.OFF_HAND);
        assertEquals(List.of(), played());
    }

    @Test
    void droppingAndEquipping() {
        player.drop(new ItemStack(Items.STONE, 1), false);
        assertEquals(List.of("drop_item"), played());
        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.IRON_HELMET, 1));
        assertEquals(List.of("equip_head", "equip_head"), played());
        player.setItemSlot(EquipmentSlot.FEET, new ItemStack(Items.IRON_BOOTS, 1));
        assertEquals(List.of("equip_feet", "equip_feet"), played());
    }
}
