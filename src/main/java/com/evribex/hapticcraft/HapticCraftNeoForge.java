package com.evribex.hapticcraft;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

/**
 * NeoForge constructs this once at load: it puts Config's listener on the mod bus and registers the
 * client config.
 */
@Mod(value = "hapticcraft", dist = Dist.CLIENT)
public class HapticCraftNeoForge {
    public HapticCraftNeoForge(IEventBus modEventBus, ModContainer modContainer) {
        // Registering the class rather than an instance makes the bus pick up only Config's static
        // @SubscribeEvent methods.
        modEventBus.register(Config.class);
        modContainer.registerConfig(ModConfig.Type.CLIENT, Config.SPEC);
    }
}
