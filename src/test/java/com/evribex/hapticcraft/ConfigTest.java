/*
 * Writes a config file into its own game directory before booting a multiplayer game, so the mod
 * loads these values. It then checks one effect from the edited sections. Intensities are read
 * from the intensity field of the logged native call, formatted to two decimals.
 */
package com.evribex.hapticcraft;

import static com.evribex.hapticcraft.GameHost.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.network.protocol.game.ClientboundExplodePacket;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The config file as a player edits it: a flag set false, an intensity and the master intensity. */
class ConfigTest {
    @BeforeAll
    static void start() throws Exception {
        Path gameDir = Path.of("target/config-test-game");
        // The property and the file must be in place before boot, which registers the client
        // config.
        System.setProperty("fml.gameDir", gameDir.toString());
        Files.createDirectories(gameDir.resolve("config"));
        Files.writeString(gameDir.resolve("config/hapticcraft-client.toml"), """
                masterIntensity = 2.0
                [environment]
                landingEnabled = false
                [combat]
                explosionHitIntensity = 0.5
                [eating]
                eatEnabled = false
                [mount]
                mountIntensity = 0.5
                """);
        boot(false);
    }

    @Test
    void aDisabledEffectIsSilentAndIntensitiesScale() {
        player.setOnGround(false);
        tick(1);
        take();
        player.setOnGround(true);
        tick(1);
        List<String> calls = take();
        assertEquals(1, calls.size());
        assertEquals("landing", field(calls.get(0), "eventId"));
        // One landing call is expected, its intensity reading 2.00 under masterIntensity 2.0.
        assertEquals("2.00", field(calls.get(0), "intensity"));

        minecraft.getConnection().handleExplosion(new ClientboundExplodePacket(new Vec3(0, 0, 1), 4f));
        // The explosion at distance 1 reads 0.75 here, the same value RemoteHitTest expects with
        // no config file. Under this file, explosionHitIntensity is 0.5 and the master is 2.0.
        assertEquals("0.75", field(playOf("hit_explosion"), "intensity"));

        player.getInventory().setItem(0, new ItemStack(Items.BREAD, 1));
        tick(1);
        take();
        player.startUsingItem(InteractionHand.MAIN_HAND);
        tick(1);
        // eatEnabled = false is expected to silence the eating that TickTest sees as eat_start and
        // eat_tick.
        assertEquals(List.of(), played());
        player.startRiding(new Mob(EntityType.HORSE, minecraft.level));
        // mountIntensity 0.5 under master 2.0 is expected to read 1.00.
        assertEquals("1.00", field(playOf("mount"), "intensity"));
    }
}
