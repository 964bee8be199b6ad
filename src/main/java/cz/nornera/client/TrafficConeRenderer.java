/*
 * Draws a cone-shaped marker from colored triangles made in code: two short stacked cylinders at
 * the base, a tapering body with a closed top, two pale rings round the body and a small cylinder
 * on top. render stacks these shapes on one vertical axis. cylinder, cone and torus turn each
 * shape into quads, quad splits each quad into two triangles, and tri writes their vertices. Every
 * shape samples one texture at UV (0,0) with an upward normal, so the RGB given per shape sets its
 * color.
 */
package cz.nornera.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import cz.nornera.block.entity.TrafficConeBlockEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix4f;

public class TrafficConeRenderer implements BlockEntityRenderer<TrafficConeBlockEntity> {
    private static final ResourceLocation WHITE = new ResourceLocation("minecraft", "textures/misc/white.png");
    public TrafficConeRenderer(BlockEntityRendererProvider.Context context) {}

    @Override
    public void m_6922_(TrafficConeBlockEntity be, float partialTick, PoseStack pose, MultiBufferSource buffers, int packedLight, int packedOverlay) {
        pose.m_85836_();
        // The (0.5, 0, 0.5) offset puts the shared axis, x = z = 0 in every call below, at the
        // middle of the block.
        pose.m_252880_(0.5F, 0.0F, 0.5F);
        cylinder(buffers, pose, 0.29F, 0.08F, 64, 0,0,0, 0.07F,0.055F,0.035F, packedLight);
        // Starts at y 0.075, just under the first cylinder's top at 0.08, so the two overlap and
        // leave no gap.
        cylinder(buffers, pose, 0.245F, 0.055F, 64, 0,0.075F,0, 0.10F,0.08F,0.05F, packedLight);
        cone(buffers, pose, 0.205F, 0.045F, 0.76F, 64, 0,0.13F,0, 1.0F,0.25F,0.015F, packedLight);
        // Ring sizes follow the body: at y 0.39 the body radius is 0.205 − 0.16 × 0.26/0.76 ≈
        // 0.150, just inside this 0.154 ring; at y 0.55 it is about 0.117 against 0.112, which the
        // 0.021 tube still covers.
        torus(buffers, pose, 0.154F, 0.025F, 0,0.39F,0, 64, 10, 1.0F,0.92F,0.72F, packedLight);
        torus(buffers, pose, 0.112F, 0.021F, 0,0.55F,0, 64, 10, 1.0F,0.92F,0.72F, packedLight);
        cylinder(buffers, pose, 0.048F, 0.055F, 48, 0,0.85F,0, 1.0F,0.28F,0.02F, packedLight);
        pose.m_85849_();
    }

    /**
     * Each side quad spans one step of 2π/seg (64 gives about 5.6°), with corners bottom a, bottom
     * a2, top a2, top a, going round the edge as quad needs. A fan of seg triangles from the
     * center at cy+h then closes the top; the bottom stays open.
     */
    private void cone(MultiBufferSource buffers, PoseStack pose, float rb, float rt, float h, int seg, float cx, float cy, float cz, float r,float g,float b, int light){
        VertexConsumer v = buffers.m_6299_(RenderType.m_110458_(WHITE)); Matrix4f m=pose.m_85850_().m_252922_();
        for(int i=0;i<seg;i++){double a=Math.PI*2*i/seg,a2=Math.PI*2*(i+1)/seg;
            quad(v,m,cx+rb*(float)Math.cos(a),cy,cz+rb*(float)Math.sin(a),cx+rb*(float)Math.cos(a2),cy,cz+rb*(float)Math.sin(a2),cx+rt*(float)Math.cos(a2),cy+h,cz+rt*(float)Math.sin(a2),cx+rt*(float)Math.cos(a),cy+h,cz+rt*(float)Math.sin(a),r,g,b,1,light);
        }
        for(int i=0;i<seg;i++){tri(v,m,cx,cy+h,cz,cx+rt*(float)Math.cos(Math.PI*2*i/seg),cy+h,cz+rt*(float)Math.sin(Math.PI*2*i/seg),cx+rt*(float)Math.cos(Math.PI*2*(i+1)/seg),cy+h,cz+rt*(float)Math.sin(Math.PI*2*(i+1)/seg),r,g,b,1,light);}        
    }
    /**
     * Same side wall as cone with one radius at both ends, drawn without end caps.
     */
    private void cylinder(MultiBufferSource buffers, PoseStack pose, float rad, float h, int seg, float cx, float cy, float cz, float r,float g,float b, int light){
        VertexConsumer v = buffers.m_6299_(RenderType.m_110458_(WHITE)); Matrix4f m=pose.m_85850_().m_252922_();
        for(int i=0;i<seg;i++){double a=Math.PI*2*i/seg,a2=Math.PI*2*(i+1)/seg;
            quad(v,m,cx+rad*(float)Math.cos(a),cy,cz+rad*(float)Math.sin(a),cx+rad*(float)Math.cos(a2),cy,cz+rad*(float)Math.sin(a2),cx+rad*(float)Math.cos(a2),cy+h,cz+rad*(float)Math.sin(a2),cx+rad*(float)Math.cos(a),cy+h,cz+rad*(float)Math.sin(a),r,g,b,1,light);
        }
    }
    /**
     * a walks round the ring and b round the tube, giving seg × rings quads: 64 × 10 makes 640
     * quads, or 5120 vertices once quad and tri expand them.
     */
    private void torus(MultiBufferSource buffers, PoseStack pose, float major, float minor, float cx, float cy, float cz, int seg, int rings, float r,float g,float b,int light){
        VertexConsumer v = buffers.m_6299_(RenderType.m_110458_(WHITE));Matrix4f m=pose.m_85850_().m_252922_();
        for(int i=0;i<seg;i++)for(int j=0;j<rings;j++){double a=Math.PI*2*i/seg,a2=Math.PI*2*(i+1)/seg,b0=Math.PI*2*j/rings,b1=Math.PI*2*(j+1)/rings;float[] p00=tor(major,minor,cx,cy,cz,a,b0),p10=tor(major,minor,cx,cy,cz,a2,b0),p11=tor(major,minor,cx,cy,cz,a2,b1),p01=tor(major,minor,cx,cy,cz,a,b1);quad(v,m,p00[0],p00[1],p00[2],p10[0],p10[1],p10[2],p11[0],p11[1],p11[2],p01[0],p01[1],p01[2],r,g,b,1,light);}
    }
    /**
     * rr = major + minor·cos b is the distance from the vertical axis, and minor·sin b moves the
     * point up or down, so the ring lies flat in the x-z plane around (cx, cy, cz).
     */
    private float[] tor(double major,double minor,float cx,float cy,float cz,double a,double b){float rr=(float)(major+minor*Math.cos(b));return new float[]{cx+rr*(float)Math.cos(a),cy+(float)(minor*Math.sin(b)),cz+rr*(float)Math.sin(a)};}
    /**
     * Every vertex gets the same color, UV (0,0) and normal (0,1,0), whatever way the triangle
     * actually faces.
     */
    private void tri(VertexConsumer v,Matrix4f m,float x0,float y0,float z0,float x1,float y1,float z1,float x2,float y2,float z2,float r,float g,float b,float a,int light){v.m_252986_(m,x0,y0,z0).m_85950_(r,g,b,a).m_7421_(0,0).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_5601_(0,1,0).m_5752_();v.m_252986_(m,x1,y1,z1).m_85950_(r,g,b,a).m_7421_(0,0).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_5601_(0,1,0).m_5752_();v.m_252986_(m,x2,y2,z2).m_85950_(r,g,b,a).m_7421_(0,0).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_5601_(0,1,0).m_5752_();v.m_252986_(m,x2,y2,z2).m_85950_(r,g,b,a).m_7421_(0,0).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_5601_(0,1,0).m_5752_();}
    /**
     * Each quad is split into two triangles that share corners 0 and 2. The buffer reads vertices
     * in groups of four, so tri ends its last corner twice. Corners must be passed in order around
     * the edge.
     */
    private void quad(VertexConsumer v,Matrix4f m,float x0,float y0,float z0,float x1,float y1,float z1,float x2,float y2,float z2,float x3,float y3,float z3,float r,float g,float b,float a,int light){tri(v,m,x0,y0,z0,x1,y1,z1,x2,y2,z2,r,g,b,a,light);tri(v,m,x0,y0,z0,x2,y2,z2,x3,y3,z3,r,g,b,a,light);}
}
