package dev.welvotra.throwandesite.fabric;

import dev.welvotra.throwandesite.ThrowAndesite;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_5619;
import net.minecraft.class_953;

public final class ThrowAndesiteFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Client-only: binds class_953 as the factory for the thrown andesite entity type.
        class_5619.method_32173(ThrowAndesite.getThrownAndesiteType(), class_953::new);
        ThrowAndesiteFabric.LOGGER.info("Client bootstrap complete");
    }
}
