// Stand-in for Forge's LootModifierManager: the global loot modifiers listed in forge:global_loot_modifiers, in order.
package net.minecraftforge.common.loot;

import com.google.gson.JsonElement;
import com.mojang.logging.LogUtils;
import com.mojang.serialization.Codec;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraftforge.registries.ForgeRegistries;
import org.slf4j.Logger;

public final class LootModifierManager {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static List<IGlobalLootModifier> modifiers = List.of();

    private LootModifierManager() {}

    /**
     * Readable: from the data/<ns>/loot_modifiers/ JSON files by id, decodes every modifier that
     * forge:global_loot_modifiers lists in "entries" with the codec registered under its "type"; one that fails is skipped.
     */
    public static void load(Map<ResourceLocation, JsonElement> files) {
        List<IGlobalLootModifier> loaded = new ArrayList<>();
        JsonElement index = files.get(new ResourceLocation("forge", "global_loot_modifiers"));
        if (index != null) {
            for (JsonElement entry : GsonHelper.m_13933_(GsonHelper.m_13918_(index, "global_loot_modifiers"), "entries")) {
                ResourceLocation id = new ResourceLocation(GsonHelper.m_13805_(entry, "entry"));
                try {
                    loaded.add(decode(id, files.get(id)));
                } catch (RuntimeException e) {
                    LOGGER.error("Couldn't parse loot modifier {}", id, e);
                }
            }
        }
        modifiers = List.copyOf(loaded);
    }

    private static IGlobalLootModifier decode(ResourceLocation id, @Nullable JsonElement json) {
        if (json == null) throw new IllegalArgumentException("No file data/" + id.m_135827_() + "/loot_modifiers/" + id.m_135815_() + ".json");
        ResourceLocation type = new ResourceLocation(GsonHelper.m_13906_(GsonHelper.m_13918_(json, "loot modifier"), "type"));
        Codec<? extends IGlobalLootModifier> codec = ForgeRegistries.get(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS).getValue(type);
        if (codec == null) throw new IllegalArgumentException("Unknown loot modifier type " + type);
        return codec.decode(json);
    }

    /** Readable: the loaded modifiers, applied in this order. */
    public static List<IGlobalLootModifier> all() { return modifiers; }
}
