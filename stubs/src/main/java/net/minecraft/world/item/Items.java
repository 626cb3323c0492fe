// Stand-in for Minecraft's Items: those the mod names; other vanilla items are made on demand.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item AIR = register("air"), f_42616_ = register("emerald"), f_42614_ = register("writable_book"),
            f_42532_ = register("ink_sac"), f_42700_ = register("spruce_planks");

    public static synchronized Item register(String path) {
        ResourceLocation id = new ResourceLocation("minecraft", path);
        if (!ForgeRegistries.ITEMS.containsKey(id)) ForgeRegistries.ITEMS.register(id, new Item(new Item.Properties()));
        return ForgeRegistries.ITEMS.getValue(id);
    }
}
