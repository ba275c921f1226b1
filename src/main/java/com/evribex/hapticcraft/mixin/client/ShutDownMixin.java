/*
 * Releases the haptic SDK by calling EvribexSdk.destroy at the head of the client's stop method,
 * so cleanup runs before the game's own shutdown steps.
 */
package com.evribex.hapticcraft.mixin.client;

import com.evribex.hapticcraft.EvribexSdk;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Minecraft.class)
public class ShutDownMixin {

    @Inject(method = "stop", at = @At("HEAD"))
    private void onStop(CallbackInfo info) {
        EvribexSdk.destroy();
    }
}
