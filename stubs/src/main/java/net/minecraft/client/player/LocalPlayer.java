// Stand-in for Minecraft's LocalPlayer: the client's player with its recipe book view.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import java.util.function.Supplier;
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
        this.recipeBook = new ClientRecipeBook(serverBook);
    }

    public ClientRecipeBook m_108631_() {
        return recipeBook;
    }

    /** As the game's close packet: the server player's menu closes too; the client only drops its menu. */
    @Override
    public void closeContainer() {
        Supplier<ServerPlayer> server = NetworkHooks.serverPlayer;
        ServerPlayer serverPlayer = server == null ? null : server.get();
        if (serverPlayer != null) serverPlayer.closeContainer();
        f_36096_ = null;
    }
}
