// Stand-in for Minecraft's Items: the vanilla items Recipe Hunt names; any other vanilla item is made on demand.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item AIR = register("air");
    public static final Item f_42616_ = register("emerald");
    public static final Item f_42614_ = register("writable_book");
    public static final Item f_42532_ = register("ink_sac");
    public static final Item f_42700_ = register("spruce_planks");

    /** The plain item minecraft:<path>, registered on first use. */
    public static synchronized Item register(String path) {
        ResourceLocation id = new ResourceLocation("minecraft", path);
        if (ForgeRegistries.ITEMS.containsKey(id)) return ForgeRegistries.ITEMS.getValue(id);
        Item item = new Item(new Item.Properties());
        ForgeRegistries.ITEMS.register(id, item);
        return item;
    }
}
