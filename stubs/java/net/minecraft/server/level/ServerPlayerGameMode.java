package net.minecraft.server.level;

import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/**
 * Stand-in for the server's side of a player's actions on the world, which the server runs for the
 * actions a client sends it; each fires what the loaders hook there, with the server's level.
 */
public class ServerPlayerGameMode {
    private final ServerPlayer player;

    public ServerPlayerGameMode(ServerPlayer player) {
        this.player = player;
    }

    public void handleBlockBreakAction(BlockPos pos, Direction direction) {
        AttackBlockCallback.EVENT.invoker().interact(player, player.level(), InteractionHand.MAIN_HAND, pos, direction);
    }

    /**
     * Breaks the block with no BEFORE event or game-mode check, and gives AFTER a null block
     * entity.
     */
    public boolean destroyBlock(BlockPos pos) {
        BlockState state = player.level().getBlockState(pos);
        player.level().setBlock(pos, BlockState.AIR);
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(player.level(), player, pos, state, null);
        return !state.isAir();
    }

    public InteractionResult useItemOn(InteractionHand hand, BlockHitResult hitResult) {
        // A cancelled RightClickBlock is ignored; the Fabric callback's result is returned
        // regardless.
        NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, hand, hitResult));
        return UseBlockCallback.EVENT.invoker().interact(player, player.level(), hand, hitResult);
    }

    public InteractionResult useItem(InteractionHand hand) {
        return UseItemCallback.EVENT.invoker().interact(player, player.level(), hand);
    }
}
