// Stand-in host's game: finds and starts the mod, runs the integrated server and client, logs players in.
package standin;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.mojang.authlib.GameProfile;
import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.*;
import net.minecraft.world.entity.npc.VillagerTrades.ItemListing;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.trading.*;
import net.minecraft.world.level.storage.loot.LootTables;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RecipesUpdatedEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.common.loot.LootModifierManager;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.*;
import net.minecraftforge.event.village.*;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.*;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class GameHost {
    static final Logger LOG = LoggerFactory.getLogger("standin");
    private static GameHost current;
    public final Path runDir;
    public final IEventBus modBus = new EventBus();
    public final FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(modBus);
    public final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    public final Map<String, ServerPlayer> players = new LinkedHashMap<>();
    public MinecraftServer server;
    final Map<VillagerProfession, Int2ObjectMap<List<ItemListing>>> trades = new HashMap<>();
    final List<ItemListing> wandererRareTrades = new ArrayList<>();

    /** One host per JVM (registries and the Forge bus are static): a later call with the same folder returns it. */
    public static synchronized GameHost start(Path runDir) throws Exception {
        runDir = runDir.toAbsolutePath().normalize();
        if (current == null) current = new GameHost(runDir);
        else if (!current.runDir.equals(runDir)) throw new IllegalStateException("Host already runs in " + current.runDir);
        return current;
    }

    private GameHost(Path runDir) throws Exception {
        this.runDir = runDir;
        ClassLoader loader = GameHost.class.getClassLoader();
        // Vanilla registries fill themselves on class load; the game's bootstrap loads them before the mods.
        for (String c : List.of("level.block.Blocks", "item.Items", "entity.EntityType", "entity.npc.VillagerProfession"))
            Class.forName("net.minecraft.world." + c, true, loader);
        URL modsToml = loader.getResource("META-INF/mods.toml");
        List<Config> mods = new TomlParser().parse(new InputStreamReader(modsToml.openStream(), StandardCharsets.UTF_8)).get("mods");
        String modId = mods.get(0).get("modId");
        ModList.get().addMod(modId, modId);
        // The classes beside mods.toml (its folder or jar), loaded without initializing; mixins are left alone.
        URI uri = modsToml.toURI();
        if (uri.getScheme().equals("jar")) FileSystems.newFileSystem(uri, Map.of());
        Path root = Path.of(uri).getParent().getParent();
        Class<?> modClass = null;
        List<Class<?>> subscribers = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (String file : files.map(f -> root.relativize(f).toString()).filter(f -> f.endsWith(".class") && !f.endsWith("-info.class")).sorted().toList()) {
                String name = file.substring(0, file.length() - 6).replace('/', '.');
                if (MixinAgent.MIXIN_PACKAGES.stream().anyMatch(name::startsWith)) continue;
                Class<?> c = Class.forName(name, false, loader);
                if (c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId)) modClass = c;
                Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
                if (sub != null && (sub.modid().isEmpty() || sub.modid().equals(modId))) subscribers.add(c);
            }
        }
        modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
        // Client subscribers too: the stand-in is an integrated game.
        for (Class<?> c : subscribers)
            (c.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
        LOG.info("Constructed mod {} with {} event bus subscribers", modId, subscribers.size());
        for (IForgeRegistry<?> registry : ForgeRegistries.all()) {
            modBus.post(new RegisterEvent(registry.getRegistryKey()));
            LOG.info("Registry {}: {} entries", registry.getRegistryKey().location(), registry.getKeys().size());
        }
        loadConfigs();
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
        EntityModelSet models = new EntityModelSet();
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(models));
        // AddLayers sees only this villager renderer, where the game passes one for every entity
        // type.
        renderers.put(EntityType.f_20492_, new VillagerRenderer(models));
        modBus.post(new EntityRenderersEvent.AddLayers(renderers, models));
        // Posted once with no tab, where Forge posts it for each creative tab.
        modBus.post(new BuildCreativeModeTabContentsEvent());
    }

    // runDir/config/<file> of each registered config: read, or written with defaults when absent.
    public void loadConfigs() {
        for (ModConfig config : context.getConfigs()) {
            // Every config type, SERVER included, is read from here, where Forge keeps SERVER
            // configs in the world's serverconfig folder and loads them when a server starts.
            Path file = runDir.resolve("config").resolve(config.getFileName());
            boolean existed = Files.exists(file);
            config.getSpec().load(file);
            LOG.info("Config {} {}", file, existed ? "read" : "written with defaults");
        }
    }

    public GameHost startServer() {
        if (server == null) {
            server = new MinecraftServer();
            loadData();
            MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
            MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(server));
            LOG.info("Server started");
        }
        return this;
    }

    private void loadData() {
        AddReloadListenerEvent event = new AddReloadListenerEvent();
        MinecraftForge.EVENT_BUS.post(event);
        // Only JSON listeners get data here; a vanilla reload runs every listener that was added.
        for (PreparableReloadListener listener : event.getListeners())
            if (listener instanceof SimpleJsonResourceReloadListener json) json.applyFrom(DataPacks.collect(json.directory()));
        RecipeManager recipes = new RecipeManager();
        recipes.load(DataPacks.collect("recipes"));
        server.setRecipeManager(recipes);
        server.m_129889_().load(DataPacks.collect("advancements"));
        LootTables.load(DataPacks.collect("loot_tables"));
        LootModifierManager.load(DataPacks.collect("loot_modifiers"));
        LOG.info("Data loaded: {} recipes", server.m_129894_().getRecipes().size());
        MinecraftForge.EVENT_BUS.post(new TagsUpdatedEvent());
        for (VillagerProfession profession : ForgeRegistries.VILLAGER_PROFESSIONS.getValues()) {
            Int2ObjectMap<List<ItemListing>> levels = new Int2ObjectOpenHashMap<>();
            // Levels start empty, so the event sees no vanilla listings; Forge fills them with
            // vanilla's trades before posting.
            for (int level = 1; level <= 5; level++) levels.put(level, new ArrayList<>());
            MinecraftForge.EVENT_BUS.post(new VillagerTradesEvent(profession, levels));
            trades.put(profession, levels);
        }
        wandererRareTrades.clear();
        // Both lists start empty, where Forge hands the event vanilla's generic and rare wanderer
        // trades.
        MinecraftForge.EVENT_BUS.post(new WandererTradesEvent(new ArrayList<>(), wandererRareTrades));
    }

    /** Like /reload: the data again, a sync to every player, the client's recipes updated. */
    public void reloadData() {
        loadData();
        MinecraftForge.EVENT_BUS.post(new OnDatapackSyncEvent(null, server.m_6846_()));
        if (Minecraft.m_91087_().f_91073_ != null) syncRecipes();
    }

    /** The recipe packet: the client's own recipe manager takes the server's recipes. */
    private void syncRecipes() {
        RecipeManager recipes = Minecraft.m_91087_().f_91073_.m_7465_();
        recipes.replaceRecipes(server.m_129894_().getRecipes());
        MinecraftForge.EVENT_BUS.post(new RecipesUpdatedEvent(recipes));
    }

    /** The player logging in becomes the integrated client's own; a player seen before keeps its data, as a world save does. */
    public ServerPlayer login(String name) {
        ServerPlayer player = players.computeIfAbsent(name, n -> {
            UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + n).getBytes(StandardCharsets.UTF_8));
            ServerPlayer created = new ServerPlayer(server, server.m_129783_(), new GameProfile(id, n));
            server.m_6846_().add(created);
            return created;
        });
        Minecraft client = Minecraft.m_91087_();
        NetworkHooks.serverPlayer = () -> player;
        client.f_91073_ = new ClientLevel(new RecipeManager());
        client.f_91074_ = new LocalPlayer(client.f_91073_, player.m_36316_(), player.m_8952_());
        MinecraftForge.EVENT_BUS.post(new OnDatapackSyncEvent(player, server.m_6846_()));
        syncRecipes();
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        LOG.info("Player {} logged in", name);
        return player;
    }

    public void tick(int n) { for (int i = 0; i < n; i++) server.tickServer(); }

    /** Gives a villager the offers its profession's listings make for levels 1..its level. */
    public void addTrades(Villager villager) {
        Int2ObjectMap<List<ItemListing>> levels = trades.get(villager.m_7141_().m_35571_());
        // Every listing of every level up to the villager's own gives an offer; a vanilla villager
        // draws two random listings of a level when it reaches that level.
        for (int level = 1; levels != null && level <= villager.m_7141_().m_35576_(); level++) addOffers(villager.m_6616_(), levels.get(level), villager);
    }

    public MerchantOffers wandererOffers(Entity trader) {
        MerchantOffers offers = new MerchantOffers();
        // Offers come from the rare listings alone, one per listing, where a vanilla wandering
        // trader draws five generic and one rare.
        addOffers(offers, wandererRareTrades, trader);
        return offers;
    }

    private static void addOffers(MerchantOffers offers, List<ItemListing> listings, Entity trader) {
        for (ItemListing listing : listings) {
            MerchantOffer offer = listing.m_213663_(trader, trader.m_217043_());
            if (offer != null) offers.add(offer);
        }
    }

    /** Data generation: GatherDataEvent on the mod bus, then every added provider writes under out. */
    public void runData(Path out) throws IOException {
        DataGenerator generator = new DataGenerator(out);
        modBus.post(new GatherDataEvent(generator, new ExistingFileHelper(), CompletableFuture.completedFuture(new HolderLookup.Provider() {})));
        LOG.info("Data generation wrote {} files under {}", generator.run().size(), out);
    }
}
