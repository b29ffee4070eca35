package dev.welvotra.throwandesite;

import java.util.Objects;
import java.util.function.Supplier;

import lombok.experimental.UtilityClass;

import net.minecraft.world.entity.EntityType;

@UtilityClass
public class ThrowAndesite {

	/** The mod id. */
	public static final String MOD_ID = "throwandesite";

	/// Loader entrypoints bind the concrete registry object once registration completes.
	static Supplier<EntityType<ThrownAndesiteEntity>> thrownAndesiteTypeSupplier;

	/// Stores the loader-specific supplier that resolves the registered projectile entity type.
	/// @param supplier the loader-provided supplier for the entity type
	public static void bindThrownAndesiteType(Supplier<EntityType<ThrownAndesiteEntity>> supplier) {
		// Null is rejected here so a later lookup cannot fail on a missing supplier; rebinding
		// replaces the old one.
		thrownAndesiteTypeSupplier = Objects.requireNonNull(supplier, "supplier");
	}

	/// Returns the registered projectile entity type once a loader integration has bound it.
	public static EntityType<ThrownAndesiteEntity> getThrownAndesiteType() {
		// Creating a projectile before binding fails here rather than with a null entity type.
		if (thrownAndesiteTypeSupplier == null) {
			throw new IllegalStateException("Thrown andesite entity type has not been registered yet.");
		}

		return thrownAndesiteTypeSupplier.get();
	}
}
