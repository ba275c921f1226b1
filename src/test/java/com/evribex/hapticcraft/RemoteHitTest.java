/*
 * Boots a multiplayer game, where no integrated server exists. Hits reach the client either
 * through entity calls on the local player or through explosion and damage-event packets handed to
 * the connection. One skeleton at (-10, 0, 10) owns every projectile. Each settle heals the player
 * to 20 and drains the log. Directional checks read angleX, which RulesTest fixes at 0 for +z and
 * 90 for -x when the player is unrotated.
 */
package com.evribex.hapticcraft;

import static com.evribex.hapticcraft.GameHost.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.network.protocol.game.ClientboundDamageEventPacket;
import net.minecraft.network.protocol.game.ClientboundExplodePacket;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.LlamaSpit;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ShulkerBullet;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.entity.projectile.arrow.ThrownTrident;
import net.minecraft.world.entity.projectile.hurtingprojectile.LargeFireball;
import net.minecraft.world.entity.projectile.throwableitemprojectile.AbstractThrownPotion;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Being hit on a remote server: the client's own hooks and the server's packets. */
class RemoteHitTest {
    private static Mob skeleton;

    @BeforeAll
    static void start() {
        boot(false);
        skeleton = new Mob(EntityType.SKELETON, minecraft.level);
        skeleton.setPos(-10, 0, 10);
    }

    @BeforeEach
    void settle() {
        player.setHealth(20);
        tick(1);
        take();
    }

    /**
     * Sets the skeleton as owner and puts the projectile at height 1 before it hits the local
     * player. It returns what played at once, without ticking.
     */
    private static List<String> hit(Projectile projectile, double x, double z) {
        projectile.setOwner(skeleton);
        projectile.setPos(x, 1, z);
        projectile.onHit(new EntityHitResult(player));
        return played();
    }

    @Test
    void aMobsMeleeHit() {
        Mob zombie = new Mob(EntityType.ZOMBIE, serverLevel);
        zombie.setPos(-1, 0, 1);
        zombie.doHurtTarget(serverLevel, player);
        // A zombie at (-1, 0, 1) lies halfway between +z at 0 and -x at 90, so 45.0 is expected.
        assertEquals("45.0", field(playOf("hit_melee"), "angleX"));
    }

    @Test
    void eachMobProjectile() {
        List<String> once = List.of("hit_projectile2", "hit_projectile");
        assertEquals(once, hit(new Arrow(minecraft.level), 0, 1));
        // Of these projectiles, only the trident is expected to add a second hit_projectile.
        assertEquals(List.of("hit_projectile2", "hit_projectile", "hit_projectile"), hit(new ThrownTrident(minecraft.level), 0, 1));
        assertEquals(once, hit(new LlamaSpit(minecraft.level), 0, 1));
        assertEquals(once, hit(new ShulkerBullet(minecraft.level), 0, 1));
        assertEquals(once, hit(new LargeFireball(minecraft.level), 0, 1));
        assertEquals(once, hit(new AbstractThrownPotion(minecraft.level), 0, 1));
    }

    @Test
    void theShieldBlocksProjectilesWithinItsArc() {
        player.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(Items.SHIELD, 1));
        player.startUsingItem(InteractionHand.OFF_HAND);
        List<String> blocked = List.of("block_left2", "block_left");
        List<String> notBlocked = List.of("hit_projectile2", "block_left");
        // Each arrow sits two blocks away at the given angle; -2 sin and 2 cos match the layout
        // where 0 is +z and 90 is -x. At 0, 70 and 290 the off-hand shield is expected to block.
        for (int angle : new int[] {0, 70, 290}) {
            assertEquals(blocked, hit(new Arrow(minecraft.level), -2 * Math.sin(Math.toRadians(angle)), 2 * Math.cos(Math.toRadians(angle))));
        }
        // At 85, 180 and 275 the arrow gets past the shield as hit_projectile2, though block_left
        // is still expected after it.
        for (int angle : new int[] {85, 180, 275}) {
            assertEquals(notBlocked, hit(new Arrow(minecraft.level), -2 * Math.sin(Math.toRadians(angle)), 2 * Math.cos(Math.toRadians(angle))));
        }
        player.stopUsingItem();
        player.setItemSlot(EquipmentSlot.OFFHAND, ItemStack.EMPTY);

        Arrow unowned = new Arrow(minecraft.level);
        // An arrow with no owner and no position set is expected to play nothing.
        unowned.onHit(new EntityHitResult(player));
        assertEquals(List.of(), played());
    }

    @Test
    void explosionAndDamagePackets() {
        // An explosion packet at x=1 lies on the player's +x side, expected as 270.0.
        minecraft.getConnection().handleExplosion(new ClientboundExplodePacket(new Vec3(1, 0, 0), 4f));
        assertEquals("270.0", field(playOf("hit_explosion"), "angleX"));

        Arrow arrow = new Arrow(minecraft.level);
        arrow.setPos(-1, 1, 0);
        // The packet names the arrow as the direct entity. Its position at x=-1 gives 90.0, not
        // the 45.0 of the skeleton that caused it.
        minecraft.getConnection().handleDamageEvent(new ClientboundDamageEventPacket(player.getId(), DamageTypes.MOB_PROJECTILE,
                skeleton.getId(), arrow.getId()));
        assertEquals("90.0", field(playOf("hit_projectile2"), "angleX"));
        // With the skeleton as both cause and direct entity, a mob attack plays hit_melee2 from
        // the skeleton's side, 45.0.
        minecraft.getConnection().handleDamageEvent(new ClientboundDamageEventPacket(player.getId(), DamageTypes.MOB_ATTACK,
                skeleton.getId(), skeleton.getId()));
        assertEquals("45.0", field(playOf("hit_melee2"), "angleX"));
    }

    @Test
    void explosionIntensityFallsWithDistanceThenGoesFarThenSilent() {
        // Power-4 explosions at distances 1, 2 and 3.5 are expected to read 0.75, 0.50 and 0.30.
        // At 5.5 the event switches to explosion_far_away at 1.00, and at 6.5 nothing plays.
        String[][] cases = {{"1", "hit_explosion", "0.75"}, {"2", "hit_explosion", "0.50"}, {"3.5", "hit_explosion", "0.30"},
                {"5.5", "explosion_far_away", "1.00"}};
        for (String[] c : cases) {
            minecraft.getConnection().handleExplosion(new ClientboundExplodePacket(new Vec3(0, 0, Double.parseDouble(c[0])), 4f));
            assertEquals(c[2], field(playOf(c[1]), "intensity"), c[0]);
        }
        minecraft.getConnection().handleExplosion(new ClientboundExplodePacket(new Vec3(0, 0, 6.5), 4f));
        assertEquals(List.of(), played());
    }
}
