// Stand-in for Forge's BlockTagsProvider: calls addTags; the stand-in has no tag builders, so it declares and writes nothing.
package net.minecraftforge.common.data;

import java.util.concurrent.CompletableFuture;
import javax.annotation.Nullable;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;

public abstract class BlockTagsProvider implements DataProvider {
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final String modId;

    public BlockTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId,
                             @Nullable ExistingFileHelper existingFileHelper) {
        this.lookupProvider = lookupProvider;
        this.modId = modId;
    }

    /** addTags */
    protected abstract void m_6577_(HolderLookup.Provider provider);

    @Override
    public void run(CachedOutput output) {
        m_6577_(lookupProvider.join());
    }

    @Override
    public String getName() { return "Tags for minecraft:block mod id " + modId; }
}
