package dev.welvotra.throwandesite;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * On the server, any impact shatters visually, drops the item unless thrown in creative, and
 * removes the projectile.
 */
public class ThrownAndesiteEntity extends ThrowableItemProjectile {

    /// Extra downward pull added to the motion each tick.
    public static final double EXTRA_GRAVITY = 0.035;

    /// Damage dealt to an entity on impact.
    static final float IMPACT_DAMAGE = 2.0f;

    /// The vanilla block-break level event id used to fake shattering without mutating blocks.
    static final int LEVEL_EVENT_BLOCK_BREAK = 2001;

    /// Tracks the shooter state that decided the throw at click time.
    private boolean creativeMode;

    /**
     * Used by the entity type factory; creativeMode stays false for projectiles created this way.
     */
    public ThrownAndesiteEntity(EntityType<? extends ThrownAndesiteEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * The type comes from ThrowAndesite, so registration must have bound it first.
     */
    public ThrownAndesiteEntity(Level level, LivingEntity owner, ItemStack item, boolean creativeMode) {
        super(ThrowAndesite.getThrownAndesiteType(), owner, level);
        this.setItem(item);
        this.creativeMode = creativeMode;
    }

    /// Applies only the extra downward pull for projectile motion.
    public static Vec3 applyExtraGravity(Vec3 motion, boolean isNoGravity) {
        // Example: a y motion of -0.2 becomes -0.235; no-gravity projectiles are returned
        // unchanged.
        if (isNoGravity) {
            return motion;
        }

        return new Vec3(motion.x, motion.y - EXTRA_GRAVITY, motion.z);
    }

    @Override
    protected Item getDefaultItem() {
        // Fallback item when no stack has been set on the projectile.
        return Items.ANDESITE;
    }

    @Override
    public void tick() {
        super.tick();
        // Gravity is applied after the base tick so the arc accelerates consistently every tick.
        this.setDeltaMovement(ThrownAndesiteEntity.applyExtraGravity(this.getDeltaMovement(), this.isNoGravity()));
    }

    @Override
    protected void onHitBlock(BlockHitResult result) {
        super.onHitBlock(result);

        Level level = McCompat.getLevel(this);
        // Only the server shatters, drops and discards, so the item drops once.
        if (level.isClientSide) {
            return;
        }

        // Block impacts intentionally do not inflict damage and instead drop the item in world.
        this.shatter();
        this.releaseItem();
        this.discard();
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);

        // Avoid duplicate hits and duplicate item drops on the client-side.
        Level level = McCompat.getLevel(this);
        if (level.isClientSide) {
            return;
        }

        // Use the throw owner as the causing entity of the damage source.
        Entity target = result.getEntity();
        // The owner can be null if the thrower is gone; damage is still dealt with the projectile
        // as source.
        target.hurt(McCompat.createAndGetThrownDamage(this, this.getOwner()), IMPACT_DAMAGE);
        this.shatter();
        this.releaseItem();
        this.discard();
    }

    /// Sends a vanilla block-break level event so andesite breaks in bits without actually mutating the hit block.
    private void shatter() {
        Level level = McCompat.getLevel(this);
        BlockPos pos = this.blockPosition();
        // Always shows andesite break effects, whatever item was thrown, and no block changes.
        level.levelEvent(LEVEL_EVENT_BLOCK_BREAK, pos, Block.getId(Blocks.ANDESITE.defaultBlockState()));
    }

    /// Drops the thrown item at the projectile's position unless it was thrown in creative mode.
    private void releaseItem() {
        // Creative throws never consumed an item, so nothing is returned to the world.
        if (this.creativeMode) return;

        // Copied so the dropped entity does not share the projectile's stack.
        ItemStack item = this.getItem().copy();
        if (item.isEmpty()) {
            return;
        }

        // Drop the item as an item entity.
        Level level = McCompat.getLevel(this);
        ItemEntity itemEntity = new ItemEntity(level, this.getX(), this.getY(), this.getZ(), item);
        itemEntity.setDefaultPickUpDelay();

        level.addFreshEntity(itemEntity);
    }
}
