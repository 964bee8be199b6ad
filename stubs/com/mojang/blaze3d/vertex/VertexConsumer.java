// Stand-in for the game's VertexConsumer: records the vertices ended, their transformed bounds, colours and overlays, and the quads they make.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;

public class VertexConsumer {
    public int vertices;
    public final Vector3f min = new Vector3f(Float.POSITIVE_INFINITY);
    public final Vector3f max = new Vector3f(Float.NEGATIVE_INFINITY);
    /** The brightest colour ended, by the sum of its red, green and blue. */
    public final Vector4f brightest = new Vector4f(-1);
    /** Both render types draw quads, one face from each four vertices ended: the faces not flat. */
    public int warpedQuads;
    /** Vertices ended with an overlay row below 8, which tints them red (see OverlayTexture). */
    public int redTinted;
    private final Vector3f[] quad = {new Vector3f(), new Vector3f(), new Vector3f(), new Vector3f()};
    private int overlay;
    private final Vector3f position = new Vector3f();
    private final Vector4f colour = new Vector4f();

    public VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z) {
        matrix.transformPosition(x, y, z, position);
        return this;
    }

    public VertexConsumer m_85950_(float r, float g, float b, float a) {
        colour.set(r, g, b, a);
        return this;
    }

    public VertexConsumer m_7421_(float u, float v) {
        return this;
    }

    public VertexConsumer m_86008_(int overlay) {
        this.overlay = overlay;
        return this;
    }

    public VertexConsumer m_85969_(int light) {
        return this;
    }

    public VertexConsumer m_5601_(float x, float y, float z) {
        return this;
    }

    public void m_5752_() {
        quad[vertices % 4].set(position);
        vertices++;
        if (overlay >>> 16 < 8) redTinted++;
        if (vertices % 4 == 0 && warped()) warpedQuads++;
        min.min(position);
        max.max(position);
        if (colour.x + colour.y + colour.z > brightest.x + brightest.y + brightest.z) brightest.set(colour);
    }

    private boolean warped() {
        Vector3f normal = new Vector3f(quad[1]).sub(quad[0]).cross(new Vector3f(quad[2]).sub(quad[0]));
        float length = normal.length();
        return length > 1e-9f && Math.abs(normal.dot(new Vector3f(quad[3]).sub(quad[0]))) / length > 1e-4f;
    }
}
