// Stand-in for Minecraft's LocalPlayer: the client's player.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.ClientRecipeBook;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.ServerRecipeBook;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkHooks;

public class LocalPlayer extends Player {
    private final ClientRecipeBook recipeBook;

    public LocalPlayer(ClientLevel level, GameProfile profile, ServerRecipeBook serverBook) {
        super(level, profile);
        recipeBook = new ClientRecipeBook(serverBook);
    }

    public ClientRecipeBook m_108631_() { return recipeBook; }

    // as the game's close packet: the server player's menu closes too
    @Override
    public void closeContainer() {
        ServerPlayer server = NetworkHooks.serverPlayer.get();
        if (server != null) server.closeContainer();
        // Null here; the game restores the player's inventory menu and closes the screen.
        f_36096_ = null;
    }
}
