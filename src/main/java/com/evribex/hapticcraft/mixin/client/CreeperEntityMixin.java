/*
 * Fires the EXPLODE haptic event with the creeper whenever Creeper.explodeCreeper begins,
 * injecting at its head so listeners run before the explosion itself.
 */
package com.evribex.hapticcraft.mixin.client;

import com.evribex.hapticcraft.HapticEvents;

import net.minecraft.world.entity.monster.Creeper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Creeper.class)
public class CreeperEntityMixin {

    @Inject(
            method = "explodeCreeper",
            at = @At("HEAD")
    )
    private void explode(CallbackInfo ci) {
        // Listeners get any exploding creeper; no player or side filter is applied here.
        Creeper creeperEntity = (Creeper)(Object)this;
        HapticEvents.EXPLODE.invoker().onExplode(creeperEntity);
    }
}
