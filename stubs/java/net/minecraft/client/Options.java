package net.minecraft.client;

import net.minecraft.world.entity.HumanoidArm;

/** Stand-in for the client's options: the main hand. */
public class Options {
    private final OptionInstance<HumanoidArm> mainHand = new OptionInstance<>(HumanoidArm.RIGHT);

    public OptionInstance<HumanoidArm> mainHand() {
        return mainHand;
    }
}
