/*
 * Fabric's common entry point: it registers the entity types, then the throw channel's server
 * receiver, then logs the mod id.
 */
package dev.welvotra.throwandesite.fabric;

import dev.welvotra.throwandesite.ThrowAndesite;
import dev.welvotra.throwandesite.architectury.ArchitecturyEntityRegistration;
import dev.welvotra.throwandesite.architectury.ArchitecturyThrowChannel;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ThrowAndesiteFabric implements ModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger(ThrowAndesite.MOD_ID);

    @Override
    public void onInitialize() {
        ArchitecturyEntityRegistration.registerEntityTypes();
        // Because this runs in common init, any server running the mod, integrated or dedicated,
        // can answer client throw requests.
        ArchitecturyThrowChannel.registerServerReceiver();
        LOGGER.info("Initialized {} on Fabric", ThrowAndesite.MOD_ID);
    }
}
