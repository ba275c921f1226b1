package net.minecraft.world.level.block.entity;

/** Stand-in for a block's extra data, such as a chest's; the stand-in's blocks have none. */
public class BlockEntity {
}
