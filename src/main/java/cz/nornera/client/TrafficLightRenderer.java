/*
 * Draws a signal pole from geometry made in code: a five-block pole with base plate, cap and ring,
 * a four-block horizontal arm, and two signal heads that each have red, amber and green lamps.
 * render places every part relative to the block center. It reads each lamp's brightness for the
 * frame from the block entity and passes it to curvedLamp, which dims that lamp's color and picks
 * its render type. The shape helpers build quads, and quad and tri write vertices with normal
 * (0,0,1). Colors come either as packed 0xRRGGBB ints split per channel or as separate floats.
 */
package cz.nornera.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import cz.nornera.block.entity.TrafficLightBlockEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix4f;

public class TrafficLightRenderer implements BlockEntityRenderer<TrafficLightBlockEntity> {
    private static final ResourceLocation WHITE = new ResourceLocation("minecraft", "textures/misc/white.png");

    public TrafficLightRenderer(BlockEntityRendererProvider.Context context) {}

    @Override
    public void m_6922_(TrafficLightBlockEntity be, float partialTick, PoseStack pose, MultiBufferSource buffers, int packedLight, int packedOverlay) {
        pose.m_85836_();
        pose.m_252880_(0.5F, 0.0F, 0.5F);
        // Packed grays that cylinder and cylinderX split per channel; for example, 0x252525 gives
        // 37/255 ≈ 0.145 in each of r, g and b.
        int dark = 0x252525, mid = 0x303030, cap = 0x202020;
        float poleHeight = 5.00F;
        float armLength = 4.00F;

        // pole, base plate, top cap and base ring
        cylinder(pose, buffers, 0.095F, poleHeight, 64, 0f, 0f, 0f, dark, packedLight);
        cylinder(pose, buffers, 0.170F, 0.055F, 64, 0f, 0f, 0f, mid, packedLight);
        cylinder(pose, buffers, 0.115F, 0.035F, 64, 0f, poleHeight, 0f, cap, packedLight);
        torus(pose, buffers, 0.120F, 0.022F, 0f, 0.070F, 0f, 64, 12, 0.14F,0.14F,0.15F, packedLight);

        // one long horizontal arm with a collar at the pole
        cylinderX(pose, buffers, 0.085F, armLength, 64, 0f, poleHeight-0.18F, 0f, dark, packedLight);
        cylinderX(pose, buffers, 0.115F, 0.080F, 64, 0f, poleHeight-0.18F, 0f, mid, packedLight);
        // Spans y 4.44 to 4.82 (5 − 0.56, plus 0.380), so its top meets the arm's center line at x
        // = 4.
        cylinder(pose, buffers, 0.055F, 0.380F, 48, armLength, poleHeight-0.56F, 0f, dark, packedLight); // short hanging stub

        // Each brightness is read once and used by both heads, so the two heads show the same
        // state; partialTick is passed on to the block entity.
        float red = be.getSmoothBrightness(TrafficLightBlockEntity.Light.RED,partialTick), amber = be.getSmoothBrightness(TrafficLightBlockEntity.Light.AMBER,partialTick), green = be.getSmoothBrightness(TrafficLightBlockEntity.Light.GREEN,partialTick);

        // signal head on the pole
        pose.m_85836_(); pose.m_252880_(0f, poleHeight-2.65F, -0.22F); pose.m_85841_(0.82F,0.82F,0.82F); roundedHousing(pose, buffers, packedLight); curvedLamp(pose,buffers,1.50F,0xE51D25,red,packedLight); curvedLamp(pose,buffers,1.32F,0xF6A800,amber,packedLight); curvedLamp(pose,buffers,1.14F,0x20C957,green,packedLight); pose.m_85849_();

        // larger signal head at the end of the arm
        pose.m_85836_(); pose.m_252880_(armLength,poleHeight-1.18F,0f); pose.m_85841_(1.55F,1.55F,1.55F); roundedHousing(pose, buffers, packedLight); curvedLamp(pose,buffers,1.50F,0xE51D25,red,packedLight); curvedLamp(pose,buffers,1.32F,0xF6A800,amber,packedLight); curvedLamp(pose,buffers,1.14F,0x20C957,green,packedLight); pose.m_85849_();
        // Pairs with the first call in render and ends the (0.5, 0, 0.5) offset.
        pose.m_85849_();
    }
    /**
     * Works like cylinder but is laid along +x: the circle lies in the y-z plane, and each side
     * quad runs from x to x+length.
     */
    private void cylinderX(PoseStack pose,MultiBufferSource buffers,float radius,float length,int seg,float x,float y,float z,int color,int light){VertexConsumer v=buffers.m_6299_(RenderType.m_110458_(WHITE)); Matrix4f m=pose.m_85850_().m_252922_(); float rr=((color>>16)&255)/255f,gg=((color>>8)&255)/255f,bb=(color&255)/255f; for(int i=0;i<seg;i++){double a=Math.PI*2*i/seg,b=Math.PI*2*(i+1)/seg; quad(v,m,x,y+radius*(float)Math.cos(a),z+radius*(float)Math.sin(a),x,y+radius*(float)Math.cos(b),z+radius*(float)Math.sin(b),x+length,y+radius*(float)Math.cos(b),z+radius*(float)Math.sin(b),x+length,y+radius*(float)Math.cos(a),z+radius*(float)Math.sin(a),rr,gg,bb,1,light);}}
    // Housing shell extruded from a superellipse outline, with a dark rim around the front face.
    private void roundedHousing(PoseStack pose,MultiBufferSource buffers,int light){
        VertexConsumer v=buffers.m_6299_(RenderType.m_110458_(WHITE)); Matrix4f m=pose.m_85850_().m_252922_();
        // rx and ry are the outline's half-width and half-height around height cy; the front face
        // is at zf and the back at zb, 0.29 apart.
        int n=64; float rx=0.285F, ry=0.385F, cx=0f, cy=1.34F, zf=-0.185F, zb=0.105F;
        float[][] pts=new float[n][2];
        // Raising |cos| and |sin| to 0.42 pushes the outline toward a rounded rectangle. At a =
        // π/4, 0.7071^0.42 ≈ 0.865, so x ≈ 0.246, against 0.202 for a plain ellipse.
        for(int i=0;i<n;i++){double a=Math.PI*2*i/n,ca=Math.cos(a),sa=Math.sin(a); double x=cx+rx*Math.signum(ca)*Math.pow(Math.abs(ca),0.42), y=cy+ry*Math.signum(sa)*Math.pow(Math.abs(sa),0.42); pts[i][0]=(float)x; pts[i][1]=(float)y;}
        // A fan from pts[0] covers the face correctly because the outline is convex; 64 points
        // give 62 triangles.
        for(int i=1;i<n-1;i++) tri(v,m,pts[0][0],pts[0][1],zf,pts[i][0],pts[i][1],zf,pts[i+1][0],pts[i+1][1],zf, 0.84f,0.61f,0.08f,light);
        // Swapping i and i+1 reverses the winding, so the back face points the other way from the
        // front.
        for(int i=1;i<n-1;i++) tri(v,m,pts[0][0],pts[0][1],zb,pts[i+1][0],pts[i+1][1],zb,pts[i][0],pts[i][1],zb, 0.700f,0.500f,0.055f,light);
        // (i+1)%n wraps the last point back to pts[0], which closes the wall; corners run front i,
        // front j, back j, back i.
        for(int i=0;i<n;i++){int j=(i+1)%n; quad(v,m,pts[i][0],pts[i][1],zf,pts[j][0],pts[j][1],zf,pts[j][0],pts[j][1],zb,pts[i][0],pts[i][1],zb,0.760f,0.550f,0.065f,1,light);}
        // The rim's radius equals rx, and it sits at z −0.205, 0.02 in front of the face at zf.
        torus(pose,buffers,0.285F,0.018F,0f,1.34F,-0.205F,48,8,0.035F,0.035F,0.040F,light);
    }
    /**
     * Builds a quarter-sphere dome of radius 0.096 bulging toward −z. Ring j covers angles πj/28
     * to π(j+1)/28; rad·cos sets each ring's radius and rad·sin pushes it forward, so the tip
     * reaches z −0.322. The heights 1.50, 1.32 and 1.14 are 0.18 apart within the housing's 0.955
     * to 1.725. Each channel is scaled by brightness, so red 229/255 at brightness 0.5 becomes
     * about 0.449. Above 0.18 the lamp uses a different render type from the unlit shell.
     */
    private void curvedLamp(PoseStack pose,MultiBufferSource buffers,float y,int color,float brightness,int packedLight){ int r=(color>>16)&255,g=(color>>8)&255,b=color&255; RenderType rt=brightness>0.18F?RenderType.m_234338_(WHITE):RenderType.m_110458_(WHITE); VertexConsumer v=buffers.m_6299_(rt); Matrix4f m=pose.m_85850_().m_252922_(); int seg=40,rings=14; float rad=0.096F,centerZ=-0.226F; for(int j=0;j<rings;j++){double a0=Math.PI/2*j/rings,a1=Math.PI/2*(j+1)/rings; float q0=rad*(float)Math.cos(a0),q1=rad*(float)Math.cos(a1); float z0=centerZ-rad*(float)Math.sin(a0),z1=centerZ-rad*(float)Math.sin(a1); for(int i=0;i<seg;i++){double t0=Math.PI*2*i/seg,t1=Math.PI*2*(i+1)/seg; quad(v,m,q0*(float)Math.cos(t0),y+q0*(float)Math.sin(t0),z0,q0*(float)Math.cos(t1),y+q0*(float)Math.sin(t1),z0,q1*(float)Math.cos(t1),y+q1*(float)Math.sin(t1),z1,q1*(float)Math.cos(t0),y+q1*(float)Math.sin(t0),z1,(r/255f)*brightness,(g/255f)*brightness,(b/255f)*brightness,1,packedLight);} } }
    private void torus(PoseStack pose,MultiBufferSource buffers,float major,float minor,float cx,float cy,float cz,int seg,int rings,float r,float g,float b,int light){VertexConsumer v=buffers.m_6299_(RenderType.m_110458_(WHITE)); Matrix4f m=pose.m_85850_().m_252922_(); for(int i=0;i<seg;i++)for(int j=0;j<rings;j++){double a=Math.PI*2*i/seg,a2=Math.PI*2*(i+1)/seg,b0=Math.PI*2*j/rings,b1=Math.PI*2*(j+1)/rings; float[] p00=tor(major,minor,cx,cy,cz,a,b0),p10=tor(major,minor,cx,cy,cz,a2,b0),p11=tor(major,minor,cx,cy,cz,a2,b1),p01=tor(major,minor,cx,cy,cz,a,b1); quad(v,m,p00[0],p00[1],p00[2],p10[0],p10[1],p10[2],p11[0],p11[1],p11[2],p01[0],p01[1],p01[2],r,g,b,1,light);}}
    /**
     * This ring lies in the x-y plane: rr·sin a goes into y and the tube's minor·sin b into z, so
     * the torus faces along z.
     */
    private float[] tor(double major,double minor,float cx,float cy,float cz,double a,double b){float rr=(float)(major+minor*Math.cos(b));return new float[]{cx+rr*(float)Math.cos(a),cy+rr*(float)Math.sin(a),cz+(float)(minor*Math.sin(b))};}
    private void cylinder(PoseStack pose,MultiBufferSource buffers,float radius,float height,int seg,float cx,float cy,float cz,int color,int light){VertexConsumer v=buffers.m_6299_(RenderType.m_110458_(WHITE)); Matrix4f m=pose.m_85850_().m_252922_(); float r=((color>>16)&255)/255f,g=((color>>8)&255)/255f,b=(color&255)/255f; for(int i=0;i<seg;i++){double a=Math.PI*2*i/seg,b2=Math.PI*2*(i+1)/seg; quad(v,m,cx+radius*(float)Math.cos(a),cy,cz+radius*(float)Math.sin(a),cx+radius*(float)Math.cos(b2),cy,cz+radius*(float)Math.sin(b2),cx+radius*(float)Math.cos(b2),cy+height,cz+radius*(float)Math.sin(b2),cx+radius*(float)Math.cos(a),cy+height,cz+radius*(float)Math.sin(a),r,g,b,1,light);}}
    /**
     * UVs are (0,0), (1,0), (0.5,1), (0.5,1), and alpha is fixed at 1, unlike in quad.
     */
    private void tri(VertexConsumer v,Matrix4f m,float ax,float ay,float az,float bx,float by,float bz,float cx,float cy,float cz,float r,float g,float b,int light){v.m_252986_(m,ax,ay,az).m_85950_(r,g,b,1).m_7421_(0,0).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_5601_(0,0,1).m_5752_();v.m_252986_(m,bx,by,bz).m_85950_(r,g,b,1).m_7421_(1,0).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_5601_(0,0,1).m_5752_();v.m_252986_(m,cx,cy,cz).m_85950_(r,g,b,1).m_7421_(.5f,1).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_5601_(0,0,1).m_5752_();v.m_252986_(m,cx,cy,cz).m_85950_(r,g,b,1).m_7421_(.5f,1).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_5601_(0,0,1).m_5752_();}
    /**
     * Emits four vertices per quad, with UVs at the corners. The buffer reads vertices in groups of
     * four, so tri ends its last corner twice.
     */
    private void quad(VertexConsumer v,Matrix4f m,float ax,float ay,float az,float bx,float by,float bz,float cx,float cy,float cz,float dx,float dy,float dz,float r,float g,float b,float a,int light){v.m_252986_(m,ax,ay,az).m_85950_(r,g,b,a).m_7421_(0,0).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_5601_(0,0,1).m_5752_();v.m_252986_(m,bx,by,bz).m_85950_(r,g,b,a).m_7421_(1,0).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_5601_(0,0,1).m_5752_();v.m_252986_(m,cx,cy,cz).m_85950_(r,g,b,a).m_7421_(1,1).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_5601_(0,0,1).m_5752_();v.m_252986_(m,dx,dy,dz).m_85950_(r,g,b,a).m_7421_(0,1).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_5601_(0,0,1).m_5752_();}
}
