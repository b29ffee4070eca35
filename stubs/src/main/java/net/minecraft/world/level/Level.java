// Stand-in for Minecraft: a world of entities; thrown items land on its flat floor, whose top is at y = 0.
// It keeps what it was given, played and sent, so that a run can read it back.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class Level {
	public final boolean isClientSide;
	public final List<Entity> added = new ArrayList<>();
	public final List<SoundPlayed> sounds = new ArrayList<>();
	public final List<EventSent> events = new ArrayList<>();

	private final List<Entity> entities = new ArrayList<>();
	private final DamageSources damageSources = new DamageSources();
	private long gameTime;

	public Level(boolean isClientSide) {
		this.isClientSide = isClientSide;
	}

	public long getGameTime() {
		return gameTime;
	}

	public DamageSources damageSources() {
		return damageSources;
	}

	public List<Entity> getEntities() {
		return entities;
	}

	public boolean addFreshEntity(Entity entity) {
		entities.add(entity);
		added.add(entity);
		return true;
	}

	public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		sounds.add(new SoundPlayed(sound, source, x, y, z, volume, pitch));
	}

	public void levelEvent(int type, BlockPos pos, int data) {
		events.add(new EventSent(type, pos, data));
	}

	/** One game tick: the clock moves on, each entity ticks, the removed ones leave. */
	public void tick() {
		gameTime++;
		for (Entity entity : List.copyOf(entities)) {
			if (!entity.isRemoved()) {
				entity.tick();
			}
		}
		entities.removeIf(Entity::isRemoved);
	}

	public record SoundPlayed(SoundEvent sound, SoundSource source, double x, double y, double z, float volume, float pitch) {
	}

	public record EventSent(int type, BlockPos pos, int data) {
	}
}
