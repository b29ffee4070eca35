// Stand-in for Minecraft: a thrown item that flies under gravity and drag until it hits
// a living entity other than its owner, or the floor.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableItemProjectile extends Entity {
	/** Vanilla's pull on thrown items, and the share of their motion that the air leaves them each tick. */
	static final double GRAVITY = 0.03;
	static final double DRAG = 0.99;

	/** What the projectile hit, once it has. */
	public HitResult lastHit;

	private ItemStack item = ItemStack.EMPTY;
	private Entity owner;

	protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) {
		super(type, level);
	}

	/** Starts at the owner's eyes. */
	protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity owner, Level level) {
		this(type, level);
		this.owner = owner;
		setPos(owner.getX(), owner.getEyeY() - 0.1, owner.getZ());
	}

	protected abstract Item getDefaultItem();

	public void setItem(ItemStack item) {
		this.item = item;
	}

	public ItemStack getItem() {
		return item.isEmpty() ? new ItemStack(getDefaultItem(), 1) : item;
	}

	public Entity getOwner() {
		return owner;
	}

	/** Sends it along the look that the angles give, at the speed given, spread by the inaccuracy. */
	public void shootFromRotation(Entity shooter, float xRot, float yRot, float zRot, float velocity, float inaccuracy) {
		double pitch = Math.toRadians(xRot);
		double yaw = Math.toRadians(yRot);
		Vec3 look = new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(Math.toRadians(xRot + zRot)), Math.cos(yaw) * Math.cos(pitch));
		Vec3 spread = new Vec3(getRandom().nextGaussian(), getRandom().nextGaussian(), getRandom().nextGaussian());
		setDeltaMovement(look.normalize().add(spread.scale(0.0075 * inaccuracy)).scale(velocity));
	}

	@Override
	public void tick() {
		Vec3 from = position();
		Vec3 motion = getDeltaMovement();
		HitResult hit = findHit(from, motion);
		if (hit instanceof EntityHitResult entityHit) {
			lastHit = hit;
			onHitEntity(entityHit);
		} else if (hit != null) {
			lastHit = hit;
			onHitBlock((BlockHitResult) hit);
		}
		setPos(from.x + motion.x, from.y + motion.y, from.z + motion.z);
		setDeltaMovement(new Vec3(motion.x * DRAG, motion.y * DRAG - (isNoGravity() ? 0 : GRAVITY), motion.z * DRAG));
	}

	protected void onHitEntity(EntityHitResult result) {
	}

	protected void onHitBlock(BlockHitResult result) {
	}

	/** The nearest of the floor and the living entities, other than the owner, that this tick's move reaches. */
	private HitResult findHit(Vec3 from, Vec3 motion) {
		double nearest = motion.y < 0 && from.y + motion.y <= 0 ? from.y / -motion.y : 2;
		HitResult hit = null;
		if (nearest <= 1) {
			Vec3 at = from.add(motion.scale(nearest));
			hit = new BlockHitResult(BlockPos.containing(at.x, at.y - 0.5, at.z));
		}
		double pad = getType().getWidth() / 2;
		for (Entity entity : level().getEntities()) {
			if (!(entity instanceof LivingEntity) || entity == owner || entity.isRemoved()) {
				continue;
			}
			double half = entity.getType().getWidth() / 2 + pad;
			Vec3 min = new Vec3(entity.getX() - half, entity.getY() - pad, entity.getZ() - half);
			Vec3 max = new Vec3(entity.getX() + half, entity.getY() + entity.getType().getHeight() + pad, entity.getZ() + half);
			double at = entry(new double[] {from.x, from.y, from.z}, new double[] {motion.x, motion.y, motion.z},
					new double[] {min.x, min.y, min.z}, new double[] {max.x, max.y, max.z});
			if (at < nearest) {
				nearest = at;
				hit = new EntityHitResult(entity);
			}
		}
		return hit;
	}

	/** How far along the move, from 0 to 1, it enters the box; 2 when it misses the box. */
	private static double entry(double[] from, double[] motion, double[] min, double[] max) {
		double enter = 0;
		double exit = 1;
		for (int axis = 0; axis < 3; axis++) {
			if (motion[axis] == 0) {
				if (from[axis] < min[axis] || from[axis] > max[axis]) {
					return 2;
				}
				continue;
			}
			double a = (min[axis] - from[axis]) / motion[axis];
			double b = (max[axis] - from[axis]) / motion[axis];
			enter = Math.max(enter, Math.min(a, b));
			exit = Math.min(exit, Math.max(a, b));
		}
		return enter <= exit ? enter : 2;
	}
}
