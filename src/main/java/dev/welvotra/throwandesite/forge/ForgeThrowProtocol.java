package dev.welvotra.throwandesite.forge;

import lombok.experimental.UtilityClass;

/**
 * Implements network protocol verification for Forge.
 * Expected verification behavior is mentioned in
 * {@link ForgeThrowProtocol#isAccepted(String)}.
 */
@UtilityClass
public final class ForgeThrowProtocol {
    /**
     * Network protocol version of this mod.
     */
    public static final String VERSION = "1";

    /**
     * Accepts only a remote version identical to {@link #VERSION}.
     */
    public static boolean isAccepted(final String remoteVersion) {
        // Calling equals on the constant rejects a null remote version instead of throwing.
        return VERSION.equals(remoteVersion);
    }
}
