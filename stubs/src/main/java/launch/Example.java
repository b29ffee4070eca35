// The example that the three starts play, once the mod is loaded: a player holds the stack given,
// presses attack some ticks apart, then holds it while aiming at the floor, with or without a mob
// in the line of the throw, and the world ticks until the projectiles land.
package launch;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

public final class Example {
	/** Ticks between two presses, more than the mod's throw cooldown. */
	static final int TICKS_APART = 5;

	/**
	 * MinecraftServer is abstract in Minecraft and keeps its players in a player list. This stub
	 * builds a server from a name alone and exposes the player as a field.
	 */
	private final MinecraftServer server = new MinecraftServer("Steve");
	private final Minecraft minecraft = Minecraft.getInstance();
	private final List<ThrowableItemProjectile> flying = new ArrayList<>();
	private LivingEntity mob;
	private float mobHealth;
	private int sounds;
	private int events;
	private int added;

	/** Arguments: item id, count, game mode, presses, mob or nomob. */
	public static void play(String[] args) {
		ResourceLocation id = Objects.requireNonNull(ResourceLocation.tryParse(arg(args, 0, "minecraft:andesite")), "item id");
		// Vanilla items register as Items loads, as at the game's bootstrap.
		Objects.requireNonNull(Items.ANDESITE);
		Item item = BuiltInRegistries.ITEM.get(id);
		// An id that is not registered gives null in this stub registry, unlike Minecraft, whose
		// item registry falls back to air. Only here does the unknown id reach the registration
		// below.
		if (item == null) {
			item = Registry.register(BuiltInRegistries.ITEM, id, new Item());
			System.out.println("registered the item " + id + " as the game or the mod that owns it would");
		}
		new Example().play(new ItemStack(item, Integer.parseInt(arg(args, 1, "16"))),
				GameType.valueOf(arg(args, 2, "survival").toUpperCase(Locale.ROOT)),
				Integer.parseInt(arg(args, 3, "2")), arg(args, 4, "mob").equals("mob"));
	}

	private static String arg(String[] args, int index, String otherwise) {
		return index < args.length ? args[index] : otherwise;
	}

	private void play(ItemStack stack, GameType mode, int presses, boolean withMob) {
		server.player.moveTo(0, 0, 0, 0, 0);
		server.player.setGameMode(mode);
		server.player.setItemInHand(InteractionHand.MAIN_HAND, stack);
		minecraft.player = new LocalPlayer(new Level(true), server.player.toString());
		minecraft.player.setGameMode(mode);
		minecraft.setSingleplayerServer(server);
		EntityRenderers.createEntityRenderers().forEach((type, renderer) ->
				System.out.println("client: " + type + " is drawn by " + renderer.getClass().getSimpleName()));
		if (withMob) {
			mob = new LivingEntity(EntityType.ZOMBIE, server.level);
			mob.moveTo(0, 0, 3, 180, 0);
			server.level.addFreshEntity(mob);
			mobHealth = mob.getHealth();
		}
		System.out.println(server.player + " in " + mode.name().toLowerCase(Locale.ROOT) + " mode holds " + stack
				+ ", looking along +z" + (withMob ? " at a " + mob + " 3 blocks away" : ""));
		syncClient();
		for (int press = 1; press <= presses + 1; press++) {
			boolean held = press > presses;
			minecraft.hitResult = held ? new BlockHitResult(new BlockPos(0, -1, 2))
					: mob != null ? new EntityHitResult(mob) : BlockHitResult.miss(new BlockPos(0, 1, 5));
			System.out.println((held ? "attack held at " : "press " + press + ": attack at ") + minecraft.hitResult
					+ " holding " + minecraft.player.getMainHandItem());
			int vanillaAttacks = minecraft.vanillaAttacks;
			if (held) {
				minecraft.continueAttack(true);
			} else {
				minecraft.startAttack();
			}
			// vanillaAttacks is a counter kept by the Minecraft stub and has no counterpart in the
			// game. The example reads an unchanged count as a press that the mod took instead of
			// the vanilla attack.
			boolean taken = minecraft.vanillaAttacks == vanillaAttacks;
			long before = thrown();
			tick();
			if (taken) {
				System.out.println("  vanilla attack skipped; server: throw " + (thrown() > before ? "accepted" : "refused")
						+ ", main hand holds " + server.player.getMainHandItem());
			}
			report();
			for (int tick = 1; tick < TICKS_APART; tick++) {
				tick();
				report();
			}
		}
		for (int tick = 0; tick < 200 && !flying.isEmpty(); tick++) {
			tick();
			report();
		}
		System.out.println("done: " + server.player + " holds " + server.player.getMainHandItem()
				+ (mob != null ? ", the " + mob + " has " + mob.getHealth() + " health" : ""));
	}

	private long thrown() {
		return server.level.added.stream().filter(ThrowableItemProjectile.class::isInstance).count();
	}

	private void tick() {
		server.tickServer();
		syncClient();
	}

	/** The server sends the player's stack to the client. */
	private void syncClient() {
		minecraft.player.setItemInHand(InteractionHand.MAIN_HAND, server.player.getMainHandItem().copy());
	}

	/** Prints what the last tick did: landings, damage, level events, new entities and sounds. */
	private void report() {
		String at = "  [tick " + server.level.getGameTime() + "] ";
		for (ThrowableItemProjectile projectile : List.copyOf(flying)) {
			if (projectile.isRemoved()) {
				System.out.println(at + "projectile hit " + projectile.lastHit);
				flying.remove(projectile);
			}
		}
		if (mob != null && mob.getHealth() != mobHealth) {
			System.out.println(at + mob + " took " + (mobHealth - mob.getHealth()) + " damage, " + mob.getLastDamageSource()
					+ " (through " + mob.getLastDamageSource().getDirectEntity() + "), health " + mob.getHealth());
			mobHealth = mob.getHealth();
		}
		for (; events < server.level.events.size(); events++) {
			Level.EventSent event = server.level.events.get(events);
			System.out.println(at + "level event " + event.type() + " at " + event.pos() + " with data " + event.data());
		}
		for (; added < server.level.added.size(); added++) {
			Entity entity = server.level.added.get(added);
			if (entity instanceof ThrowableItemProjectile projectile) {
				flying.add(projectile);
				System.out.println(at + "projectile " + entity + " carrying " + projectile.getItem() + " thrown by " + projectile.getOwner());
			} else if (entity instanceof ItemEntity drop) {
				System.out.println(at + "dropped " + drop.getItem() + " at " + drop.blockPosition());
			}
		}
		for (; sounds < server.level.sounds.size(); sounds++) {
			Level.SoundPlayed sound = server.level.sounds.get(sounds);
			System.out.printf("%ssound %s (%s) at %.1f %.1f %.1f%n", at, sound.sound(), sound.source(), sound.x(), sound.y(), sound.z());
		}
	}
}
