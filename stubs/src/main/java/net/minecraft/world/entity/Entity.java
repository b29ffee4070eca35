// Stand-in for Minecraft: a thing in a level, with a position, motion and rotation.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Keeps position, motion and rotation as plain fields, without bounding box or removal reason.
 */
public class Entity {
	private final EntityType<?> type;
	private final Level level;
	private final RandomSource random = new RandomSource();
	private double x;
	private double y;
	private double z;
	private float yRot;
	private float xRot;
	private Vec3 deltaMovement = Vec3.ZERO;
	private boolean noGravity;
	private boolean removed;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
	}

	public EntityType<?> getType() {
		return type;
	}

	public Level level() {
		return level;
	}

	public DamageSources damageSources() {
		return level.damageSources();
	}

	public RandomSource getRandom() {
		return random;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public double getEyeY() {
		return y + type.getHeight() * 0.85;
	}

	public Vec3 position() {
		return new Vec3(x, y, z);
	}

	public BlockPos blockPosition() {
		return BlockPos.containing(x, y, z);
	}

	/**
	 * Only sets the three fields; vanilla also moves the bounding box.
	 */
	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void moveTo(double x, double y, double z, float yRot, float xRot) {
		setPos(x, y, z);
		this.yRot = yRot;
		this.xRot = xRot;
	}

	public float getYRot() {
		return yRot;
	}

	public float getXRot() {
		return xRot;
	}

	public Vec3 getDeltaMovement() {
		return deltaMovement;
	}

	public void setDeltaMovement(Vec3 deltaMovement) {
		this.deltaMovement = deltaMovement;
	}

	public boolean isNoGravity() {
		return noGravity;
	}

	public void setNoGravity(boolean noGravity) {
		this.noGravity = noGravity;
	}

	public boolean isRemoved() {
		return removed;
	}

	/** Marks the entity removed: its level drops it at the end of the tick. */
	public void discard() {
		removed = true;
	}

	/** Only living entities take damage. */
	public boolean hurt(DamageSource source, float amount) {
		return false;
	}

	/**
	 * Empty here, whereas vanilla's Entity.tick runs baseTick each tick.
	 */
	public void tick() {
	}

	@Override
	public String toString() {
		return type.toString();
	}
}
