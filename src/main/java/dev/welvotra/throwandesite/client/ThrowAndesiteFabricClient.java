/*
 * On client start, pairs the entity type from ThrowAndesiteFabric with class_953's constructor
 * through class_5619.method_32173, then logs that client setup finished.
 */
package dev.welvotra.throwandesite.client;

import dev.welvotra.throwandesite.ThrowAndesiteFabric;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_5619;
import net.minecraft.class_953;

public final class ThrowAndesiteFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        class_5619.method_32173(ThrowAndesiteFabric.THROWN_ANDESITE, class_953::new);
        ThrowAndesiteFabric.LOGGER.info("Client bootstrap complete");
    }
}
