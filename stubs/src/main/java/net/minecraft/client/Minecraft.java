// Stand-in for Minecraft's client: level, local player, font, open screen.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft instance = new Minecraft();
    public final Font f_91062_ = new Font();
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public Screen screen; // Readable

    public static Minecraft m_91087_() { return instance; }

    // setScreen: at the fixed GUI size 427x240
    public void m_91152_(Screen newScreen) {
        if (screen != null) screen.removed();
        screen = newScreen;
        if (newScreen != null) newScreen.m_6575_(this, 427, 240);
    }
}
