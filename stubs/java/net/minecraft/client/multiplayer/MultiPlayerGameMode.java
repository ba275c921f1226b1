package net.minecraft.client.multiplayer;

import net.fabricmc.fabric.api.event.client.player.ClientPlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/** Stand-in for the client's player actions on the world, each firing what the loaders hook there. */
public class MultiPlayerGameMode {
    private final Minecraft minecraft;

    public MultiPlayerGameMode(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public boolean startDestroyBlock(BlockPos pos, Direction direction) {
        return AttackBlockCallback.EVENT.invoker()
                .interact(minecraft.player, minecraft.level, InteractionHand.MAIN_HAND, pos, direction) == InteractionResult.PASS;
    }

    public boolean destroyBlock(BlockPos pos) {
        BlockState state = minecraft.level.getBlockState(pos);
        // The block always becomes air and AFTER fires even on air; in the game a waterlogged
        // block leaves its fluid and the event needs an actual removal.
        minecraft.level.setBlock(pos, BlockState.AIR);
        ClientPlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(minecraft.level, minecraft.player, pos, state);
        return !state.isAir();
    }

    public void attack(Player player, Entity target) {
        AttackEntityCallback.EVENT.invoker().interact(player, minecraft.level, InteractionHand.MAIN_HAND, target, null);
    }

    public InteractionResult useItemOn(LocalPlayer player, InteractionHand hand, BlockHitResult hitResult) {
        // Both loaders' hooks fire here; in the game only the running loader fires its own.
        NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, hand, hitResult));
        return UseBlockCallback.EVENT.invoker().interact(player, minecraft.level, hand, hitResult);
    }

    public InteractionResult useItem(Player player, InteractionHand hand) {
        return UseItemCallback.EVENT.invoker().interact(player, minecraft.level, hand);
    }
}
