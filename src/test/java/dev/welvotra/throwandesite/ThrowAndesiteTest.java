/*
 * Drives the mod's throw logic directly against stub world objects, with no loader involved.
 * AndesiteThrowHandler.throwAndesite starts a throw from a server player's hand, and level.tick
 * moves the ThrownAndesiteEntity until it removes itself. The level's added, events and sounds
 * lists record what happened. JUnit makes a new instance for each test method, so every test gets
 * a fresh Level through the instance field. The entity type is created once per class and is bound
 * through ThrowAndesite before any test runs.
 */
package dev.welvotra.throwandesite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ThrowAndesiteTest {
	/**
	 * Created once for the whole class. The test that clears the binding later rebinds this same
	 * instance through bind().
	 */
	static final EntityType<ThrownAndesiteEntity> TYPE = ThrownAndesiteType.createAndGetEntityType();

	final Level level = new Level(false);

	@BeforeAll
	static void bind() {
		ThrowAndesite.bindThrownAndesiteType(() -> TYPE);
	}

	/**
	 * The player is added to the level at once. A test that creates its player first therefore
	 * finds it at index 0 of added, and the projectile of its first throw follows it.
	 */
	ServerPlayer player(GameType mode, ItemStack stack) {
		ServerPlayer player = new ServerPlayer(level, "Steve");
		player.setGameMode(mode);
		player.setItemInHand(InteractionHand.MAIN_HAND, stack);
		level.addFreshEntity(player);
		return player;
	}

	/**
	 * The projectile is the newest entry in added, because the throw appends it. The 100-tick cap
	 * ends the loop for a projectile that never lands, and the assertion after the loop then fails
	 * the test.
	 */
	ThrownAndesiteEntity throwAndLand(ServerPlayer player) {
		assertTrue(AndesiteThrowHandler.throwAndesite(player, InteractionHand.MAIN_HAND));
		ThrownAndesiteEntity projectile = (ThrownAndesiteEntity) level.added.get(level.added.size() - 1);
		for (int tick = 0; tick < 100 && !projectile.isRemoved(); tick++) {
			level.tick();
		}
		assertTrue(projectile.isRemoved());
		return projectile;
	}

	/**
	 * Counts every item entity the level has received, including drops from earlier throws in the
	 * same test, so the counts are cumulative.
	 */
	List<ItemEntity> drops() {
		return level.added.stream().filter(ItemEntity.class::isInstance).map(ItemEntity.class::cast).toList();
	}

	@Test
	void throwTakesOneItemUnlessCreativeAndReleasesASingleItemWithTheSnowballSound() {
		ServerPlayer survival = player(GameType.SURVIVAL, new ItemStack(Items.ANDESITE, 3));
		assertTrue(AndesiteThrowHandler.throwAndesite(survival, InteractionHand.MAIN_HAND));
		assertEquals(2, survival.getMainHandItem().getCount());
		// Index 1, because the player was added first at index 0.
		ThrownAndesiteEntity projectile = (ThrownAndesiteEntity) level.added.get(1);
		assertEquals(1, projectile.getItem().getCount());
		assertSame(survival, projectile.getOwner());
		assertEquals(SoundEvents.SNOWBALL_THROW, level.sounds.get(0).sound());

		ServerPlayer creative = player(GameType.CREATIVE, new ItemStack(Items.ANDESITE, 3));
		assertTrue(AndesiteThrowHandler.throwAndesite(creative, InteractionHand.MAIN_HAND));
		// In creative the same throw succeeds, but the stack keeps all 3 items.
		assertEquals(3, creative.getMainHandItem().getCount());
	}

	@Test
	void throwIsRefusedForOtherItemsEmptyHandsSpectatorsAndWithinTheCooldown() {
		// Each refusal uses a newly created player, so a cooldown from an earlier throw cannot be
		// the reason it fails.
		assertFalse(AndesiteThrowHandler.throwAndesite(player(GameType.SURVIVAL, new ItemStack(new Item(), 1)), InteractionHand.MAIN_HAND));
		assertFalse(AndesiteThrowHandler.throwAndesite(player(GameType.SURVIVAL, ItemStack.EMPTY), InteractionHand.MAIN_HAND));
		assertFalse(AndesiteThrowHandler.throwAndesite(player(GameType.SPECTATOR, new ItemStack(Items.ANDESITE, 1)), InteractionHand.MAIN_HAND));

		ServerPlayer player = player(GameType.SURVIVAL, new ItemStack(Items.ANDESITE, 3));
		assertTrue(AndesiteThrowHandler.throwAndesite(player, InteractionHand.MAIN_HAND));
		// The loop starts at 1, so the ticks after the accepted throw reach COOLDOWN_TICKS - 1
		// inside the loop, and every one of them must refuse. The extra tick after the loop makes
		// COOLDOWN_TICKS in total, and then the throw is accepted. For example, with a cooldown of
		// 4, ticks 1 to 3 refuse and tick 4 allows the throw. The two accepted throws take 3
		// andesite down to 1.
		for (int tick = 1; tick < ThrowCooldown.COOLDOWN_TICKS; tick++) {
			level.tick();
			assertFalse(AndesiteThrowHandler.throwAndesite(player, InteractionHand.MAIN_HAND));
		}
		level.tick();
		assertTrue(AndesiteThrowHandler.throwAndesite(player, InteractionHand.MAIN_HAND));
		assertEquals(1, player.getMainHandItem().getCount());
	}

	@Test
	void createAndesiteAlloyIsThrowable() {
		// A bare Item registered under the create:andesite_alloy id, without that mod present, so
		// only its registry id can make it throwable.
		Item alloy = Registry.register(BuiltInRegistries.ITEM, ResourceLocation.tryParse("create:andesite_alloy"), new Item());
		assertTrue(AndesiteThrowHandler.canThrow(new ItemStack(alloy, 1)));
	}

	@Test
	void hitOnALivingEntityDamagesItShattersAndDropsTheItemOnce() {
		LivingEntity zombie = new LivingEntity(EntityType.ZOMBIE, level);
		// The zombie stands 3 blocks along +z, facing back toward the new player, inside the path
		// of the throw.
		zombie.moveTo(0, 0, 3, 180, 0);
		level.addFreshEntity(zombie);
		ServerPlayer player = player(GameType.SURVIVAL, new ItemStack(Items.ANDESITE, 2));
		ThrownAndesiteEntity projectile = throwAndLand(player);

		assertEquals(18.0f, zombie.getHealth());
		assertEquals("thrown", zombie.getLastDamageSource().getMsgId());
		assertSame(player, zombie.getLastDamageSource().getEntity());
		assertSame(projectile, zombie.getLastDamageSource().getDirectEntity());
		// Both counts cover the whole level, so the entity hit plays its event only once and
		// leaves only one item.
		assertEquals(1, level.events.size());
		assertEquals(2001, level.events.get(0).type());
		assertEquals(Block.getId(Blocks.ANDESITE.defaultBlockState()), level.events.get(0).data());
		assertEquals(1, drops().size());
		assertEquals(Items.ANDESITE, drops().get(0).getItem().getItem());
		assertEquals(1, drops().get(0).getItem().getCount());
	}

	@Test
	void hitOnTheFloorDropsTheItemUnlessThrownInCreative() {
		ServerPlayer player = player(GameType.SURVIVAL, new ItemStack(Items.ANDESITE, 2));
		// lastHit keeps what ended the flight. With no mob placed, the throw ends on a block.
		assertInstanceOf(BlockHitResult.class, throwAndLand(player).lastHit);
		assertEquals(1, level.events.size());
		assertEquals(1, drops().size());

		// The same player throws again in creative. The second landing adds a level event but no
		// new drop, so drops() still counts only the first one.
		player.setGameMode(GameType.CREATIVE);
		throwAndLand(player);
		assertEquals(2, level.events.size());
		assertEquals(1, drops().size());
	}

	@Test
	void projectileFallsFasterThanVanilla() {
		// With false as the flag, one call takes a downward speed of 0.2 to 0.235, an extra pull
		// of 0.035.
		assertEquals(-0.235, ThrownAndesiteEntity.applyExtraGravity(new Vec3(0, -0.2, 0), false).y, 1e-9);
		ThrownAndesiteEntity projectile = new ThrownAndesiteEntity(TYPE, level);
		projectile.setPos(0, 10, 0);
		projectile.tick();
		// Starting from rest at height 10, one tick gives the usual 0.03 fall plus EXTRA_GRAVITY,
		// and nothing more.
		assertEquals(-0.03 - ThrownAndesiteEntity.EXTRA_GRAVITY, projectile.getDeltaMovement().y, 1e-9);
		// With gravity off and no speed, a tick adds neither pull, so y stays exactly 0.
		projectile.setNoGravity(true);
		projectile.setDeltaMovement(Vec3.ZERO);
		projectile.tick();
		assertEquals(0, projectile.getDeltaMovement().y);
	}

	@Test
	void projectileTypeIsUnavailableBeforeALoaderBindsIt() {
		// Clearing the static supplier makes getThrownAndesiteType fail. The bind() call at the
		// end restores it, so tests that run later still find the type.
		ThrowAndesite.thrownAndesiteTypeSupplier = null;
		IllegalStateException failure = assertThrows(IllegalStateException.class, ThrowAndesite::getThrownAndesiteType);
		assertEquals("Thrown andesite entity type has not been registered yet.", failure.getMessage());
		bind();
	}
}
