// Stand-in for the game's RenderType: two kinds, plain and glowing, each with a texture, both drawing quads.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(String name, ResourceLocation texture) {
    public static RenderType m_110458_(ResourceLocation texture) {
        return new RenderType("plain", texture);
    }

    public static RenderType m_234338_(ResourceLocation texture) {
        return new RenderType("glowing", texture);
    }
}
