package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityMountEvent;

/**
 * Stand-in for an entity in a level: position, facing, motion and the states the mod reads, each
 * with a setter for the host.
 */
public class Entity {
    private static int nextId;
    private final int id = nextId++;
    private final EntityType type;
    private final Level level;
    private UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private float yRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    private boolean onGround = true;
    private boolean inWater;
    private boolean underWater;
    private boolean inLava;
    private boolean swimming;
    private int remainingFireTicks;
    private int ticksFrozen;
    private Entity vehicle;

    public Entity(EntityType type, Level level) {
        this.type = type;
        this.level = level;
        // The game's constructor does not add the entity to a level; here every new entity joins
        // its level's map at once.
        level.addEntity(this);
    }

    public void tick() {
    }

    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        return false;
    }

    public boolean startRiding(Entity vehicle) {
        // Always succeeds and posts the mount event afterwards, ignoring a cancel; NeoForge posts
        // it first and a cancel stops the ride, and the game also keeps passenger lists.
        this.vehicle = vehicle;
        NeoForge.EVENT_BUS.post(new EntityMountEvent(this, vehicle, true));
        return true;
    }

    public void stopRiding() {
        if (vehicle != null) {
            NeoForge.EVENT_BUS.post(new EntityMountEvent(this, vehicle, false));
            vehicle = null;
        }
    }

    public Entity getVehicle() {
        return vehicle;
    }

    public int getId() {
        return id;
    }

    public EntityType getType() {
        return type;
    }

    public Level level() {
        return level;
    }

    public UUID getUUID() {
        return uuid;
    }

    public void setUUID(UUID uuid) {
        this.uuid = uuid;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3 position() {
        return new Vec3(x, y, z);
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(x, y, z);
    }

    public AABB getBoundingBox() {
        // Width is 0.6 for every type; the game takes each type's own width.
        return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + type.getHeight(), z + 0.3);
    }

    /** Degrees; 0 faces +Z and the angle grows clockwise seen from above. */
    public float getYRot() {
        return yRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public boolean onGround() {
        return onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    public boolean isInWater() {
        return inWater;
    }

    public void setInWater(boolean inWater) {
        this.inWater = inWater;
    }

    public boolean isUnderWater() {
        return underWater;
    }

    public void setUnderWater(boolean underWater) {
        this.underWater = underWater;
    }

    public boolean isInWaterOrRain() {
        return inWater || level.isRaining() && level.canSeeSky(blockPosition());
    }

    public boolean isInLava() {
        return inLava;
    }

    public void setInLava(boolean inLava) {
        this.inLava = inLava;
    }

    public boolean isSwimming() {
        return swimming;
    }

    public boolean isVisuallySwimming() {
        return swimming;
    }

    public void setSwimming(boolean swimming) {
        this.swimming = swimming;
    }

    public boolean fireImmune() {
        return false;
    }

    public boolean isOnFire() {
        return !fireImmune() && remainingFireTicks > 0;
    }

    public int getRemainingFireTicks() {
        return remainingFireTicks;
    }

    public void setRemainingFireTicks(int remainingFireTicks) {
        this.remainingFireTicks = remainingFireTicks;
    }

    public int getTicksFrozen() {
        return ticksFrozen;
    }

    public void setTicksFrozen(int ticksFrozen) {
        this.ticksFrozen = ticksFrozen;
    }
}
