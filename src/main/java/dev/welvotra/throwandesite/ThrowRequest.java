package dev.welvotra.throwandesite;

import lombok.experimental.UtilityClass;

import net.minecraft.resources.ResourceLocation;

/// Shared metadata for the throw-request networking channel.
@UtilityClass
public class ThrowRequest {

	/// The path portion of the throw-request channel identifier.
	public static final String CHANNEL_PATH = "throw_request";

	/// Creates the identifier for the configured throw-request channel.
	public static ResourceLocation createAndGetChannelId() {
		// Builds "throwandesite:throw_request"; tryParse returns null for an invalid id.
		return ResourceLocation.tryParse(ThrowAndesite.MOD_ID + ":" + CHANNEL_PATH);
	}
}
