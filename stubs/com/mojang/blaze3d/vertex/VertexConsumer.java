// Stand-in for the game's VertexConsumer: records the vertices ended, their transformed bounds and colours.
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
        return this;
    }

    public VertexConsumer m_85969_(int light) {
        return this;
    }

    public VertexConsumer m_5601_(float x, float y, float z) {
        return this;
    }

    public void m_5752_() {
        vertices++;
        min.min(position);
        max.max(position);
        if (colour.x + colour.y + colour.z > brightest.x + brightest.y + brightest.z) brightest.set(colour);
    }
}
