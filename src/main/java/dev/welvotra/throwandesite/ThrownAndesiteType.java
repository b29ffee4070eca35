package dev.welvotra.throwandesite;

import lombok.experimental.UtilityClass;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

@UtilityClass
public class ThrownAndesiteType {

	/// The projectile registry path.
	public static final String ID = "thrown_andesite";

	// Hitbox width and height.
	static final float SIZE = 0.25f;

	/// Client tracking range of the projectile.
	static final int CLIENT_TRACKING_RANGE = 4;

	/// Ticks between position updates sent to clients.
	static final int UPDATE_INTERVAL = 10;

	/** Creates the registered projectile entity type. */
	public static EntityType<ThrownAndesiteEntity> createAndGetEntityType() {
		// Hitbox is 0.25 by 0.25 blocks; the factory uses the no-owner constructor, so spawned
		// projectiles drop their item.
		return EntityType.Builder
				.<ThrownAndesiteEntity>of(ThrownAndesiteEntity::new, MobCategory.MISC)
				.sized(ThrownAndesiteType.SIZE, ThrownAndesiteType.SIZE)
				.clientTrackingRange(ThrownAndesiteType.CLIENT_TRACKING_RANGE)
				.updateInterval(ThrownAndesiteType.UPDATE_INTERVAL)
				.build(ThrownAndesiteType.ID);
	}
}
