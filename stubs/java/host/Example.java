package host;

import com.evribex.hapticcraft.ExplosionEventHandler;
import com.evribex.hapticcraft.HapticCraft;
import com.evribex.hapticcraft.HapticCraftClient;
import com.evribex.hapticcraft.HapticCraftClientEvents;
import com.evribex.hapticcraft.HapticCraftNeoForge;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.NameAndId;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.NeoForge;

/**
 * The example host, standing in for the game's launcher and its loaders: it boots the mod as they
 * do (the NeoForge @Mod class with the mod bus and its container, the @EventBusSubscriber classes on
 * the game bus, the Fabric entrypoints; the loader agent applies the mixins), then plays a short
 * singleplayer scene through the game stand-in.
 */
public final class Example {
    private Example() {
    }

    public static Minecraft boot() {
        Minecraft minecraft = new Minecraft();
        IEventBus modBus = BusBuilder.builder().build();
        new HapticCraftNeoForge(modBus, new ModContainer("hapticcraft", modBus));
        NeoForge.EVENT_BUS.register(HapticCraftClientEvents.class);
        NeoForge.EVENT_BUS.register(ExplosionEventHandler.class);
        HapticCraft.INSTANCE.onInitialize();
        HapticCraftClient.INSTANCE.onInitializeClient();
        return minecraft;
    }

    /** Joins a world: the client's level and player, and for singleplayer the integrated server's player. */
    public static ServerPlayer join(Minecraft minecraft, boolean singleplayer) {
        NameAndId profile = new NameAndId(UUID.randomUUID(), "Player");
        IntegratedServer server = singleplayer ? new IntegratedServer(profile) : null;
        minecraft.setSingleplayerServer(server);
        minecraft.level = new Level();
        minecraft.player = new LocalPlayer(minecraft.level, profile);
        return singleplayer ? new ServerPlayer(new ServerLevel(server), profile) : null;
    }

    public static void main(String[] args) {
        Minecraft minecraft = boot();
        ServerPlayer serverPlayer = join(minecraft, true);
        ServerLevel serverLevel = (ServerLevel) serverPlayer.level();
        LocalPlayer player = minecraft.player;
        step(minecraft, "a few ticks on the ground", 3);

        player.setOnGround(false);
        step(minecraft, "a jump", 1);
        player.setOnGround(true);
        step(minecraft, "a landing", 1);

        Mob skeleton = new Mob(EntityType.SKELETON, serverLevel);
        skeleton.setPos(-8, 0, 0);
        Arrow arrow = new Arrow(serverLevel);
        arrow.setOwner(skeleton);
        arrow.setPos(-0.5, 1.2, 0);
        arrow.onHit(new EntityHitResult(serverPlayer));
        step(minecraft, "a skeleton's arrow from the right", 1);

        Mob zombie = new Mob(EntityType.ZOMBIE, serverLevel);
        zombie.setPos(0, 0, -1);
        zombie.doHurtTarget(serverLevel, serverPlayer);
        step(minecraft, "a zombie's hit from behind", 1);

        Creeper creeper = new Creeper(serverLevel);
        creeper.setPos(1.5, 0, 1);
        creeper.explodeCreeper();
        step(minecraft, "a creeper exploding nearby", 1);

        System.out.println("-- the client stopping");
        minecraft.stop();
    }

    private static void step(Minecraft minecraft, String name, int ticks) {
        System.out.println("-- " + name);
        for (int i = 0; i < ticks; i++) {
            minecraft.tick();
        }
    }
}
