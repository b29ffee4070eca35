/*
 * Registers a thrown-andesite entity type through a deferred entity registry and passes the
 * resulting handle to ThrowAndesite, so shared code can reach the type. The constructor does this
 * before it attaches a left-click-on-block listener to the game event bus. For each click, that
 * listener checks the item in the event's hand with AndesiteThrowHandler.canThrow. The throw
 * itself runs only for a ServerPlayer when the level flag is false, but any qualifying click is
 * cancelled.
 */
package dev.welvotra.throwandesite;

import com.mojang.logging.LogUtils;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

@Mod(ThrowAndesiteForge.MOD_ID)
public final class ThrowAndesiteForge {

    public static final String MOD_ID = "throwandesite";

    private static final Logger LOGGER = LogUtils.getLogger();

    private static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MOD_ID);

    /**
     * The builder supplier runs only when the registry event fires on the mod bus, so get() on
     * this handle fails before then.
     */
    public static final RegistryObject<EntityType<ThrownAndesiteEntity>> THROWN_ANDESITE =
            ENTITY_TYPES.register(ThrownAndesiteType.ID, () -> EntityType.Builder
                    .<ThrownAndesiteEntity>m_20704_(ThrownAndesiteEntity::new, MobCategory.MISC)
                    .m_20699_(ThrownAndesiteType.SIZE, ThrownAndesiteType.SIZE)
                    .m_20702_(ThrownAndesiteType.CLIENT_TRACKING_RANGE)
                    .m_20717_(ThrownAndesiteType.UPDATE_INTERVAL)
                    .m_20712_(ThrownAndesiteType.ID));

    public ThrowAndesiteForge() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        // The deferred register has to be attached to the mod bus during construction, or the
        // entity type is never registered.
        ENTITY_TYPES.register(modBus);
        ThrowAndesite.bindThrownAndesiteType(THROWN_ANDESITE);

        MinecraftForge.EVENT_BUS.addListener(this::onLeftClickBlock);

        LOGGER.info("Initialized {} on Forge", MOD_ID);
    }

    private void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
        if (!AndesiteThrowHandler.canThrow(event.getEntity().m_21120_(event.getHand()))) return;

        if (!event.getLevel().f_46443_
                && event.getEntity() instanceof ServerPlayer serverPlayer) {
            AndesiteThrowHandler.throwAndesite(serverPlayer, event.getHand());
        }
        // The click is cancelled on both sides once the item qualifies, even where no throw
        // happens.
        event.setCanceled(true);
    }

}
