// Stand-in for the NeoForge loader: constructs the mod's @Mod classes for a client with the mod bus,
// posts the mod bus events, and posts each attack press on NeoForge.EVENT_BUS.
package launch;

import java.net.URL;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

final class NeoForgeStart {
	static void load() throws Exception {
		URL toml = Start.resource("META-INF/neoforge.mods.toml");
		String modId = Start.modId(toml);
		IEventBus modBus = BusBuilder.builder().build();
		for (Class<?> type : Start.modClasses(toml)) {
			Mod mod = type.getAnnotation(Mod.class);
			if (mod != null && mod.value().equals(modId) && List.of(mod.dist()).contains(Dist.CLIENT)) {
				System.out.println("NeoForge: constructing " + type.getName() + " of " + modId);
				// Only a public constructor that takes just the mod bus is tried here; NeoForge
				// also accepts constructors that add the ModContainer or Dist, or that take none.
				type.getConstructor(IEventBus.class).newInstance(modBus);
			}
		}
		modBus.post(new RegisterPayloadHandlersEvent());
		modBus.post(new EntityRenderersEvent.RegisterRenderers());
		Minecraft.attackInput = minecraft -> {
			InputEvent.InteractionKeyMappingTriggered event = NeoForge.EVENT_BUS.post(new InputEvent.InteractionKeyMappingTriggered(0));
			System.out.println("  NeoForge.EVENT_BUS: InteractionKeyMappingTriggered " + (event.isCanceled() ? "cancelled" : "not cancelled"));
			if (event.isCanceled() && event.shouldSwingHand()) {
				minecraft.player.swing(InteractionHand.MAIN_HAND);
			}
			return event.isCanceled();
		};
	}
}
