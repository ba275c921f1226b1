package net.minecraft.client;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.server.IntegratedServer;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

/**
 * Stand-in for the game client. The host constructs it, joins a world by setting level and player
 * (and the singleplayer server, if any), and drives it with tick() and the game mode's actions.
 */
public class Minecraft {
    private static Minecraft instance;
    public final Options options = new Options();
    public final MultiPlayerGameMode gameMode = new MultiPlayerGameMode(this);
    public ClientLevel level;
    public LocalPlayer player;
    private IntegratedServer singleplayerServer;
    private final ClientPacketListener connection = new ClientPacketListener();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public Minecraft() {
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    /** Runs the queued tasks, then one client tick between the loaders' start and end tick events. */
    public void tick() {
        for (Runnable task = tasks.poll(); task != null; task = tasks.poll()) {
            task.run();
        }
        ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(this);
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
        if (player != null) {
            player.tick();
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** The attack key; with nothing under the crosshair here, it hits nothing. */
    public boolean startAttack() {
        return false;
    }

    public void stop() {
        ClientLifecycleEvents.CLIENT_STOPPING.invoker().onClientStopping(this);
    }

    public IntegratedServer getSingleplayerServer() {
        return singleplayerServer;
    }

    public void setSingleplayerServer(IntegratedServer server) {
        singleplayerServer = server;
    }

    public boolean hasSingleplayerServer() {
        return singleplayerServer != null;
    }

    public ClientPacketListener getConnection() {
        return connection;
    }
}
