/*
 * Turns the client's attack input into throws whenever the shared guard passes. A fresh attack
 * press sends one throw request and swings the main hand instead of attacking. While the attack
 * key is held, vanilla attacking is suppressed. If the guard fails, vanilla behavior runs
 * unchanged.
 */
package dev.welvotra.throwandesite.fabric.mixin.client;

import dev.welvotra.throwandesite.AndesiteThrowHandler;
import dev.welvotra.throwandesite.architectury.ArchitecturyThrowChannel;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.phys.HitResult;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Minecraft.class)
public abstract class MinecraftMixin {
    @Shadow
    public LocalPlayer player;

    @Shadow
    public HitResult hitResult;

    @Inject(method = "startAttack", at = @At("HEAD"), cancellable = true)
    private void throwandesite$throwOnAttack(CallbackInfoReturnable<Boolean> cir) {
        if (!throwandesite$canThrowHere()) {
            return;
        }
        ArchitecturyThrowChannel.sendThrowRequest();
        this.player.swing(InteractionHand.MAIN_HAND);
        // Setting the return value ends startAttack before its vanilla body runs, so no entity hit
        // or block mining starts.
        cir.setReturnValue(false);
    }

    // While the attack key is held, throw again only when aiming at this hit type; otherwise just suppress the held attack.
    @Inject(method = "continueAttack", at = @At("HEAD"), cancellable = true)
    private void throwandesite$throwOrCancelWhileHeld(boolean leftClick, CallbackInfo ci) {
        if (!leftClick || !throwandesite$canThrowHere()) {
            return;
        }
        if (this.hitResult != null && this.hitResult.getType() == HitResult.Type.BLOCK) {
            ArchitecturyThrowChannel.sendThrowRequest();
        }
        // Cancelling even when nothing is sent stops vanilla from continuing to break a block
        // while the key is held.
        ci.cancel();
    }

    @Unique
    private boolean throwandesite$canThrowHere() {
        // The server check keeps the client from sending on a channel the server would not accept.
        return this.player != null &&
                AndesiteThrowHandler.canThrow(this.player) &&
                ArchitecturyThrowChannel.canServerReceive();
    }
}
