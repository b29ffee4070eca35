/*
 * NeoForge entry point whose constructor registers the entity types through the shared
 * Architectury code, hooks payload registration onto the mod event bus, then logs that the mod
 * started.
 */
package dev.welvotra.throwandesite.neoforge;

import com.mojang.logging.LogUtils;

import dev.welvotra.throwandesite.ThrowAndesite;
import dev.welvotra.throwandesite.architectury.ArchitecturyEntityRegistration;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;

@Mod(ThrowAndesite.MOD_ID)
public final class ThrowAndesiteNeoForge {
    static final Logger LOGGER = LogUtils.getLogger();

    public ThrowAndesiteNeoForge(IEventBus modEventBus) {
        ArchitecturyEntityRegistration.registerEntityTypes();
        ThrowAndesiteNeoForgeNetwork.register(modEventBus);
        LOGGER.info("Initialized {} on NeoForge", ThrowAndesite.MOD_ID);
    }
}
