// Stand-in for the Forge loader: constructs the mod's @Mod class, joins its client
// @Mod.EventBusSubscriber classes to their buses, fires registration and renderer registration,
// checks each channel's protocol version both ways, and posts each attack press on MinecraftForge.EVENT_BUS.
package launch;

import java.net.URL;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.RegisterEvent;

final class ForgeStart {
	static void load() throws Exception {
		URL toml = Start.resource("META-INF/mods.toml");
		String modId = Start.modId(toml);
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		List<Class<?>> classes = Start.modClasses(toml);
		for (Class<?> type : classes) {
			Mod mod = type.getAnnotation(Mod.class);
			if (mod != null && mod.value().equals(modId)) {
				System.out.println("Forge: constructing " + type.getName() + " of " + modId);
				type.getConstructor().newInstance();
			}
		}
		for (Class<?> type : classes) {
			Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
			if (subscriber != null && subscriber.modid().equals(modId) && List.of(subscriber.value()).contains(Dist.CLIENT)) {
				boolean modBusSubscriber = subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD;
				System.out.println("Forge: " + type.getName() + " listens on the " + (modBusSubscriber ? "mod bus" : "game bus"));
				(modBusSubscriber ? modBus : MinecraftForge.EVENT_BUS).register(type);
			}
		}
		// A single RegisterEvent without a registry key is posted. Forge posts one per registry,
		// each naming the registry it fills.
		modBus.post(new RegisterEvent());
		modBus.post(new EntityRenderersEvent.RegisterRenderers());
		// Client and integrated server hold the same channels: each side checks the version that the other offers.
		for (SimpleChannel channel : NetworkRegistry.getChannels()) {
			if (!channel.acceptsServerVersion(channel.getVersion()) || !channel.acceptsClientVersion(channel.getVersion())) {
				throw new IllegalStateException("Connection refused: channel " + channel.getName() + " rejects version " + channel.getVersion());
			}
			System.out.println("Forge: channel " + channel.getName() + " version " + channel.getVersion() + " accepted by client and server");
		}
		// attackInput is a hook of the Minecraft stub and does not exist in the game. In Forge,
		// the patched attack code posts InteractionKeyMappingTriggered itself, built from the key
		// mapping and the hand.
		Minecraft.attackInput = minecraft -> {
			InputEvent.InteractionKeyMappingTriggered event = MinecraftForge.EVENT_BUS.post(new InputEvent.InteractionKeyMappingTriggered(0));
			System.out.println("  MinecraftForge.EVENT_BUS: InteractionKeyMappingTriggered " + (event.isCanceled() ? "cancelled" : "not cancelled"));
			if (event.isCanceled() && event.shouldSwingHand()) {
				minecraft.player.swing(InteractionHand.MAIN_HAND);
			}
			return event.isCanceled();
		};
	}
}
