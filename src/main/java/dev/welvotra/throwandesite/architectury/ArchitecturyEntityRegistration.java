/*
 * Registers the thrown andesite entity type through an Architectury deferred register and hands
 * its supplier to the shared ThrowAndesite holder. registerEntityTypes must run before any
 * ThrownAndesiteEntity is built with the owner constructor. That constructor reads the bound type
 * and throws IllegalStateException if nothing was bound.
 */
package dev.welvotra.throwandesite.architectury;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;
import dev.welvotra.throwandesite.McCompat;
import dev.welvotra.throwandesite.ThrowAndesite;
import dev.welvotra.throwandesite.ThrownAndesiteEntity;
import dev.welvotra.throwandesite.ThrownAndesiteType;

import lombok.experimental.UtilityClass;

import net.minecraft.world.entity.EntityType;

@UtilityClass
public class ArchitecturyEntityRegistration {

	static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
			DeferredRegister.create(ThrowAndesite.MOD_ID, McCompat.getEntityTypeRegistryKey());

	static final RegistrySupplier<EntityType<ThrownAndesiteEntity>> THROWN_ANDESITE =
			ENTITY_TYPES.register(ThrownAndesiteType.ID, ThrownAndesiteType::createAndGetEntityType);

	/**
	 * Registers the thrown andesite entity type with Architectury and binds it for shared mod code.
	 */
	public static void registerEntityTypes() {
		ENTITY_TYPES.register();
		// The supplier itself is bound rather than its value, so the entity type is resolved only
		// when getThrownAndesiteType is called.
		ThrowAndesite.bindThrownAndesiteType(THROWN_ANDESITE);
	}
}
