// Stand-in for Forge's BlockStateProvider: calls registerStatesAndModels (no state builders: writes nothing).
package net.minecraftforge.client.model.generators;

import net.minecraft.data.*;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class BlockStateProvider implements DataProvider {
    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper exFileHelper) {}

    protected abstract void registerStatesAndModels();

    @Override
    public void run(CachedOutput output) { registerStatesAndModels(); }
}
