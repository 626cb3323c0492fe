/*
 * Sends the server's recipe acquisition entries and its structure-to-theme map to the client,
 * which replaces its stored copy with them. Encode writes the entry list and then the map, and
 * decode reads them back in that order to rebuild the packet. Handle turns the list into a map
 * keyed by recipe id before storing it.
 */
package com.gmail.pieceyukkuri.recipe_hunt.network;

import com.gmail.pieceyukkuri.recipe_hunt.client.ClientRecipeAcquisitionData;
import com.gmail.pieceyukkuri.recipe_hunt.recipe.AcquisitionType;
import com.gmail.pieceyukkuri.recipe_hunt.recipe.RecipeEntry;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;

/**
 * サーバーのレシピ入手設定をクライアントへ同期するパケット。
 */
public class SyncRecipeAcquisitionPacket {

    private final List<RecipeEntry> entries;
    private final Map<ResourceLocation, ResourceLocation> structureThemes;

    public SyncRecipeAcquisitionPacket(Collection<RecipeEntry> entries,
                                       Map<ResourceLocation, ResourceLocation> structureThemes) {
        // The copies are unmodifiable, and copyOf throws if any element, key or value is null.
        this.entries = List.copyOf(entries);
        this.structureThemes = Map.copyOf(structureThemes);
    }

    public static void encode(SyncRecipeAcquisitionPacket msg, FriendlyByteBuf buf) {
        // Each entry writes recipe id, type, source and drop rate in this order; decode reads the
        // same fields in the same order, and any mismatch misreads every later byte.
        buf.m_236828_(msg.entries, (b, e) -> {
            b.m_130085_(e.recipeId());
            b.m_130068_(e.type());
            b.m_236821_(e.source(), FriendlyByteBuf::m_130085_);
            b.writeDouble(e.mobDropRate());
        });
        buf.m_236831_(msg.structureThemes,
                (b, id) -> b.m_130085_(id),
                (b, theme) -> b.m_130085_(theme));
    }

    public static SyncRecipeAcquisitionPacket decode(FriendlyByteBuf buf) {
        List<RecipeEntry> entries = buf.m_236845_(b -> new RecipeEntry(
                b.m_130281_(),
                b.m_130066_(AcquisitionType.class),
                b.m_236868_(FriendlyByteBuf::m_130281_),
                b.readDouble()
        ));
        Map<ResourceLocation, ResourceLocation> structureThemes = buf.m_236847_(
                FriendlyByteBuf::m_130281_,
                FriendlyByteBuf::m_130281_
        );
        return new SyncRecipeAcquisitionPacket(entries, structureThemes);
    }

    public static void handle(SyncRecipeAcquisitionPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> ClientRecipeAcquisitionData.set(
                msg.entries.stream().collect(Collectors.toMap(RecipeEntry::recipeId, Function.identity(), (a, b) -> b)),
                msg.structureThemes));
        context.setPacketHandled(true);
    }
}
