package net.minecraft.world.level.block.state;

/** Stand-in for a placed block's state; AIR is no block. */
public class BlockState {
    public static final BlockState AIR = new BlockState("air");
    private final String block;

    public BlockState(String block) {
        this.block = block;
    }

    public boolean isAir() {
        return block.equals("air");
    }
}
