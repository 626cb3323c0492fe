// Stand-in for Minecraft's client (Minecraft): the level, the local player, the font and the open screen.
package net.minecraft.client;

import javax.annotation.Nullable;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    /** Readable: the fixed GUI size screens are opened with. */
    public static final int GUI_WIDTH = 427;
    public static final int GUI_HEIGHT = 240;
    private static Minecraft instance = new Minecraft();

    public final Font f_91062_ = new Font();
    @Nullable
    public ClientLevel f_91073_;
    @Nullable
    public LocalPlayer f_91074_;
    /** Readable: the open screen (null = none). */
    @Nullable
    public Screen screen;

    public static Minecraft m_91087_() {
        return instance;
    }

    /** Readable: a fresh client for the next test. */
    public static void reset() {
        instance = new Minecraft();
    }

    /** setScreen: the old screen is removed, the new one is initialised at the GUI size (null closes). */
    public void m_91152_(@Nullable Screen newScreen) {
        if (screen != null) screen.removed();
        screen = newScreen;
        if (newScreen != null) newScreen.m_6575_(this, GUI_WIDTH, GUI_HEIGHT);
    }
}
