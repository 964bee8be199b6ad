// Stand-in for the game's OverlayTexture: an overlay coordinate is u | v << 16, and rows v below 8 tint red as when hurt.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    /** No overlay: a row that leaves the colour as it is. */
    public static final int f_118083_ = 10 << 16;
}
