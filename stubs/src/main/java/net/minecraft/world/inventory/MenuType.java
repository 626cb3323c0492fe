// Stand-in for Minecraft's MenuType: a registered menu kind with the factory of its client menu.
package net.minecraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.network.IContainerFactory;

public class MenuType<T extends AbstractContainerMenu> {
    private final IContainerFactory<T> factory;

    public MenuType(IContainerFactory<T> factory) {
        this.factory = factory;
    }

    /** Builds the client menu from the extra data the server wrote. */
    public T create(int id, Inventory inv, FriendlyByteBuf buf) {
        return factory.create(id, inv, buf);
    }
}
