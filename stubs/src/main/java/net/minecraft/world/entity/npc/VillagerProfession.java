// Stand-in for Minecraft's VillagerProfession and the vanilla ones.
package net.minecraft.world.entity.npc;

import com.google.common.collect.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.ai.village.poi.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraftforge.registries.*;

public record VillagerProfession(String name, Predicate<Holder<PoiType>> heldJobSite, Predicate<Holder<PoiType>> acquirableJobSite,
        ImmutableSet<Item> requestedItems, ImmutableSet<Block> secondaryPoi, SoundEvent workSound) {
    public static final VillagerProfession NONE = register("none"), f_35586_ = register("armorer"),
            f_35587_ = register("butcher"), f_35588_ = register("cartographer"), f_35589_ = register("cleric"),
            f_35590_ = register("farmer"), f_35591_ = register("fisherman"), f_35592_ = register("fletcher"),
            f_35593_ = register("leatherworker"), f_35594_ = register("librarian"), f_35595_ = register("mason"),
            f_35597_ = register("shepherd"), f_35598_ = register("toolsmith"), f_35599_ = register("weaponsmith");

    private static VillagerProfession register(String name) {
        // Here no profession has a job site, items, blocks or sound; the game's working
        // professions each have a job site and sound.
        VillagerProfession p = new VillagerProfession(name, h -> false, h -> false, ImmutableSet.of(), ImmutableSet.of(), null);
        ForgeRegistries.VILLAGER_PROFESSIONS.register(new ResourceLocation("minecraft", name), p);
        return p;
    }
}
