/*
 * Registers the thrown andesite entity type through a deferred register and turns a left click on
 * a block into a throw when the held item passes AndesiteThrowHandler.canThrow. The constructor
 * attaches the register to the mod bus, passes the holder to ThrowAndesite, then listens for left
 * clicks on the game bus.
 */
package dev.welvotra.throwandesite;

import com.mojang.logging.LogUtils;

import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

@Mod(ThrowAndesite.MOD_ID)
public final class ThrowAndesiteNeoForge {

	public static final String MOD_ID = "throwandesite";

	private static final Logger LOGGER = LogUtils.getLogger();

	private static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
			DeferredRegister.create(Registries.ENTITY_TYPE, ThrowAndesite.MOD_ID);

	/**
	 * The builder supplier is not run here; it runs when the register fires on the mod bus.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<ThrownAndesiteEntity>> THROWN_ANDESITE =
			ENTITY_TYPES.register(ThrownAndesiteType.ID, () -> EntityType.Builder
					.<ThrownAndesiteEntity>of(ThrownAndesiteEntity::new, MobCategory.MISC)
					.sized(ThrownAndesiteType.SIZE, ThrownAndesiteType.SIZE)
					.clientTrackingRange(ThrownAndesiteType.CLIENT_TRACKING_RANGE)
					.updateInterval(ThrownAndesiteType.UPDATE_INTERVAL)
					.build(ThrownAndesiteType.ID));

	public ThrowAndesiteNeoForge(IEventBus modEventBus) {
		// This must happen during construction so the register catches the mod bus registry event.
		ENTITY_TYPES.register(modEventBus);
		ThrowAndesite.bindThrownAndesiteType(THROWN_ANDESITE);
		NeoForge.EVENT_BUS.addListener(this::onLeftClickBlock);
		LOGGER.info("Initialized {} on NeoForge", ThrowAndesite.MOD_ID);
	}

	private void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
		if (!AndesiteThrowHandler.canThrow(event.getEntity().getItemInHand(event.getHand()))) {
			return;
		}
		// Only the server performs the throw.
		if (!event.getLevel().isClientSide() && event.getEntity() instanceof ServerPlayer serverPlayer) {
			AndesiteThrowHandler.throwAndesite(serverPlayer, event.getHand());
		}
		// Cancelling on both sides, even when no throw happened, stops the click from being
		// handled as normal block interaction.
		event.setCanceled(true);
	}
}
