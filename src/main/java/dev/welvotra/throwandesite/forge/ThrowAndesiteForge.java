/*
 * Forge entry point for the mod. When Forge constructs the mod, it registers the thrown andesite
 * entity type and passes that type's registry handle to the shared ThrowAndesite code. It then
 * registers the throw network channel.
 */
package dev.welvotra.throwandesite.forge;

import com.mojang.logging.LogUtils;

import dev.welvotra.throwandesite.ThrowAndesite;
import dev.welvotra.throwandesite.ThrownAndesiteEntity;
import dev.welvotra.throwandesite.ThrownAndesiteType;

import net.minecraft.world.entity.EntityType;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

@Mod(ThrowAndesite.MOD_ID)
public final class ThrowAndesiteForge {
    static final Logger LOGGER = LogUtils.getLogger();

    static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(
        ForgeRegistries.ENTITY_TYPES,
        ThrowAndesite.MOD_ID
    );

    static final RegistryObject<EntityType<ThrownAndesiteEntity>> THROWN_ANDESITE =
        ENTITY_TYPES.register(ThrownAndesiteType.ID, ThrownAndesiteType::createAndGetEntityType);

    public ThrowAndesiteForge() {
        // Attaching the deferred register to the mod event bus is what makes Forge create the
        // entity type during registry events; until then THROWN_ANDESITE holds no value.
        ENTITY_TYPES.register(FMLJavaModLoadingContext.get().getModEventBus());
        ThrowAndesite.bindThrownAndesiteType(THROWN_ANDESITE);
        ForgeThrowChannel.registerChannel();
        LOGGER.info("Initialized {} on Forge", ThrowAndesite.MOD_ID);
    }
}
