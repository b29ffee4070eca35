package dev.welvotra.throwandesite.client;

import dev.welvotra.throwandesite.AndesiteThrowHandler;
import dev.welvotra.throwandesite.ThrowAndesite;
import dev.welvotra.throwandesite.ThrowAndesiteNeoForge;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.game.ServerboundPlayerActionPacket;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.common.NeoForge;

/**
 * Loaded only on the client distribution.
 */
@Mod(value = ThrowAndesite.MOD_ID, dist = Dist.CLIENT)
public final class ThrowAndesiteNeoForgeClient {

	public ThrowAndesiteNeoForgeClient(IEventBus modEventBus) {
		modEventBus.addListener(this::onRegisterRenderers);
		NeoForge.EVENT_BUS.addListener(this::onClickInput);
	}

	private void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// Drawn as the flat item sprite of the projectile's stack.
		event.registerEntityRenderer(ThrowAndesiteNeoForge.THROWN_ANDESITE.get(), ThrownItemRenderer::new);
	}

	/**
	 * Cancels the attack click while andesite alloy is held in the main hand and
	 * asks the server to handle it as a left click on a block instead.
	 */
	private void onClickInput(InputEvent.InteractionKeyMappingTriggered event) {
		// Only the attack key is handled. Use and pick clicks pass through.
		if (!event.isAttack()) {
			return;
		}
		LocalPlayer player = Minecraft.getInstance().player;
		// Only the main hand is checked here. The server checks whichever hand its event reports.
		if (player == null || !AndesiteThrowHandler.canThrow(player.getMainHandItem())) {
			return;
		}
		// A start-destroy action makes the server fire PlayerInteractEvent.LeftClickBlock, which performs the throw.
		Minecraft.getInstance().getConnection().send(
				new ServerboundPlayerActionPacket(ServerboundPlayerActionPacket.Action.START_DESTROY_BLOCK, player.blockPosition(), Direction.DOWN, 0));
		// The arm swing still plays although the attack itself is canceled.
		event.setSwingHand(true);
		// Canceling stops the normal attack or mining of whatever is targeted.
		event.setCanceled(true);
	}
}
