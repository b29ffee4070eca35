// Stand-in for Minecraft: a player, with two hands, a game mode and abilities.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
	private final String name;
	private final Abilities abilities = new Abilities();
	private ItemStack mainHand = ItemStack.EMPTY;
	private ItemStack offHand = ItemStack.EMPTY;
	private boolean spectator;

	public Player(Level level, String name) {
		super(EntityType.PLAYER, level);
		this.name = name;
	}

	public ItemStack getItemInHand(InteractionHand hand) {
		return hand == InteractionHand.MAIN_HAND ? mainHand : offHand;
	}

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		if (hand == InteractionHand.MAIN_HAND) {
			mainHand = stack;
		} else {
			offHand = stack;
		}
	}

	public ItemStack getMainHandItem() {
		return mainHand;
	}

	public Abilities getAbilities() {
		return abilities;
	}

	public boolean isSpectator() {
		return spectator;
	}

	/**
	 * Sets only instabuild and the spectator flag; vanilla's game modes also set flying and
	 * invulnerability abilities.
	 */
	public void setGameMode(GameType mode) {
		abilities.instabuild = mode == GameType.CREATIVE;
		spectator = mode == GameType.SPECTATOR;
	}

	@Override
	public double getEyeY() {
		// Fixed standing height, ignoring pose such as crouching.
		return getY() + 1.62;
	}

	@Override
	public String toString() {
		return name;
	}

	public static class Abilities {
		/** Creative: blocks and items are not used up. */
		public boolean instabuild;
	}
}
