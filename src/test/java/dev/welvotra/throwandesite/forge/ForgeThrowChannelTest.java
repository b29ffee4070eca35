/*
 * Checks that the channel's version predicates accept ForgeThrowProtocol.VERSION from both client
 * and server, and reject both a different version string and null.
 */
package dev.welvotra.throwandesite.forge;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ForgeThrowChannelTest {
	@Test
	void channelAcceptsOnlyAPeerOfTheSameProtocolVersion() {
		assertTrue(ForgeThrowChannel.CHANNEL.acceptsClientVersion(ForgeThrowProtocol.VERSION));
		assertTrue(ForgeThrowChannel.CHANNEL.acceptsServerVersion(ForgeThrowProtocol.VERSION));
		for (String other : new String[] {"2", null}) {
			assertFalse(ForgeThrowChannel.CHANNEL.acceptsClientVersion(other));
			assertFalse(ForgeThrowChannel.CHANNEL.acceptsServerVersion(other));
		}
	}
}
