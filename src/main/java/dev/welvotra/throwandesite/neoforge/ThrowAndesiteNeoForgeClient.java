/*
 * Client-only entry that draws the thrown andesite entity as a flat item sprite and turns an
 * attack key press into a throw request for the server. Renderer registration listens on the mod
 * bus, while key input listens on the game bus, where that event is posted.
 */
package dev.welvotra.throwandesite.neoforge;

import dev.welvotra.throwandesite.AndesiteThrowHandler;
import dev.welvotra.throwandesite.ThrowAndesite;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.common.NeoForge;

@Mod(value = ThrowAndesite.MOD_ID, dist = Dist.CLIENT)
public final class ThrowAndesiteNeoForgeClient {
    public ThrowAndesiteNeoForgeClient(IEventBus modEventBus) {
        modEventBus.addListener(this::registerThrownAndesiteRenderer);
        NeoForge.EVENT_BUS.addListener(this::throwOnAttackInput);
    }

    private void registerThrownAndesiteRenderer(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ThrowAndesite.getThrownAndesiteType(), ThrownItemRenderer::new);
    }

    private void throwOnAttackInput(InputEvent.InteractionKeyMappingTriggered event) {
        if (!event.isAttack()) {
            return;
        }

        LocalPlayer player = Minecraft.getInstance().player;
        // The client checks canThrow itself, so the attack is only replaced when a throw can
        // happen; otherwise the normal attack goes ahead.
        if (player == null || !AndesiteThrowHandler.canThrow(player)) {
            return;
        }

        ThrowAndesiteNeoForgeNetwork.sendThrowRequest();
        event.setSwingHand(true);
        // Cancelling stops the vanilla attack for this press, and setSwingHand keeps the arm swing
        // so the throw still looks like an action.
        event.setCanceled(true);
    }
}
