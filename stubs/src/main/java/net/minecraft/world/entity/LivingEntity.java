// Stand-in for Minecraft: an entity with health.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
	private float health = 20.0f;
	private DamageSource lastDamageSource;

	public LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
	}

	public float getHealth() {
		return health;
	}

	public DamageSource getLastDamageSource() {
		return lastDamageSource;
	}

	/**
	 * Only subtracts and records; no armor, invulnerability or death.
	 */
	@Override
	public boolean hurt(DamageSource source, float amount) {
		health -= amount;
		lastDamageSource = source;
		return true;
	}
}
