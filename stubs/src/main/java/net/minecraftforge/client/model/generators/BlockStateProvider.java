// Stand-in for Forge's BlockStateProvider: calls registerStatesAndModels; the stand-in has no state or model
// builders, so it declares and writes nothing.
package net.minecraftforge.client.model.generators;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class BlockStateProvider implements DataProvider {
    private final String modid;

    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper exFileHelper) {
        this.modid = modid;
    }

    protected abstract void registerStatesAndModels();

    @Override
    public void run(CachedOutput output) {
        registerStatesAndModels();
    }

    @Override
    public String getName() { return "Block States: " + modid; }
}
