// Stand-in host's game: finds and starts the mod, runs the integrated server and client, logs players in.
package standin;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.JsonElement;
import com.mojang.authlib.GameProfile;
import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.VillagerRenderer;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NumericTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades.ItemListing;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.storage.loot.LootTables;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RecipesUpdatedEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.common.loot.LootModifierManager;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.OnDatapackSyncEvent;
import net.minecraftforge.event.TagsUpdatedEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.event.village.WandererTradesEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class GameHost {
    private static final Logger LOG = LoggerFactory.getLogger("standin");
    private static GameHost current;

    public final Path runDir;
    public final String modId;
    public final Object mod;
    public final IEventBus modBus = new EventBus();
    public final FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(modBus);
    /** The client's entity renderers (the villager one carries the layers the mod added). */
    public final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    /** Trade listings from VillagerTradesEvent by profession and villager level, and WandererTradesEvent's rare ones. */
    public final Map<VillagerProfession, Int2ObjectMap<List<ItemListing>>> trades = new LinkedHashMap<>();
    public final List<ItemListing> wandererRareTrades = new ArrayList<>();
    public final Map<String, ServerPlayer> players = new LinkedHashMap<>();
    public MinecraftServer server;

    /** Starts the mod found beside META-INF/mods.toml. Registries are global, so a JVM runs one host: a second
     *  call with the same run folder returns it. */
    public static synchronized GameHost start(Path runDir) throws Exception {
        runDir = runDir.toAbsolutePath().normalize();
        if (current == null) current = new GameHost(runDir);
        else if (!current.runDir.equals(runDir)) throw new IllegalStateException("Host already runs in " + current.runDir);
        return current;
    }

    private GameHost(Path runDir) throws Exception {
        this.runDir = runDir;
        ClassLoader loader = GameHost.class.getClassLoader();
        URL modsToml = loader.getResource("META-INF/mods.toml");
        if (modsToml == null) throw new IllegalStateException("No META-INF/mods.toml on the class path");
        try (InputStream in = modsToml.openStream()) {
            List<Config> mods = new TomlParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).get("mods");
            modId = mods.get(0).get("modId");
        }
        ModList.get().addMod(modId, modId);

        Class<?> modClass = null;
        List<Class<?>> subscribers = new ArrayList<>();
        for (Class<?> c : annotatedClasses(modsToml, loader)) {
            Mod modAnnotation = c.getAnnotation(Mod.class);
            if (modAnnotation != null && modAnnotation.value().equals(modId)) modClass = c;
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub != null && (sub.modid().isEmpty() || sub.modid().equals(modId))) subscribers.add(c);
        }
        if (modClass == null) throw new IllegalStateException("No @Mod(\"" + modId + "\") class beside " + modsToml);
        try {
            mod = modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Constructing " + modClass.getName() + " failed", e.getCause());
        }
        // Client-only subscribers too: the stand-in is an integrated game (client and server in one process).
        for (Class<?> c : subscribers) {
            boolean modBusSub = c.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD;
            (modBusSub ? modBus : MinecraftForge.EVENT_BUS).register(c);
        }
        LOG.info("Constructed mod {} ({}) with {} event bus subscribers", modId, modClass.getName(), subscribers.size());

        for (IForgeRegistry<?> registry : ForgeRegistries.all()) {
            modBus.post(new RegisterEvent(registry.getRegistryKey()));
            long own = registry.getKeys().stream().filter(id -> id.m_135827_().equals(modId)).count();
            LOG.info("Registry {}: {} entries, {} from {}", registry.getRegistryKey().location(), registry.getKeys().size(), own, modId);
        }
        for (ModConfig config : context.getConfigs()) {
            Path file = runDir.resolve("config").resolve(config.getFileName());
            boolean existed = Files.exists(file);
            config.getSpec().load(file);
            LOG.info("Config {} {}", file, existed ? "read" : "written with defaults");
        }
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
        EntityModelSet models = new EntityModelSet();
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(models));
        renderers.put(EntityType.f_20492_, new VillagerRenderer(models));
        modBus.post(new EntityRenderersEvent.AddLayers(renderers, models));
        modBus.post(new BuildCreativeModeTabContentsEvent());
        LOG.info("Common, client, renderer and creative-tab setup done");
    }

    /** The .class files beside mods.toml (its folder or jar), loaded without initializing; those with @Mod or
     *  @Mod.EventBusSubscriber. Mixin classes are skipped: Mixin refuses to load them. */
    private static List<Class<?>> annotatedClasses(URL modsToml, ClassLoader loader) throws Exception {
        List<String> files = new ArrayList<>();
        String url = modsToml.toString();
        if (url.startsWith("jar:")) {
            try (JarFile jar = new JarFile(Path.of(URI.create(url.substring(4, url.indexOf("!/")))).toFile())) {
                jar.stream().map(JarEntry::getName).forEach(files::add);
            }
        } else {
            Path root = Path.of(modsToml.toURI()).getParent().getParent();
            try (Stream<Path> walk = Files.walk(root)) {
                walk.forEach(f -> files.add(root.relativize(f).toString().replace('\\', '/')));
            }
        }
        List<Class<?>> found = new ArrayList<>();
        for (String file : new TreeSet<>(files)) {
            if (!file.endsWith(".class") || file.endsWith("-info.class")) continue;
            String name = file.substring(0, file.length() - 6).replace('/', '.');
            if (MixinAgent.MIXIN_PACKAGES.stream().anyMatch(name::startsWith)) continue;
            try {
                Class<?> c = Class.forName(name, false, loader);
                if (c.isAnnotationPresent(Mod.class) || c.isAnnotationPresent(Mod.EventBusSubscriber.class)) found.add(c);
            } catch (ClassNotFoundException | LinkageError e) {
                LOG.warn("Cannot load {}: {}", name, e.toString());
            }
        }
        return found;
    }

    /** Server start: data packs, trades, ServerStartingEvent, ServerStartedEvent. */
    public GameHost startServer() {
        if (server != null) return this;
        server = new MinecraftServer();
        loadData();
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
        MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(server));
        LOG.info("Server started");
        return this;
    }

    /** Loads data/ from every class path root: the mod's reload listeners, then recipes, advancements, tags,
     *  loot tables (LootTableLoadEvent each) and global loot modifiers; then tags-updated and trade events. */
    private void loadData() {
        AddReloadListenerEvent event = new AddReloadListenerEvent();
        MinecraftForge.EVENT_BUS.post(event);
        for (PreparableReloadListener listener : event.getListeners()) {
            if (listener instanceof SimpleJsonResourceReloadListener json) {
                Map<ResourceLocation, JsonElement> data = DataPacks.collect(json.directory());
                json.applyFrom(data);
                LOG.info("Reload listener {}: {} files from {}/", listener.getClass().getSimpleName(), data.size(), json.directory());
            } else {
                LOG.warn("Reload listener {} is not JSON-based; the stand-in cannot apply it", listener);
            }
        }
        server.m_129894_().load(DataPacks.collect("recipes"));
        Map<ResourceLocation, JsonElement> advancements = DataPacks.collect("advancements");
        server.m_129889_().load(advancements);
        Map<ResourceLocation, JsonElement> tags = DataPacks.collect("tags");
        Map<ResourceLocation, JsonElement> lootTables = DataPacks.collect("loot_tables");
        LootTables.load(lootTables);
        LootModifierManager.load(DataPacks.collect("loot_modifiers"));
        LOG.info("Data loaded: {} recipes, {} advancements, {} tags, {} loot tables, {} global loot modifiers",
                server.m_129894_().getRecipes().size(), advancements.size(), tags.size(), lootTables.size(),
                LootModifierManager.all().size());
        MinecraftForge.EVENT_BUS.post(new TagsUpdatedEvent());
        trades.clear();
        wandererRareTrades.clear();
        for (VillagerProfession profession : ForgeRegistries.VILLAGER_PROFESSIONS.getValues()) {
            Int2ObjectMap<List<ItemListing>> levels = new Int2ObjectOpenHashMap<>();
            for (int level = 1; level <= 5; level++) levels.put(level, new ArrayList<>());
            MinecraftForge.EVENT_BUS.post(new VillagerTradesEvent(profession, levels));
            trades.put(profession, levels);
        }
        MinecraftForge.EVENT_BUS.post(new WandererTradesEvent(new ArrayList<>(), wandererRareTrades));
    }

    /** Like /reload: data again, TagsUpdatedEvent, a sync to every player, the client's recipes updated. */
    public void reloadData() {
        loadData();
        MinecraftForge.EVENT_BUS.post(new OnDatapackSyncEvent(null, server.m_6846_()));
        MinecraftForge.EVENT_BUS.post(new RecipesUpdatedEvent(server.m_129894_()));
    }

    /** Logs a player in (offline UUID from the name). The first one is the integrated client's own player. */
    public ServerPlayer login(String name) throws IOException {
        ServerPlayer player = players.get(name);
        if (player != null) return player;
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        ServerPlayer newPlayer = new ServerPlayer(server, server.m_129783_(), new GameProfile(id, name));
        load(newPlayer);
        players.put(name, newPlayer);
        server.m_6846_().add(newPlayer);
        Minecraft client = Minecraft.m_91087_();
        if (client.f_91074_ == null) {
            NetworkHooks.serverPlayer = () -> newPlayer;
            ClientLevel level = new ClientLevel(server.m_129894_());
            client.f_91073_ = level;
            client.f_91074_ = new LocalPlayer(level, newPlayer.m_36316_(), newPlayer.m_8952_());
        }
        MinecraftForge.EVENT_BUS.post(new OnDatapackSyncEvent(newPlayer, server.m_6846_()));
        MinecraftForge.EVENT_BUS.post(new RecipesUpdatedEvent(server.m_129894_()));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(newPlayer));
        save(newPlayer);
        LOG.info("Player {} logged in", name);
        return newPlayer;
    }

    public void tick(int n) throws IOException {
        for (int i = 0; i < n; i++) server.tickServer();
        for (ServerPlayer player : players.values()) save(player);
    }

    /** Readable: gives a new villager the offers its profession's listings make for levels 1..its level. */
    public void addTrades(Villager villager) {
        Int2ObjectMap<List<ItemListing>> levels = trades.get(villager.m_7141_().m_35571_());
        for (int level = 1; levels != null && level <= villager.m_7141_().m_35576_(); level++) {
            addOffers(villager.m_6616_(), levels.get(level), villager);
        }
    }

    /** Readable: the offers a wandering trader makes from the rare listings. */
    public MerchantOffers wandererOffers(Entity trader) {
        MerchantOffers offers = new MerchantOffers();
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
        modBus.post(new GatherDataEvent(generator, new ExistingFileHelper(),
                CompletableFuture.<HolderLookup.Provider>completedFuture(new HolderLookup.Provider() {})));
        LOG.info("Data generation wrote {} files under {}", generator.run().size(), out);
    }

    // A real game keeps the player in the world save; here runDir/playerdata/<name>.dat holds, in NBT's binary
    // layout, the Forge persistent data, the recipe book, the earned advancements and the main inventory.
    private Path playerFile(ServerPlayer player) {
        return runDir.resolve("playerdata").resolve(player.m_36316_().getName() + ".dat");
    }

    private void save(ServerPlayer player) throws IOException {
        CompoundTag root = new CompoundTag();
        root.m_128365_("ForgeData", player.getPersistentData());
        ListTag book = new ListTag();
        for (ResourceLocation id : new TreeSet<>(player.m_8952_().known())) book.add(StringTag.m_129297_(id.toString()));
        root.m_128365_("recipeBook", book);
        ListTag advancements = new ListTag();
        for (ResourceLocation id : player.advancements) advancements.add(StringTag.m_129297_(id.toString()));
        root.m_128365_("advancements", advancements);
        ListTag inventory = new ListTag();
        List<ItemStack> items = player.m_150109_().f_35974_;
        for (int slot = 0; slot < items.size(); slot++) {
            ItemStack stack = items.get(slot);
            if (stack.m_41619_()) continue;
            CompoundTag entry = new CompoundTag();
            entry.m_128405_("Slot", slot);
            entry.m_128359_("id", ForgeRegistries.ITEMS.getKey(stack.m_41720_()).toString());
            entry.m_128405_("Count", stack.m_41613_());
            if (stack.m_41783_() != null) entry.m_128365_("tag", stack.m_41783_());
            inventory.add(entry);
        }
        root.m_128365_("Inventory", inventory);
        Path file = playerFile(player);
        Files.createDirectories(file.getParent());
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(Files.newOutputStream(file)))) {
            writeTag(out, root);
        }
    }

    private void load(ServerPlayer player) throws IOException {
        Path file = playerFile(player);
        if (!Files.exists(file)) return;
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(Files.newInputStream(file)))) {
            CompoundTag root = (CompoundTag) readTag(in);
            CompoundTag data = root.m_128469_("ForgeData");
            for (String key : data.getAllKeys()) player.getPersistentData().m_128365_(key, data.get(key));
            for (Tag id : root.m_128437_("recipeBook", 8)) player.m_8952_().add(new ResourceLocation(id.m_7916_()));
            for (Tag id : root.m_128437_("advancements", 8)) player.advancements.add(new ResourceLocation(id.m_7916_()));
            for (Tag tag : root.m_128437_("Inventory", 10)) {
                CompoundTag entry = (CompoundTag) tag;
                ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(entry.m_128461_("id"))), entry.m_128451_("Count"));
                CompoundTag nbt = entry.m_128469_("tag");
                for (String key : nbt.getAllKeys()) stack.m_41784_().m_128365_(key, nbt.get(key));
                player.m_150109_().f_35974_.set(entry.m_128451_("Slot"), stack);
            }
        }
    }

    private static void writeTag(DataOutputStream out, Tag tag) throws IOException {
        out.writeByte(tag.getId());
        if (tag instanceof CompoundTag compound) {
            out.writeInt(compound.getAllKeys().size());
            for (String key : compound.getAllKeys()) {
                out.writeUTF(key);
                writeTag(out, compound.get(key));
            }
        } else if (tag instanceof ListTag list) {
            out.writeInt(list.size());
            for (Tag element : list) writeTag(out, element);
        } else if (tag instanceof NumericTag number) {
            out.writeLong(number.value().longValue());
        } else {
            out.writeUTF(tag.m_7916_());
        }
    }

    private static Tag readTag(DataInputStream in) throws IOException {
        byte type = in.readByte();
        switch (type) {
            case 10 -> {
                CompoundTag compound = new CompoundTag();
                for (int n = in.readInt(); n > 0; n--) compound.m_128365_(in.readUTF(), readTag(in));
                return compound;
            }
            case 9 -> {
                ListTag list = new ListTag();
                for (int n = in.readInt(); n > 0; n--) list.add(readTag(in));
                return list;
            }
            case 8 -> {
                return StringTag.m_129297_(in.readUTF());
            }
            default -> {
                long v = in.readLong();
                return new NumericTag(type, type == NumericTag.BYTE ? (Number) (byte) v : type == NumericTag.INT ? (Number) (int) v : (Number) v);
            }
        }
    }
}
