// Stand-in host's launcher: starts the mod, its server and one player, ticks, logs what happened; "data [outDir]" runs datagen.
package standin;

import java.nio.file.Path;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public final class Launcher {
    public static void main(String[] args) throws Exception {
        GameHost host = GameHost.start(Path.of(""));
        if (args.length > 0 && args[0].equals("data")) {
            host.runData(Path.of(args.length > 1 ? args[1] : "src/generated/resources").toAbsolutePath());
            return;
        }
        ServerPlayer player = host.startServer().login("Dev");
        host.tick(20);
        StringBuilder items = new StringBuilder();
        for (ItemStack stack : player.m_150109_().f_35974_)
            if (!stack.m_41619_()) items.append(' ').append(stack.m_41613_()).append(' ').append(ForgeRegistries.ITEMS.getKey(stack.m_41720_()));
        GameHost.LOG.info("After 20 ticks: {} holds [{} ], knows {} recipes; day time {}", player.m_36316_().getName(), items,
                player.m_8952_().known().size(), host.server.m_129783_().m_46468_());
    }
}
