package dev.welvotra.throwandesite;

import java.util.Map;
import java.util.WeakHashMap;

/// Tracks when a thrower last threw an andesite projectile so server handlers can reject input spam.
public final class ThrowCooldown<T> {
	/// Minimum number of game ticks that must elapse between throws.
	public static final long COOLDOWN_TICKS = 4L;

	///Stores the most recent accepted throw time for each tracked key.
	private final Map<T, Long> lastThrowTicks = new WeakHashMap<>();

	/// Attempts to start a new throw for the given key.
	/// @param key the thrower that initiated the throw
	/// @return true if the throw should proceed, false if the thrower is still cooling down
	public boolean tryStartThrow(T key, long gameTime) {
		Long lastThrowTick = this.lastThrowTicks.get(key);
		// Example: after a throw at tick 100, ticks 101 to 103 are rejected and tick 104 is
		// accepted.
		if (lastThrowTick != null && gameTime - lastThrowTick < COOLDOWN_TICKS) {
			return false;
		}

		// Only accepted throws update the time, so rejected clicks never extend the cooldown.
		this.lastThrowTicks.put(key, gameTime);
		return true;
	}
}
