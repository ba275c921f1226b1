package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.server.players.NameAndId;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** Stand-in for the client's own player; its main arm follows the options. */
public class LocalPlayer extends Player {
    public LocalPlayer(Level level, NameAndId profile) {
        super(level, profile);
    }

    @Override
    public HumanoidArm getMainArm() {
        return Minecraft.getInstance().options.mainHand().get();
    }
}
