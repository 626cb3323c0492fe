// Stand-in for Forge's ForgeRegistries: the registries the mod and the host use, in firing order.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.serialization.Codec;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.loot.IGlobalLootModifier;

public class ForgeRegistries {
    private static final Map<ResourceLocation, IForgeRegistry<?>> ALL = new LinkedHashMap<>();

    public static final IForgeRegistry<Block> BLOCKS = make(ResourceKey.createRegistryKey(new ResourceLocation("block")));
    public static final IForgeRegistry<Item> ITEMS = make(ResourceKey.createRegistryKey(new ResourceLocation("item")));
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = make(ResourceKey.createRegistryKey(new ResourceLocation("entity_type")));
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = make(ResourceKey.createRegistryKey(new ResourceLocation("menu")));
    public static final IForgeRegistry<PoiType> POI_TYPES = make(ResourceKey.createRegistryKey(new ResourceLocation("point_of_interest_type")));
    public static final IForgeRegistry<VillagerProfession> VILLAGER_PROFESSIONS = make(ResourceKey.createRegistryKey(new ResourceLocation("villager_profession")));

    static {
        ForgeRegistries.<CreativeModeTab>make(Registries.f_279569_);
        ForgeRegistries.<Codec<? extends IGlobalLootModifier>>make(Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS);
    }

    public static final class Keys {
        public static final ResourceKey<Registry<Codec<? extends IGlobalLootModifier>>> GLOBAL_LOOT_MODIFIER_SERIALIZERS =
                ResourceKey.createRegistryKey(new ResourceLocation("forge", "global_loot_modifier_serializers"));
    }

    private static <T> IForgeRegistry<T> make(ResourceKey<Registry<T>> key) {
        IForgeRegistry<T> registry = new ForgeRegistry<>(key);
        ALL.put(key.location(), registry);
        return registry;
    }

    /** The registry of a registry key (matched by its id), or an exception when there is none. */
    @SuppressWarnings("unchecked")
    public static <T> IForgeRegistry<T> get(ResourceKey<? extends Registry<T>> key) {
        IForgeRegistry<?> registry = ALL.get(key.location());
        if (registry == null) throw new IllegalArgumentException("No registry " + key.location());
        return (IForgeRegistry<T>) registry;
    }

    /** Every registry in firing order: blocks, items, then the rest. */
    public static List<IForgeRegistry<?>> all() { return new ArrayList<>(ALL.values()); }
}
