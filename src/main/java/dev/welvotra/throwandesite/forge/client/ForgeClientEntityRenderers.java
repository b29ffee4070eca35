/*
 * On the client only, registers Minecraft's ThrownItemRenderer for the thrown andesite entity
 * during Forge's renderer registration event on the mod bus, so the entity is drawn as a flying
 * item.
 */
package dev.welvotra.throwandesite.forge.client;

import dev.welvotra.throwandesite.ThrowAndesite;

import lombok.experimental.UtilityClass;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@UtilityClass
@Mod.EventBusSubscriber(
    bus = Mod.EventBusSubscriber.Bus.MOD,
    value = Dist.CLIENT,
    modid = ThrowAndesite.MOD_ID
)
public final class ForgeClientEntityRenderers {
    @SubscribeEvent
    public static void registerThrownAndesiteRenderer(final EntityRenderersEvent.RegisterRenderers event) {
        // This relies on the type bound in the ThrowAndesiteForge constructor, which runs before
        // renderer registration.
        event.registerEntityRenderer(
            ThrowAndesite.getThrownAndesiteType(),
            ThrownItemRenderer::new
        );
    }
}
