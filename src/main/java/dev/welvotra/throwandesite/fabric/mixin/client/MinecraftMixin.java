package dev.welvotra.throwandesite.fabric.mixin.client;

import dev.welvotra.throwandesite.AndesiteThrowHandler;
import dev.welvotra.throwandesite.architectury.ArchitecturyThrowChannel;

import net.minecraft.class_1268;
import net.minecraft.class_239;
import net.minecraft.class_310;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_310.class)
public abstract class MinecraftMixin {
    @Shadow
    public class_746 field_1724;

    @Shadow
    public class_239 field_1765;

    /**
     * Setting the return value cancels the method, so a permitted throw fully replaces the normal
     * attack.
     */
    @Inject(method = "startAttack", at = @At("HEAD"), cancellable = true)
    private void throwandesite$throwOnAttack(CallbackInfoReturnable<Boolean> cir) {
        if (!throwandesite$canThrowHere()) {
            return;
        }
        ArchitecturyThrowChannel.sendThrowRequest();
        // The swing is local only; the server performs the throw from the request.
        this.field_1724.method_6104(class_1268.field_5808);
        cir.setReturnValue(false);
    }

    // While the attack key is held, throw again only when aiming at this hit type; otherwise just suppress the held attack.
    @Inject(method = "continueAttack", at = @At("HEAD"), cancellable = true)
    private void throwandesite$throwOrCancelWhileHeld(boolean leftClick, CallbackInfo ci) {
        if (!leftClick || !throwandesite$canThrowHere()) {
            return;
        }
        if (this.field_1765 != null && this.field_1765.method_17783() == class_239.class_240.field_1332) {
            ArchitecturyThrowChannel.sendThrowRequest();
        }
        ci.cancel();
    }

    /**
     * The channel check keeps left-click attacking normally on servers without the receiver.
     */
    @Unique
    private boolean throwandesite$canThrowHere() {
        return this.field_1724 != null &&
                AndesiteThrowHandler.canThrow(this.field_1724) &&
                ArchitecturyThrowChannel.canServerReceive();
    }
}
