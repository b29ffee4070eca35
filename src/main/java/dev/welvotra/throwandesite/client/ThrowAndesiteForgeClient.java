/*
 * Client-only hooks that turn an attack-key press into a throw request and give the thrown entity
 * a renderer. GameBus catches attack input while the main-hand item passes canThrow. It sends the
 * server a block-action packet, which reaches ThrowAndesiteForge's left-click handler, then
 * cancels the vanilla attack and keeps the swing. ModBus registers ThrownItemRenderer for the type
 * held in ThrowAndesiteForge.THROWN_ANDESITE.
 */
package dev.welvotra.throwandesite.client;

import dev.welvotra.throwandesite.AndesiteThrowHandler;
import dev.welvotra.throwandesite.ThrowAndesiteForge;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.game.ServerboundPlayerActionPacket;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public final class ThrowAndesiteForgeClient {

    private ThrowAndesiteForgeClient() {}

    // Sends a block-attack action so the server fires its left-click handler, even when no block is targeted.
    private static void throwAndesiteClient(LocalPlayer player) {
        // The position, DOWN face and sequence 0 are fixed values; the server handler reads only
        // the player and hand, never the block.
        Minecraft.m_91087_().m_91403_().m_104955_(
                new ServerboundPlayerActionPacket(
                        ServerboundPlayerActionPacket.Action.START_DESTROY_BLOCK,
                        player.m_20183_(),
                        Direction.DOWN,
                        0));
    }

    @Mod.EventBusSubscriber(modid = ThrowAndesiteForge.MOD_ID, value = Dist.CLIENT)
    public static final class GameBus {

        private GameBus() {}

        @SubscribeEvent
        public static void onClickInput(InputEvent.InteractionKeyMappingTriggered event) {
            if (!event.isAttack()) return;

            LocalPlayer player = Minecraft.m_91087_().f_91074_;
            if (player == null) return;
            // The server repeats canThrow on the item in the event's hand, so both checks must
            // agree before anything is thrown.
            if (!AndesiteThrowHandler.canThrow(player.m_21205_())) return;

            ThrowAndesiteForgeClient.throwAndesiteClient(player);
            // Cancelling stops vanilla attack handling, and setSwingHand(true) keeps the arm swing
            // so the click still shows.
            event.setSwingHand(true);
            event.setCanceled(true);
        }

    }

    @Mod.EventBusSubscriber(modid = ThrowAndesiteForge.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static final class ModBus {

        private ModBus() {}

        @SubscribeEvent
        public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
            // get() works here because the entity registry is filled before renderers are
            // registered.
            event.registerEntityRenderer(ThrowAndesiteForge.THROWN_ANDESITE.get(), ThrownItemRenderer::new);
        }

    }

}
