/*
 * Hooks the mod into Forge. The constructor registers the common config, the mod's registries and
 * this instance on the game event bus, and queues network setup for common setup. On the server,
 * it keeps the limited crafting game rule switched on while the config asks for it, checking at
 * server start and again at each player login. It also adds four data reload listeners and hands
 * each player one beginner recipe book, remembered through a flag in persisted player data. The
 * nested client class binds the scribing desk screen and adds a layer to the villager renderer.
 */
package com.gmail.pieceyukkuri.recipe_hunt;

import com.gmail.pieceyukkuri.recipe_hunt.block.RecipeHuntBlocks;
import com.gmail.pieceyukkuri.recipe_hunt.client.RecipeCollectorLayer;
import com.gmail.pieceyukkuri.recipe_hunt.client.RecipeCollectorLayerModel;
import com.gmail.pieceyukkuri.recipe_hunt.client.ScribingDeskScreen;
import com.gmail.pieceyukkuri.recipe_hunt.config.RecipeHuntConfig;
import com.gmail.pieceyukkuri.recipe_hunt.data.AllChestsScrollSettingsDataManager;
import com.gmail.pieceyukkuri.recipe_hunt.data.RecipeAcquisitionDataManager;
import com.gmail.pieceyukkuri.recipe_hunt.data.RecipeBookDataManager;
import com.gmail.pieceyukkuri.recipe_hunt.data.StructureThemeDataManager;
import com.gmail.pieceyukkuri.recipe_hunt.item.RecipeHuntItems;
import com.gmail.pieceyukkuri.recipe_hunt.item.RecipeHuntTabs;
import com.gmail.pieceyukkuri.recipe_hunt.loot.DynamicCountProvider;
import com.gmail.pieceyukkuri.recipe_hunt.loot.RecipeHuntLootModifiers;
import com.gmail.pieceyukkuri.recipe_hunt.menu.RecipeHuntMenuTypes;
import com.gmail.pieceyukkuri.recipe_hunt.menu.ScribingDeskMenu;
import com.gmail.pieceyukkuri.recipe_hunt.network.RecipeHuntNetwork;
import com.gmail.pieceyukkuri.recipe_hunt.villager.RecipeHuntPoiTypes;
import com.gmail.pieceyukkuri.recipe_hunt.villager.RecipeHuntVillagerProfessions;
import com.mojang.logging.LogUtils;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.model.VillagerModel;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(RecipeHunt.MOD_ID)
public class RecipeHunt {
    /**
     * Serves both as the mod id and as the prefix of the player data flag key below.
     */
    public static final String MOD_ID = "recipe_hunt";
	private static final Logger LOGGER = LogUtils.getLogger();
	/**
	 * Key inside the persisted player tag; the mod id prefix keeps it apart from other keys stored
	 * there.
	 */
	private static final String TAG_BEGINNER_RECIPE_BOOK_GIVEN = MOD_ID + ".beginner_recipe_book_given";

    public RecipeHunt(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();

        modEventBus.addListener(this::commonSetup);

        context.registerConfig(ModConfig.Type.COMMON, RecipeHuntConfig.SPEC);

        RecipeHuntTabs.register(modEventBus);
        RecipeHuntBlocks.register(modEventBus);
        RecipeHuntItems.register(modEventBus);
        RecipeHuntLootModifiers.register(modEventBus);
        RecipeHuntPoiTypes.register(modEventBus);
        RecipeHuntVillagerProfessions.register(modEventBus);
        RecipeHuntMenuTypes.register(modEventBus);
        
        // Registering the instance lets the @SubscribeEvent instance methods below receive game
        // events, while mod bus listeners are added through modEventBus instead.
        MinecraftForge.EVENT_BUS.register(this);

        modEventBus.addListener(this::addCreative);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork defers network registration so it runs on the main thread rather than during
        // parallel setup.
        event.enqueueWork(RecipeHuntNetwork::register);
    }

    /**
     * Nothing is added to creative tabs here.
     */
    private void addCreative(BuildCreativeModeTabContentsEvent event) {
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        if (RecipeHuntConfig.FORCE_LIMITED_CRAFTING.get()) {
            // Sets the rule before the server has fully started, without a warning, since no world
            // has been played yet.
            event.getServer().m_129900_().m_46170_(GameRules.f_46151_).m_46246_(true, event.getServer());
		}
        // Called once on each server start, with a level taken from the server.
        DynamicCountProvider.randomPoolSize(event.getServer().m_129783_());
    }

    @SubscribeEvent
    public void onServerStarted(ServerStartedEvent event) {
        // Checks again once the server is up; if the rule reads false at this point, it is turned
        // back on and a warning is logged.
        ensureLimitedCrafting(event.getServer(), "server started");
    }

	/**
	 * timing only labels the warning, for example "server started" or "player login". When
	 * FORCE_LIMITED_CRAFTING is off, the method returns at once and the rule keeps whatever value
	 * it has.
	 */
	private static void ensureLimitedCrafting(MinecraftServer server, String timing) {
		if (!RecipeHuntConfig.FORCE_LIMITED_CRAFTING.get()) {
			return;
		}

		GameRules.BooleanValue rule = server.m_129900_().m_46170_(GameRules.f_46151_);
		if (!rule.m_46223_()) {
			LOGGER.warn("doLimitedCrafting was false at {}; forcing it back to true", timing);
			rule.m_46246_(true, server);
		}
	}

    @SubscribeEvent
    public void onAddReloadListener(AddReloadListenerEvent event) {
        // The four managers are registered in this order, so they reload in this order.
        event.addListener(new RecipeBookDataManager());
        event.addListener(new RecipeAcquisitionDataManager());
        event.addListener(new AllChestsScrollSettingsDataManager());
        event.addListener(new StructureThemeDataManager());
    }

    @SubscribeEvent
    public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		if (!(event.getEntity() instanceof ServerPlayer player)) {
			return;
		}

		// Runs on every login, so a rule turned off while the server runs is restored when the
		// next player joins.
		ensureLimitedCrafting(player.f_8924_, "player login");

		if (!RecipeHuntConfig.GIVE_BEGINNER_RECIPE_BOOK.get()) {
			return;
		}

		CompoundTag data = player.getPersistentData();
		// If no tag is stored under PERSISTED_NBT_TAG, this yields a new empty tag that is not yet
		// attached to data, which is why it is written back at the end.
		CompoundTag persisted = data.m_128469_(Player.PERSISTED_NBT_TAG);

		// A missing flag reads as false, so a player gets the book on the first login only.
		if (persisted.m_128471_(TAG_BEGINNER_RECIPE_BOOK_GIVEN)) {
			return;
		}

		ItemStack beginnerBook = new ItemStack(RecipeHuntItems.BEGINNER_RECIPE_BOOK.get());
		// If the book does not fit in the inventory, it is dropped at the player instead, so it is
		// not lost.
		if (!player.m_150109_().m_36054_(beginnerBook)) {
			player.m_36176_(beginnerBook, false);
		}

		// The flag is set whether the book was stored or dropped.
		persisted.m_128379_(TAG_BEGINNER_RECIPE_BOOK_GIVEN, true);
		data.m_128365_(Player.PERSISTED_NBT_TAG, persisted);
	}

    /**
     * Subscribes on the mod bus and only on the client side, so these rendering and screen classes
     * are not used on a dedicated server.
     */
    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            event.enqueueWork(() -> {
                // Binds the scribing desk menu type to a factory that opens a ScribingDeskScreen
                // for it.
                MenuScreens.m_96206_(
                    RecipeHuntMenuTypes.SCRIBING_DESK.get(),
                    (ScribingDeskMenu menu, net.minecraft.world.entity.player.Inventory inventory, net.minecraft.network.chat.Component title) -> new ScribingDeskScreen(menu, inventory, title)
                );
            });
        }

        @SubscribeEvent
        public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
            // Supplies the model definition under LAYER_LOCATION, from which the layer's model can
            // be built out of the entity models handed over in addLayers.
            event.registerLayerDefinition(
                    RecipeCollectorLayerModel.LAYER_LOCATION,
                    RecipeCollectorLayerModel::createBodyLayer
            );
        }

        @SubscribeEvent
        @SuppressWarnings("unchecked")
        public static void addLayers(EntityRenderersEvent.AddLayers event) {
            var renderer = event.getEntityRenderer(net.minecraft.world.entity.EntityType.f_20492_);
            // If the villager renderer is not a LivingEntityRenderer, no layer is added.
            if (renderer instanceof LivingEntityRenderer<?, ?> livingRenderer) {
                // The unchecked cast assumes the villager renderer draws a VillagerModel, which is
                // the type RecipeCollectorLayer is built against.
                LivingEntityRenderer<Villager, VillagerModel<Villager>> villagerRenderer =
                        (LivingEntityRenderer<Villager, VillagerModel<Villager>>) livingRenderer;
                villagerRenderer.m_115326_(
                        new RecipeCollectorLayer(villagerRenderer, event.getEntityModels())
                );
            }
        }
    }
}
