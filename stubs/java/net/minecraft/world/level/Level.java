package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.ExplosionEvent;

/** Stand-in for a level: its entities, the blocks a host places, rain, and explosions. */
public class Level {
    private final Map<Integer, Entity> entities = new HashMap<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private boolean raining;

    public void addEntity(Entity entity) {
        entities.put(entity.getId(), entity);
    }

    public Entity getEntity(int id) {
        return entities.get(id);
    }

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, BlockState.AIR);
    }

    public void setBlock(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
    }

    /** True when no block stands at or above the position. */
    public boolean canSeeSky(BlockPos pos) {
        return blocks.entrySet().stream().noneMatch(block -> !block.getValue().isAir() && block.getKey().x() == pos.x()
                && block.getKey().z() == pos.z() && block.getKey().y() >= pos.y());
    }

    public boolean isClientSide() {
        return false;
    }

    public boolean isRaining() {
        return raining;
    }

    public void setRaining(boolean raining) {
        this.raining = raining;
    }

    /** Posts ExplosionEvent.Start and, unless a listener cancels it, runs the explosion. */
    public Explosion explode(Entity source, double x, double y, double z, float radius) {
        Explosion explosion = new Explosion(x, y, z, radius);
        if (!NeoForge.EVENT_BUS.post(new ExplosionEvent.Start(explosion)).isCanceled()) {
            explosion.explode();
        }
        return explosion;
    }
}
