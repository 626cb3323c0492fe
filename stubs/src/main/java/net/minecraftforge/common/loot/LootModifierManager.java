// Stand-in for Forge's LootModifierManager: the global loot modifiers listed in forge:global_loot_modifiers, in order.
package net.minecraftforge.common.loot;

import com.google.gson.JsonElement;
import com.mojang.logging.LogUtils;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraftforge.registries.ForgeRegistries;

public final class LootModifierManager {
    private static List<IGlobalLootModifier> modifiers = List.of();

    /** Readable: decodes the modifiers (loot_modifiers/ files by id) that forge:global_loot_modifiers lists, each with
     *  the codec registered under its "type"; one that fails is logged and skipped. */
    public static void load(Map<ResourceLocation, JsonElement> files) {
        List<IGlobalLootModifier> loaded = new ArrayList<>();
        JsonElement index = files.get(new ResourceLocation("forge", "global_loot_modifiers"));
        // Reads one index; Forge merges every pack's index unless "replace" is set.
        for (JsonElement entry : index == null ? List.<JsonElement>of() : GsonHelper.m_13933_(GsonHelper.m_13918_(index, "index"), "entries")) {
            ResourceLocation id = new ResourceLocation(GsonHelper.m_13805_(entry, "entry"));
            try {
                JsonElement json = files.get(id);
                ResourceLocation type = new ResourceLocation(GsonHelper.m_13906_(GsonHelper.m_13918_(json, "loot modifier"), "type"));
                loaded.add(ForgeRegistries.get(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS).getValue(type).decode(json));
            } catch (RuntimeException e) {
                LogUtils.getLogger().error("Couldn't parse loot modifier {}", id, e);
            }
        }
        modifiers = loaded;
    }

    /** Readable: the loaded modifiers, applied in this order. */
    public static List<IGlobalLootModifier> all() { return modifiers; }
}
