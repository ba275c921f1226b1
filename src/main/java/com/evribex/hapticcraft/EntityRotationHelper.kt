package com.evribex.hapticcraft

import com.mojang.datafixers.util.Pair
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.phys.Vec3
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object EntityRotationHelper {
    
    // Horizontal angle in degrees [0, 360) from the player's facing to the source entity,
    // and the source's height relative to the player's bounding box, clamped to [-0.5, 0.5].
    @JvmStatic
    fun calculateRotation(from: Entity, to: Player): Pair<Float, Float> = calculateRotation(from.position(), to)

    @JvmStatic
    fun calculateRotation(from: Vec3, to: Player): Pair<Float, Float> {
        val deltaX = from.x - to.x
        val deltaY = from.y - to.y
        val deltaZ = from.z - to.z
        // Zero when both entities share a position, making every direction NaN.
        val distance = sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ)
        val directionX = deltaX / distance
        val directionY = deltaY / distance
        val directionZ = deltaZ / distance
        
        val playerYaw = Math.toRadians(to.yRot.toDouble())
        // Minecraft yaw 0 faces +Z and grows clockwise, so forward is (-sin, cos).
        val forwardX = -sin(playerYaw)
        val forwardZ = cos(playerYaw)
        val forwardLength = sqrt(forwardX * forwardX + forwardZ * forwardZ)
        val normalizedForwardX = forwardX / forwardLength
        val normalizedForwardZ = forwardZ / forwardLength
        
        val dotProduct = normalizedForwardX * directionX + normalizedForwardZ * directionZ
        // Sign gives the side: with forward +Z, a source at -X (the player's right) yields 90 degrees.
        val crossProduct = normalizedForwardX * directionZ - normalizedForwardZ * directionX
        var angle = Math.toDegrees(atan2(crossProduct, dotProduct))
        // Shifts atan2's (-180, 180] result into [0, 360), e.g. -90 becomes 270.
        if (angle < 0) angle += 360
        
        val targetHeight = to.boundingBox.maxY - to.boundingBox.minY
        // Measured from the feet in player heights; a source at head level gives 1.0, clamped to
        // 0.5.
        val relativeHeight = (from.y - to.boundingBox.minY) / targetHeight
        val clampedY = relativeHeight.coerceIn(-0.5, 0.5)
        
        return Pair.of(angle.toFloat(), clampedY.toFloat())
    }
}
