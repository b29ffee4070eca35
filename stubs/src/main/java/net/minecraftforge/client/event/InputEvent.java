// Stand-in for Forge: the game bus event of a key press, before the game acts on it.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public abstract class InputEvent extends Event {
	/** Cancelled, the game skips its own action and swings the hand if asked to. */
	public static class InteractionKeyMappingTriggered extends InputEvent {
		private final int button;
		private boolean swingHand = true;

		/** Button 0 is the attack key. */
		public InteractionKeyMappingTriggered(int button) {
			this.button = button;
		}

		public boolean isAttack() {
			return button == 0;
		}

		public void setSwingHand(boolean swingHand) {
			this.swingHand = swingHand;
		}

		public boolean shouldSwingHand() {
			return swingHand;
		}
	}
}
