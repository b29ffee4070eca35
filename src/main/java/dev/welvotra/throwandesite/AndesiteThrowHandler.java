package dev.welvotra.throwandesite;

import lombok.experimental.UtilityClass;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

@UtilityClass
public class AndesiteThrowHandler {

    /** Initial speed of the thrown projectile. */
    public static final float THROW_VELOCITY = 1.5f;

    /** Deviation applied when shooting the projectile. */
    static final float THROW_INACCURACY = 0.1f;

    /** Tracks the last accepted throw tick per player. */
    static final ThrowCooldown<Player> THROW_COOLDOWN = new ThrowCooldown<>();

    /// Returns true if the given item is an Andesite Alloy from Create, or vanilla andesite.
    public static boolean canThrow(ItemStack stack) {
        // Both branches reject null and empty stacks, so callers may pass either.
        return CreateAndesite.isAndesiteAlloy(stack)
                || (stack != null && !stack.isEmpty() && stack.getItem() == Items.ANDESITE);
    }

    /// Returns true if the player's main hand item can be thrown.
    public static boolean canThrow(Player player) {
        // Checks only the main hand, while throwAndesite accepts either hand.
        return canThrow(player.getMainHandItem(), player.isSpectator());
    }

    /// Returns true only when the stack is throwable and the player is not in spectator mode.
    public static boolean canThrow(ItemStack stack, boolean isSpectator) {
        return !isSpectator && canThrow(stack);
    }

    /// Throws one throwable andesite item from the given hand.
    /// Returns true if the throw was successful, false otherwise.
    public static boolean throwAndesite(ServerPlayer player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // Rejected stacks return before the cooldown is touched, so they never start a cooldown.
        if (!canThrow(stack, player.isSpectator())) {
            return false;
        }

        Level level = McCompat.getLevel(player);
        // The cooldown is checked before any item is consumed, so a rejected spam click costs
        // nothing.
        if (!THROW_COOLDOWN.tryStartThrow(player, level.getGameTime())) {
            return false;
        }
        // Release the projectile as a single item even when the player throws a full stack.
        ItemStack thrownStack = McCompat.copyWithCount(stack, 1);
        // Read once so the shrink below and the projectile's later drop decision always agree.
        boolean creativeMode = player.getAbilities().instabuild;

        if (!creativeMode) {
            // The projectile's copy was taken first, so it keeps count 1 even if this empties the
            // stack.
            stack.shrink(1);
        }

        // Snapshot the creative state on the projectile.
        ThrownAndesiteEntity entity =
                new ThrownAndesiteEntity(level, player, thrownStack, creativeMode);

        // Aim the projectile along the player's current look direction.
        entity.shootFromRotation(
                player,
                player.getXRot(),
                player.getYRot(),
                0.0F,
                THROW_VELOCITY,
                THROW_INACCURACY);

        // Add the new entity to the world
        level.addFreshEntity(entity);

        // Add the throw sound effect (vanilla snowball throw sound)
        level.playSound(
                null,
                player.getX(),
                player.getEyeY(),
                player.getZ(),
                SoundEvents.SNOWBALL_THROW,
                SoundSource.PLAYERS,
                0.6f,
                0.6f + player.getRandom().nextFloat() * 0.2f);

        return true;
    }
}
