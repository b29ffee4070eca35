/*
 * Wraps single Minecraft calls so the rest of the mod reaches them through one place: registry ids
 * for items, the entity-type registry key, stack copies, thrown damage sources and an entity's
 * level. Each method forwards straight to the game API and keeps no state, so the calls need no
 * particular order.
 */
package dev.welvotra.throwandesite;

import lombok.experimental.UtilityClass;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

@UtilityClass
public class McCompat {

    public static ResourceLocation getItemId(Item item) {
        return BuiltInRegistries.ITEM.getKey(item);
    }

    public static ResourceKey<Registry<EntityType<?>>> getEntityTypeRegistryKey() {
        return Registries.ENTITY_TYPE;
    }

    /**
     * The returned copy holds count items while the given stack keeps its own count, which is why
     * the throw handler shrinks the held stack separately.
     */
    public static ItemStack copyWithCount(ItemStack stack, int count) {
        return stack.copyWithCount(count);
    }

    public static DamageSource createAndGetThrownDamage(Entity projectile, Entity owner) {
        return projectile.damageSources().thrown(projectile, owner);
    }

    public static Level getLevel(Entity entity) {
        return entity.level();
    }
}
