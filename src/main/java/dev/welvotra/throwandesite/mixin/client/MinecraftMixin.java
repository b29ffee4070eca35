/*
 * Redirects two client methods to throwing when the player's method_6047 item passes
 * AndesiteThrowHandler.canThrow. At the head of method_1536 it sends a throw packet, calls
 * method_6104 for the main hand and returns false instead of the original result. At the head of
 * method_1590, when its flag is true, it sends a throw only if field_1765 has type field_1332, and
 * cancels either way. Both paths use throwandesite$sendThrow, whose field_12968 action is the one
 * the server mixin intercepts.
 */
package dev.welvotra.throwandesite.mixin.client;

import dev.welvotra.throwandesite.AndesiteThrowHandler;

import net.minecraft.class_1268;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_2846;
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

    @Inject(
            method = "method_1536()Z",
            at = @At("HEAD"),
            cancellable = true
    )
    private void throwandesite$throwOnAttack(CallbackInfoReturnable<Boolean> cir) {
        // field_1724 can be null, so it is checked before its item is read.
        if (this.field_1724 == null || !AndesiteThrowHandler.canThrow(this.field_1724.method_6047())) {
            return;
        }

        this.throwandesite$sendThrow();
        this.field_1724.method_6104(class_1268.field_5808);
        // setReturnValue also cancels, so the original body is skipped and callers get false.
        cir.setReturnValue(false);
    }

    @Inject(
            method = "method_1590(Z)V",
            at = @At("HEAD"),
            cancellable = true
    )
    private void throwandesite$throwOrCancelWhileHeld(boolean attackKeyHeld, CallbackInfo ci) {
        if (!attackKeyHeld || this.field_1724 == null || !AndesiteThrowHandler.canThrow(this.field_1724.method_6047())) {
            return;
        }

        if (this.field_1765 != null && this.field_1765.method_17783() == class_239.class_240.field_1332) {
            this.throwandesite$sendThrow();
        }

        // Suppress normal block breaking while a throwable item is held.
        ci.cancel();
    }

    @Unique
    private void throwandesite$sendThrow() {
        // The cast goes through Object because the compiler sees this as the mixin class; at
        // runtime the code runs inside class_310.
        class_310 minecraft = (class_310) (Object) this;
        // The packet holds the player's method_24515 position, a fixed direction and sequence 0;
        // the server mixin reads only the action and the main-hand item.
        minecraft.method_1562().method_2883(new class_2846(
                class_2846.class_2847.field_12968,
                this.field_1724.method_24515(),
                class_2350.field_11033,
                0
        ));
    }
}
