// Stand-in for Minecraft's GuiGraphics: records the texts, textures and items drawn.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    // Readable: what was drawn, in order (tooltips are texts too)
    public final List<String> texts = new ArrayList<>();
    public final List<ResourceLocation> textures = new ArrayList<>();
    public final List<ItemStack> items = new ArrayList<>();
    private final PoseStack pose = new PoseStack();
    private final ArrayDeque<int[]> scissors = new ArrayDeque<>();

    public PoseStack m_280168_() { return pose; }

    // enableScissor: nested areas intersect; draws starting outside are dropped
    public void m_280588_(int x0, int y0, int x1, int y1) {
        int[] o = scissors.isEmpty() ? new int[] {x0, y0, x1, y1} : scissors.peek();
        scissors.push(new int[] {Math.max(x0, o[0]), Math.max(y0, o[1]), Math.min(x1, o[2]), Math.min(y1, o[3])});
    }

    public void m_280618_() { scissors.pop(); }

    /**
     * Checks only the draw's transformed start point. The real class clips each pixel to the
     * scissor, so a draw that is partly inside is drawn in part there, not kept or dropped whole.
     */
    private boolean shown(int x, int y) {
        int[] s = scissors.peek();
        float[] p = pose.apply(x, y);
        return s == null || p[0] >= s[0] && p[0] < s[2] && p[1] >= s[1] && p[1] < s[3];
    }

    private void texture(ResourceLocation texture, int x, int y) { if (shown(x, y)) textures.add(texture); }
    /**
     * Size, UV and texture dimensions are ignored; only the texture drawn is recorded, and only
     * when its start point is in view.
     */
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) { texture(texture, x, y); }
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) { texture(texture, x, y); }
    public void m_280027_(ResourceLocation texture, int x, int y, int width, int height, int sliceWidth, int sliceHeight,
                          int uWidth, int vHeight, int uOffset, int vOffset) { texture(texture, x, y); }
    // fill: nothing to record
    public void m_280509_(int x0, int y0, int x1, int y1, int argb) {}

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        if (text == null) return 0;
        if (shown(x, y)) texts.add(text);
        return x + font.m_92895_(text) + (shadow ? 1 : 0);
    }

    public int m_280430_(Font font, Component text, int x, int y, int color) { return m_280056_(font, text.getString(), x, y, color, true); }
    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) { return m_280056_(font, text.getString(), x, y, color, shadow); }
    public int m_280649_(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) { return m_280056_(font, text.text(), x, y, color, shadow); }
    public void m_280137_(Font font, String text, int centerX, int y, int color) { m_280056_(font, text, centerX - font.m_92895_(text) / 2, y, color, true); }
    // renderTooltip: never clipped
    public void m_280557_(Font font, Component text, int mouseX, int mouseY) { texts.add(text.getString()); }
    public void m_280480_(ItemStack stack, int x, int y) { if (!stack.m_41619_() && shown(x, y)) items.add(stack); }
}
