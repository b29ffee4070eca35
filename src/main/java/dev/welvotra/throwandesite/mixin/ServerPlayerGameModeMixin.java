/*
 * Hooks the head of class_3225.method_14263 on the server so that a field_12968 action from a
 * player whose main-hand item passes AndesiteThrowHandler.canThrow becomes a throw through
 * AndesiteThrowHandler.throwAndesite. Cancelling at the head means the original method body never
 * runs for that action. Any other action, or an item that fails the check, falls through to the
 * normal handling.
 */
package dev.welvotra.throwandesite.mixin;

import dev.welvotra.throwandesite.AndesiteThrowHandler;

import net.minecraft.class_1268;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2846;
import net.minecraft.class_3222;
import net.minecraft.class_3225;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3225.class)
public abstract class ServerPlayerGameModeMixin {
    @Shadow
    @Final
    protected class_3222 field_14008;

    @Inject(
            method = "method_14263(Lnet/minecraft/class_2338;Lnet/minecraft/class_2846$class_2847;Lnet/minecraft/class_2350;II)V",
            at = @At("HEAD"),
            cancellable = true
    )
    private void throwandesite$onLeftClick(
            class_2338 pos,
            class_2846.class_2847 action,
            class_2350 direction,
            int worldHeight,
            int sequence,
            CallbackInfo ci
    ) {
        // Position, direction and sequence are not read; the action alone decides whether to go
        // on.
        if (action != class_2846.class_2847.field_12968) {
            return;
        }

        // field_14008 is shadowed from the target class, and its method_6047 result is the item
        // passed to canThrow.
        if (!AndesiteThrowHandler.canThrow(this.field_14008.method_6047())) {
            return;
        }

        // Throw instead of handling the block action when the main-hand item is throwable.
        AndesiteThrowHandler.throwAndesite(this.field_14008, class_1268.field_5808);
        ci.cancel();
    }
}
