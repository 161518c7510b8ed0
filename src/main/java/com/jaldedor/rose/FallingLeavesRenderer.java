/*
 * Draws an OpenGL ES 1.x live-wallpaper frame: a background quad, then three layers of 30 textured
 * leaves at different depths, each drifting, spinning and bouncing inside its own rectangle. Each
 * leaf's position, per-frame step and angle live in parallel float arrays, one set per layer,
 * indexed by leaf number. The constructor seeds the steps, and onDrawFrame reads, advances, draws
 * and writes back every entry each frame. onSurfaceCreated loads the textures and onSurfaceChanged
 * sets the perspective projection; both run before frames are drawn.
 */
package com.jaldedor.rose;

import android.content.Context;
import android.opengl.GLU;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class FallingLeavesRenderer implements GLWallpaperService.Renderer {

  /**
   * Scratch values for the leaf being processed in a draw loop: TamdichuyenNgang is its x,
   * Tamdichuyen its y and Tamquay its angle. They are loaded from the arrays, changed and stored
   * back within one iteration.
   */
  private float TamdichuyenNgang;
  private float nDichuyenngang;
  private float nDichuyenngang2;
  private float nDichuyenngang3;
  private int thamsotruyen;
  private float Tamdichuyen;
  private float mDichuyen;
  private float mDichuyen2;
  private float mDichuyen3;
  private float Tamquay;
  private float mRotationAngle;
  private float mRotationAngle2;
  /**
   * Frame counters, each incremented once per frame. Each layer compares its pair against its own
   * period to decide when to multiply a step by rdngaunhien.amduong().
   */
  private int frameY1;
  private int frameY2;
  private int frameY3;
  private int frameX1;
  private int frameX2;
  private int frameX3;
  /**
   * Running values that the constructor raises by 0.02 per leaf to fill the three spinStep arrays.
   */
  private float lastSpinStep;
  private float lastSpinStep2;
  private float lastSpinStep3;
  private int leafCount;
  /**
   * Layer 1 y positions, one per leaf. Each frame the matching thamsoDichuyen entry is subtracted
   * from them.
   */
  private float [] DiChuyen={
		  -15F,9F,8F,1F,5F,12F,10F,7F,11F,13F,15F,9.5F,-8.5F,1.5F,5.5F,12.5F,-10.5F,7.5F,11.5F,13.5F,
		  15F,9F,8F,1F,5F,12F,10F,7F,11F,13F,15F,9.5F,8.5F,1.5F,5.5F,12.5F,10.5F,7.5F,11.5F,13.5F};
  private float [] DiChuyen2={
		 10F,3F,16.5F,2.5F,6.5F,-14F,7.5F,5.5F,12.5F,1.5F,15F,9F,8F,1F,5F,12F,10F,7F,11F,13F,
		 10F,3F,16.5F,2.5F,6.5F,14F,7.5F,5.5F,12.5F,1.5F,15F,9F,8F,1F,5F,12F,10F,7F,11F,13F		  
  };
  private float [] DiChuyen3={
		 11.5F,4F,17.5F,4.5F,-8.5F,13.5F,14.5F,5F,9F,10.5F,15F,9F,8F,1F,5F,12F,10F,7F,11F,13F,
		 11.5F,4F,17.5F,4.5F,8.5F,13.5F,14.5F,5F,9F,10.5F,15F,9F,8F,1F,5F,12F,10F,7F,11F,13F
  };
  
  /**
   * Layer 1 per-frame vertical steps. A positive value moves the leaf down, and the bounds checks
   * negate it to reverse direction.
   */
  private float [] thamsoDichuyen={
		  0.02F,-0.03F,0.04F,0.05F,-0.06F,0.07F,0.08F,-0.09F,0.1F,0.11F,-0.15F,9F,8F,1F,5F,12F,10F,7F,11F,13F,
		 0.02F,0.03F,0.04F,0.05F,0.06F,0.07F,0.08F,0.09F,0.1F,0.11F,15F,9F,8F,1F,5F,12F,10F,7F,11F,13F    
  };
  private float [] thamsoDichuyen2={
		  0.045F,0.015F,0.025F,0.035F,0.07F,0.06F,-0.09F,0.1F,0.08F,-0.13F,15F,9F,8F,1F,5F,12F,10F,7F,11F,13F,
		  0.045F,0.015F,0.025F,0.035F,0.07F,0.06F,0.09F,0.1F,0.08F,0.13F,15F,9F,8F,1F,5F,12F,10F,7F,11F,13F
  };
  private float [] thamsoDichuyen3={
		  0.035F,-0.025F,0.055F,-0.038F,0.08F,-0.065F,0.08F,0.09F,0.1F,-0.11F,-0.15F,0.9F,8F,1F,5F,12F,10F,7F,11F,13F,
		  0.035F,0.025F,0.055F,0.038F,0.08F,0.065F,0.08F,0.09F,0.1F,0.11F,15F,9F,8F,1F,5F,12F,10F,7F,11F,13F
  };
  /**
   * Layer 1 per-frame horizontal steps, added to DiChuyenNgang each frame.
   */
  private float [] thamsoDichuyenNgang={
		  -0.02F,0.03F,-0.04F,0.05F,-0.06F,0.07F,0.08F,0.09F,0.1F,-0.11F,15F,0.09F,-0.08F,0.01F,-0.05F,0.012F,
		   0.036F,0.007F,-0.011F,-0.013F,
		   0.02F,0.03F,0.04F,0.05F,0.06F,0.07F,0.08F,0.09F,0.1F,0.11F,15F,9F,8F,1F,5F,12F,10F,7F,11F,13F
  };
  private float [] thamsoDichuyen2Ngang={
		  0.045F,0.015F,0.025F,0.035F,0.07F,0.06F,0.09F,0.1F,0.08F,0.13F,0.015F,-0.09F,0.08F,-0.1F,-0.05F,0.12F,
		  0.05F,0.07F,-0.011F,0.013F,
		  0.045F,0.015F,0.025F,0.035F,0.07F,0.06F,0.09F,0.1F,0.08F,0.13F,15F,9F,8F,1F,5F,12F,10F,7F,11F,13F
  };
  private float [] thamsoDichuyen3Ngang={
		  0.035F,0.025F,0.055F,0.038F,0.08F,0.065F,0.08F,0.09F,0.1F,0.11F,-0.015F,0.09F,-0.08F,0.1F,0.05F,-0.12F,
		  0.1F,-0.07F,0.11F,-0.13F,
		  0.035F,0.025F,0.055F,0.038F,0.08F,0.065F,0.08F,0.09F,0.1F,0.11F,15F,9F,8F,1F,5F,12F,10F,7F,11F,13F  
  };
   
  /**
   * Layer 1 x positions. The constructor overwrites the first 30 entries.
   */
  private float [] DiChuyenNgang={
		  -3.1F,-4F,-2.2F,3.5F,2.5F,0.7F,-5.5F,17.5F,16.5F,-12F,15F,9F,8F,1F,5F,-12F,-10F,7F,-11F,-13F,
		  -3.1F,-4F,-2.2F,3.5F,2.5F,0.7F,-5.5F,17.5F,16.5F,-12F,15F,9F,8F,1F,5F,-12F,-10F,7F,-11F,-13F
  };
  private float [] DiChuyenNgang2={
		  -2.1F,-5F,-6.2F,1.5F,4.5F,3.7F,-12.5F,11.5F,15.5F,-11F,15F,9F,8F,1F,5F,12F,10F,7F,11F,13F,
		  -2.1F,-5F,-6.2F,1.5F,4.5F,3.7F,-12.5F,11.5F,15.5F,-11F,15F,9F,8F,1F,5F,12F,10F,7F,11F,13F
  };
  private float [] DiChuyenNgang3={
		  -2.6F,-5.5F,-4.2F,0.5F,3.2F,-13.7F,-15F,-16.2F,11.5F,14.5F,12.6F,15F,9F,8F,1F,5F,12F,10F,7F,11F,13F,
		  -2.6F,-5.5F,-4.2F,0.5F,3.2F,-13.7F,-15F,-16.2F,11.5F,14.5F,12.6F,15F,9F,8F,1F,5F,12F,10F,7F,11F,13F
  };
  
  
  /**
   * Layer 1 angles in degrees about the z axis. Each frame adds spinStep to them, so they grow
   * without bound.
   */
  private float [] RotationAngle ={
		  -1F,2F,3F,4F,5F,-6F,7F,8F,9F,0.01F,15F,9F,8F,1F,5F,12F,10F,7F,11F,13F,
		 -1F,2F,3F,4F,5F,-6F,7F,8F,9F,0.01F,15F,9F,8F,1F,5F,12F,10F,7F,11F,13F
  };
  
  private float [] RotationAngle2={
		  1F,2F,3F,3.5F,-3.6F,-4F,-5F,-6F,2F,0.01F,15F,9F,8F,1F,5F,12F,10F,7F,11F,13F,
		  10F,9F,8F,7F,-3F,-5F,-6F,3F,2F,2.5F,15F,9F,8F,1F,5F,12F,10F,7F,11F,13F
  };
  private float [] RotationAngle3={
		  1F,2F,3F,3.5F,-3.6F,-4F,-5F,-6F,2F,0.01F,15F,9F,8F,1F,5F,12F,10F,7F,11F,13F,
		  10F,9F,8F,7F,-3F,-5F,-6F,3F,2F,2.5F,15F,9F,8F,1F,5F,12F,10F,7F,11F,13F
  };
  /**
   * Degrees added to each leaf's angle per frame in layer 1. The constructor replaces the first 30
   * entries with 0.52, 0.54, up to 1.10.
   */
  private float [] spinStep ={
		 0.1F,0.2F,0.3F,0.4F,0.5F,0.6F,0.7F,0.8F,0.9F,1.1F,0.15F,0.25F,0.35F,0.45F,0.55F,0.65F,0.75F,0.85F,0.95F,1.15F,
		 0.16F,0.26F,0.36F,0.46F,0.56F,0.66F,0.76F,0.3F,1.5F,0.8F,0.0F,1.0F,3.9F,2.3F,15F,9F,8F,1F,5F,12F,10F,7F,11F,13F
  		  };
  private float [] spinStep2={
		  -0.1F,-0.2F,-0.3F,-0.4F,-0.5F,-0.6F,0.7F,0.8F,0.9F,1.1F,0.15F,0.25F,0.35F,0.45F,0.55F,0.65F,0.75F,0.85F,0.95F,1.15F,
		  0.16F,0.26F,0.36F,0.46F,0.56F,0.66F,0.76F,0.3F,1.5F,0.8F,0.0F,1.0F,3.9F,2.3F,15F,9F,8F,1F,5F,12F,10F,7F,11F,13F
  };
  private float [] spinStep3={
		  -0.1F,-0.2F,-0.3F,-0.4F,-0.5F,-0.6F,0.7F,0.8F,0.9F,1.1F,0.15F,0.25F,0.35F,0.45F,0.55F,0.65F,0.75F,0.85F,0.95F,1.15F,
		  0.16F,0.26F,0.36F,0.46F,0.56F,0.66F,0.76F,0.3F,1.5F,0.8F,0.0F,1.0F,3.9F,2.3F,15F,9F,8F,1F,5F,12F,10F,7F,11F,13F
  };
  
  
  private int nhanngontay;
  private float toadoX;
  private float toadoY;
  private float bientdX;
  private float bientdY;
  private static final float CLEAR_RED = 0.0f;
  private static final float CLEAR_GREEN = 0.0f;
  private static final float CLEAR_BLUE = 0.0f;
  private static final float CLEAR_ALPHA = 0.5f;
  private static final float Z_NEAR = 0.1f;
  private static final float Z_FAR = 100.0f;
  private static final float OBJECT_DISTANCE = -15.0f;
  private static final float FOVY = 45.0f;
  private static final int AXIAL_TILT_DEGRESS = 30;
  
 
  private int textureId;
  private float offsetX;
  /**
   * Mesh objects that draw in onDrawFrame once onSurfaceCreated has loaded their textures:
   * mNearLeaf for layer 1, mLeaf for layer 2 and petalMesh for layer 3.
   */
  private final Context mContext;
  private final Leaf mNearLeaf;
  private final La mLeaf;
  private LeafQuad petalMesh;
  private WallpaperQuad backgroundMesh;
  private RandomMotion rdngaunhien;
  private int bien0va1;

  /**
   * thamso is used as the texture id for all four meshes, and offsetx as the background's
   * horizontal shift.
   */
  public FallingLeavesRenderer(Context context, int thamso, float offsetx) {
    mContext = context;
    mNearLeaf = new Leaf();
    mLeaf=new La();
    petalMesh = new LeafQuad();
    backgroundMesh = new WallpaperQuad();
    thamsotruyen=thamso;
    textureId = thamso;
     offsetX = offsetx;
     // With these starting values and the 0.02 increment, layer 2 spins at 0.62 to 1.20 degrees
     // per frame and layer 3 at 0.72 to 1.30.
     lastSpinStep=0.5F;
     lastSpinStep2=0.6F;
     lastSpinStep3=0.7F;
     leafCount=30;
     			// Only the first leafCount (30) entries are reseeded. The arrays hold 40 to 44
     			// values each, so entries from index 30 onward keep their literal values and are
     			// never read by the draw loops.
     			for(int i=0;i<leafCount;++i){
     				// Each vertical step is 0.02 plus rdngaunhien.aFloat(0.01F), multiplied by
     				// rdngaunhien.amduong(). Layers 2 and 3 use smaller bases (0.015 and 0.011)
     				// and a smaller spread, so farther layers move more slowly.
     				thamsoDichuyen[i]=0.02F+rdngaunhien.aFloat(0.01F);
     				thamsoDichuyen[i]*=rdngaunhien.amduong();		
     				thamsoDichuyen2[i]=0.015F+rdngaunhien.aFloat(0.005F);
     				thamsoDichuyen2[i]*=rdngaunhien.amduong();
     				thamsoDichuyen3[i]=0.011F+rdngaunhien.aFloat(0.005F);
     				thamsoDichuyen3[i]*=rdngaunhien.amduong();
     				
     				
     				// Each leaf starts at an x taken from rdngaunhien.aFloat(33F). Its y keeps the
     				// literal values in DiChuyen, DiChuyen2 and DiChuyen3.
     				DiChuyenNgang[i]=rdngaunhien.aFloat(33F);
     				DiChuyenNgang2[i]=rdngaunhien.aFloat(33F);
     				DiChuyenNgang3[i]=rdngaunhien.aFloat(33F);
     				
     				thamsoDichuyenNgang[i]=0.02F+rdngaunhien.aFloat(0.01F);
     				thamsoDichuyenNgang[i]*=rdngaunhien.amduong();		
     				thamsoDichuyen2Ngang[i]=0.015F+rdngaunhien.aFloat(0.005F);
     				thamsoDichuyen2Ngang[i]*=rdngaunhien.amduong();
     				thamsoDichuyen3Ngang[i]=0.011F+rdngaunhien.aFloat(0.005F);
     				thamsoDichuyen3Ngang[i]*=rdngaunhien.amduong();
     				
        			// Each index gets a slightly larger spin step than the one before, rising by
        			// 0.02 per index, in each of the three layers.
        			lastSpinStep=lastSpinStep+0.02F;
        			spinStep[i]=lastSpinStep;
        		    lastSpinStep2=lastSpinStep2+0.02F;
        			spinStep2[i]=lastSpinStep2;
        			lastSpinStep3=lastSpinStep3+0.02F;
        			spinStep3[i]=lastSpinStep3;
     			}
     			
  }

  /**
   * Called once per frame. Each of the three loops runs the same cycle for one layer of leafCount
   * items: read the position from the arrays, step it, draw it, check the bounds, then write it
   * back for the next frame.
   */
  @Override 
  public void onDrawFrame(GL10 gl){
	  // Replaced with a new RandomMotion at the start of every frame, and that object serves all
	  // three layers in this frame.
	  rdngaunhien=new RandomMotion();
    /* Disables the OpenGL dithering */
    gl.glDisable(GL10.GL_DITHER);

    /* Clears the screen and depth buffer. */
    gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

    /* Replace the current matrix with the identity matrix */
    gl.glMatrixMode(GL10.GL_MODELVIEW);
    gl.glLoadIdentity();
    gl.glClientActiveTexture(GL10.GL_TEXTURE0);
    frameY1++;
    frameY2++;
    frameY3++;
    frameX1++;
    frameX2++;
    frameX3++;
    // The push/pop pair keeps the background's translation out of the modelview state that the
    // leaf loops start from.
    gl.glPushMatrix();
    
   
    // The background sits at z -4.5, nearer than any leaf layer, and is shifted sideways by
    // offsetX.
    gl.glTranslatef(offsetX,0, -4.5f);
    backgroundMesh.draw(gl);
    
    gl.glPopMatrix();
    
    //lap roi
    for(int i=0;i<leafCount;++i){            
        // The counter is tested inside the loop and reset on the first iteration that reaches the
        // period. Because it is incremented once before the loop, that iteration is always i = 0.
        // So every 39 frames only leaf 0 has its horizontal step multiplied, and every 16 frames
        // only leaf 0 has its vertical step multiplied. The same pattern holds in the other two
        // layers.
        if(frameX1>=39){
      	  frameX1=0;
      	  thamsoDichuyenNgang[i]=thamsoDichuyenNgang[i]*rdngaunhien.amduong();
        }
        if(frameY1>=16){
      	  frameY1=0;
      	  thamsoDichuyen[i]=thamsoDichuyen[i]*rdngaunhien.amduong();
        }
        	Tamdichuyen=DiChuyen[i];
        	TamdichuyenNgang=DiChuyenNgang[i];
        	// Example: a leaf at y 9 with step 0.02 is drawn at y 8.98, and 8.98 is stored for the
        	// next frame.
        	Tamdichuyen-=thamsoDichuyen[i];
        	TamdichuyenNgang+=thamsoDichuyenNgang[i];
        	Tamquay=RotationAngle[i];   	    
	        gl.glPushMatrix();
	        // Translating before rotating makes the leaf spin about its own centre at (x, y,
	        // -43.5), not about the view origin.
	        gl.glTranslatef(TamdichuyenNgang,Tamdichuyen,-43.5f);
	        Tamquay+=spinStep[i];
	        gl.glRotatef(Tamquay,0.0f,0.0f,1.0f);	        
		    mNearLeaf.draw(gl);
		    gl.glPopMatrix();
		
		    // Leaving the band -20..20 in y reverses the vertical step and moves the leaf to a new
		    // x from rdngaunhien.aFloat(33F). The new position is only stored, so the jump shows
		    // up in the next frame.
		    if(Tamdichuyen<-20){
		    	thamsoDichuyen[i]=thamsoDichuyen[i]*-1F;
		    	TamdichuyenNgang=rdngaunhien.aFloat(33F);
		    }
		    if(Tamdichuyen>20){
		    	thamsoDichuyen[i]=thamsoDichuyen[i]*-1F;
		    	TamdichuyenNgang=rdngaunhien.aFloat(33F);
		    }
		    
		    // Leaving the band -35..35 in x reverses the horizontal step and gives a new y from
		    // aFloat(16F). If one step crosses both bounds, the y written here replaces the value
		    // the vertical check produced.
		    if(TamdichuyenNgang>35){
		   	  thamsoDichuyenNgang[i]=thamsoDichuyenNgang[i]*-1;		   	 
		   	  Tamdichuyen=rdngaunhien.aFloat(16F);
		    }
		    if(TamdichuyenNgang<-35){
			   	  thamsoDichuyenNgang[i]=thamsoDichuyenNgang[i]*-1;
			   	  Tamdichuyen=rdngaunhien.aFloat(16F);
			    }
		    // Writing back is what carries motion between frames. Without it every frame would
		    // redraw the same offsets from the unchanged array values.
		    DiChuyen[i]=Tamdichuyen;
		    DiChuyenNgang[i]=TamdichuyenNgang;
			RotationAngle[i]=Tamquay;	
      	  }
		
		for(int i=0;i<leafCount;++i){
			// This layer keeps its own counter periods (23 and 27), and the sign flips are applied
			// to the step arrays this layer reads.
			if(frameX2>=23){
	        	  frameX2=0;
	        	  thamsoDichuyen2Ngang[i]=thamsoDichuyen2Ngang[i]*rdngaunhien.amduong();
	          }
	          if(frameY2>=27){
	        	  frameY2=0;
	        	  thamsoDichuyen2[i]=thamsoDichuyen2[i]*rdngaunhien.amduong();
	          }
        	Tamdichuyen=DiChuyen2[i];
        	Tamdichuyen-=thamsoDichuyen2[i];
        	TamdichuyenNgang=DiChuyenNgang2[i];
        	TamdichuyenNgang+=thamsoDichuyen2Ngang[i];
        	Tamquay=RotationAngle2[i];        	
      	  	    
	        gl.glPushMatrix();
	        // Layer 2 is the farthest, at z -66, with bounds of ±30 in y and ±55 in x.
	        gl.glTranslatef(TamdichuyenNgang,Tamdichuyen,-66.0f);
	        Tamquay+=spinStep2[i];
	        gl.glRotatef(Tamquay,0.0f,0.0f,1.0f);	        
		    mLeaf.draw(gl);
		    gl.glPopMatrix();
		    if(Tamdichuyen<-30){
		    	thamsoDichuyen2[i]=thamsoDichuyen2[i]*-1F;
		    	TamdichuyenNgang=rdngaunhien.aFloat(35F);
		    }
		    if(Tamdichuyen>30){
		    	thamsoDichuyen2[i]=thamsoDichuyen2[i]*-1F;
		    	TamdichuyenNgang=rdngaunhien.aFloat(35F);
		    }
		    
		    if(TamdichuyenNgang>55){
		   	  thamsoDichuyen2Ngang[i]=thamsoDichuyen2Ngang[i]*-1;
		   	 
		   	  Tamdichuyen=rdngaunhien.aFloat(16F);
		    }
		    if(TamdichuyenNgang<-55){
			   	  thamsoDichuyen2Ngang[i]=thamsoDichuyen2Ngang[i]*-1;
			   	  Tamdichuyen=rdngaunhien.aFloat(16F);
			    }
		    DiChuyen2[i]=Tamdichuyen;
		    DiChuyenNgang2[i]=TamdichuyenNgang;
          	RotationAngle2[i]=Tamquay;
			
			}
		
for(int i=0;i<leafCount;++i){
	
	// This counter runs on periods 44 and 38 and likewise flips this layer's own step arrays.
	if(frameX3>=44){
  	  frameX3=0;
  	  thamsoDichuyen3Ngang[i]=thamsoDichuyen3Ngang[i]*rdngaunhien.amduong();
    }
    if(frameY3>=38){
  	  frameY3=0;
  	  thamsoDichuyen3[i]=thamsoDichuyen3[i]*rdngaunhien.amduong();
    }
	
        	Tamdichuyen=DiChuyen3[i];        	
        	Tamdichuyen-=thamsoDichuyen3[i];
        	TamdichuyenNgang=DiChuyenNgang3[i];
        	TamdichuyenNgang+=thamsoDichuyen3Ngang[i];
        	Tamquay=RotationAngle3[i];
        	
            gl.glPushMatrix();
	        // Layer 3 sits at z -58.5, between the other two, with bounds of ±30 in y and ±47 in
	        // x.
	        gl.glTranslatef(TamdichuyenNgang,Tamdichuyen,-58.5f);
	        Tamquay+=spinStep3[i];
	        gl.glRotatef(Tamquay,0.0f,0.0f,1.0f);
	        
	        petalMesh.draw(gl);
		    gl.glPopMatrix();
		
		    if(Tamdichuyen<-30){
		    	thamsoDichuyen3[i]=thamsoDichuyen3[i]*-1F;
		    	TamdichuyenNgang=rdngaunhien.aFloat(35F);
		    }
		    if(Tamdichuyen>30){
		    	thamsoDichuyen3[i]=thamsoDichuyen3[i]*-1F;
		    	TamdichuyenNgang=rdngaunhien.aFloat(35F);
		    }
		    		    
		    if(TamdichuyenNgang>47){
		   	  thamsoDichuyen3Ngang[i]=thamsoDichuyen3Ngang[i]*-1;		   	 
		   	  Tamdichuyen=rdngaunhien.aFloat(16F);
		    }
		    if(TamdichuyenNgang<-47){
			   	  thamsoDichuyen3Ngang[i]=thamsoDichuyen3Ngang[i]*-1;
			   	  Tamdichuyen=rdngaunhien.aFloat(16F);
			    }
		    DiChuyen3[i]=Tamdichuyen;	
		    DiChuyenNgang3[i]=TamdichuyenNgang;
	        RotationAngle3[i]=Tamquay;  	
			}
 
				}

  /* just called when the view is resized */
  @Override
  public void onSurfaceChanged(GL10 gl, int width, int height) {
    // A height of 0 is treated as 1 to avoid dividing by zero. Example: 1080 by 1920 gives 0.5625.
    final float aspectRatio = (float) width / (height == 0 ? 1 : height);

    /* Sets the current view port to the new size. */
    gl.glViewport(0, 0, width, height);

    /* Selects the projection matrix to be the current matrix */
    gl.glMatrixMode(GL10.GL_PROJECTION);

    /* Replace the current projection matrix with the identity matrix */
    gl.glLoadIdentity();

    /* Sets up the perspective projection for the aspect ratio */
    GLU.gluPerspective(gl, FOVY, aspectRatio, Z_NEAR, Z_FAR);

    /* Selects the modelview matrix to be the current matrix */
    gl.glMatrixMode(GL10.GL_MODELVIEW);

    /* Replace the current modelview matrix with the identity matrix */
    gl.glLoadIdentity();
  }

  /* called when the GLSurface is created */
  @Override
  public void onSurfaceCreated(GL10 gl,EGLConfig  config) {   
	// All four meshes load the same textureId, so they all take the texture chosen in the
	// constructor.
	backgroundMesh.loadGLTexture(gl,mContext,textureId);
    mNearLeaf.loadGLTexture(gl,mContext,textureId);
    mLeaf.loadGLTexture(gl, mContext, textureId);
    petalMesh.loadGLTexture(gl, mContext, textureId);

    gl.glEnable(GL10.GL_TEXTURE_2D);

    /* Specifies the red, green, blue and alpha value used to clear
       the color buffers */
    gl.glClearColor(CLEAR_RED, CLEAR_GREEN, CLEAR_BLUE, CLEAR_ALPHA);

    gl.glClearDepthf(1.0f);

    // LEQUAL lets a fragment at the same depth as the stored value pass whenever depth testing is
    // on.
    gl.glDepthFunc(GL10.GL_LEQUAL);

    /* Requests the nicest perspective correction. */
    gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
  }

  public void release() {
  }

/**
 * Stores the given coordinates and sets nhanngontay to 1 only when ngontay is exactly 1, and to 0
 * for any other value.
 */
public void xetnhan(float tx, float ty,int ngontay) {
	if(ngontay==1){
		nhanngontay=1;
	}
	else{
		nhanngontay=0;
	}
	 toadoX=tx;
	 toadoY=ty;
	
	
}
}
