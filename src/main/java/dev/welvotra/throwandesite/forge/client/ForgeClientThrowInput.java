/*
 * On the client, turns the attack key into an andesite throw: when the local player can throw, a
 * throw request goes to the server in place of the normal attack.
 */
package dev.welvotra.throwandesite.forge.client;

import dev.welvotra.throwandesite.AndesiteThrowHandler;
import dev.welvotra.throwandesite.ThrowAndesite;
import dev.welvotra.throwandesite.forge.ForgeThrowChannel;

import lombok.experimental.UtilityClass;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@UtilityClass
@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = ThrowAndesite.MOD_ID)
public final class ForgeClientThrowInput {
    @SubscribeEvent
    public static void throwOnAttackInput(final InputEvent.InteractionKeyMappingTriggered event) {
        // Use and pick-block inputs pass through untouched.
        if (!event.isAttack()) {
            return;
        }
        final var player = Minecraft.getInstance().player;
        // No local player exists before a world is joined.
        if (player != null && AndesiteThrowHandler.canThrow(player)) {
            ForgeThrowChannel.sendThrowRequest();
            // Swinging shows the throw at once on the client, and cancelling the event stops the
            // normal attack or block breaking from also happening.
            event.setSwingHand(true);
            event.setCanceled(true);
        }
    }
}
