package host;

import com.evribex.hapticcraft.ExplosionEventHandler;
import com.evribex.hapticcraft.HapticCraft;
import com.evribex.hapticcraft.HapticCraftClient;
import com.evribex.hapticcraft.HapticCraftClientEvents;
import com.evribex.hapticcraft.HapticCraftNeoForge;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.NameAndId;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.projectile.arrow.Arrow;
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

    /**
     * Unlike a real launch, which runs one loader, boot runs the NeoForge constructor and bus
     * registrations and also the Fabric entrypoints on the same game.
     */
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
        minecraft.level = new ClientLevel();
        minecraft.player = new LocalPlayer(minecraft.level, profile);
        return singleplayer ? new ServerPlayer(new ServerLevel(server), profile) : null;
    }

    public static void main(String[] args) {
        Minecraft minecraft = boot();
        ServerPlayer serverPlayer = join(minecraft, true);
        ServerLevel serverLevel = (ServerLevel) serverPlayer.level();
        LocalPlayer player = minecraft.player;
        step("a few ticks on the ground");
        tick(minecraft, 3);

        step("a jump and a landing");
        player.setOnGround(false);
        tick(minecraft, 1);
        player.setOnGround(true);
        tick(minecraft, 1);

        step("a skeleton's arrow from the right");
        Mob skeleton = new Mob(EntityType.SKELETON, serverLevel);
        skeleton.setPos(-8, 0, 0);
        Arrow arrow = new Arrow(serverLevel);
        arrow.setOwner(skeleton);
        arrow.setPos(-0.5, 1.2, 0);
        arrow.onHit(new EntityHitResult(serverPlayer));
        tick(minecraft, 1);

        step("a zombie's hit from behind");
        Mob zombie = new Mob(EntityType.ZOMBIE, serverLevel);
        zombie.setPos(0, 0, -1);
        zombie.doHurtTarget(serverLevel, serverPlayer);
        tick(minecraft, 1);

        step("a creeper exploding nearby");
        Creeper creeper = new Creeper(serverLevel);
        creeper.setPos(1.5, 0, 1);
        creeper.explodeCreeper();
        tick(minecraft, 1);

        step("the client stopping");
        minecraft.stop();
    }

    private static void step(String name) {
        System.out.println("-- " + name);
    }

    public static void tick(Minecraft minecraft, int ticks) {
        for (int i = 0; i < ticks; i++) {
            minecraft.tick();
        }
    }
}
