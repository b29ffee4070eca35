/*
 * Fabric's client entry point: it pairs the thrown andesite entity with the stock thrown-item
 * renderer and logs through the common initializer's logger.
 */
package dev.welvotra.throwandesite.fabric;

import dev.welvotra.throwandesite.ThrowAndesite;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;

public final class ThrowAndesiteFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Client-only: binds ThrownItemRenderer as the factory for the thrown andesite entity type.
        EntityRenderers.register(ThrowAndesite.getThrownAndesiteType(), ThrownItemRenderer::new);
        // Reuses the common logger, so client messages carry the same mod id as the logger name.
        ThrowAndesiteFabric.LOGGER.info("Client bootstrap complete");
    }
}
