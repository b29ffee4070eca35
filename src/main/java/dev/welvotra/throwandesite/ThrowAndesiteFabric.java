/*
 * Sets up the mod on Fabric by building one entity type from the constants in ThrownAndesiteType,
 * registering it under the mod's namespace in onInitialize, and then giving shared code a supplier
 * for it. THROWN_ANDESITE is built when the class loads, so the same instance is ready for
 * registration here and for the client initializer.
 */
package dev.welvotra.throwandesite;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ThrowAndesiteFabric implements ModInitializer {
    /**
     * MOD_ID is both the logger name and the namespace of the registry identifier.
     */
    public static final String MOD_ID = "throwandesite";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public static final class_1299<ThrownAndesiteEntity> THROWN_ANDESITE =
            class_1299.class_1300
                    .<ThrownAndesiteEntity>method_5903(ThrownAndesiteEntity::new, class_1311.field_17715)
                    .method_17687(ThrownAndesiteType.SIZE, ThrownAndesiteType.SIZE)
                    .method_27299(ThrownAndesiteType.CLIENT_TRACKING_RANGE)
                    .method_27300(ThrownAndesiteType.UPDATE_INTERVAL)
                    .method_5905(ThrownAndesiteType.ID);

    @Override
    public void onInitialize() {
        // Registered before binding, so the type is already in the registry when shared code
        // reaches it through the supplier.
        class_2378.method_10230(
                class_7923.field_41177,
                new class_2960(MOD_ID, ThrownAndesiteType.ID),
                THROWN_ANDESITE
        );
        // The supplier returns the one static instance on every call, so shared code gets exactly
        // the object that was registered.
        ThrowAndesite.bindThrownAndesiteType(() -> THROWN_ANDESITE);
        LOGGER.info("Initialized {} on Fabric", MOD_ID);
    }
}
