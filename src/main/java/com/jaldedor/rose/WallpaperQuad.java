/*
 * Keeps a square's corners and texture coordinates in direct native-order buffers, loads one
 * bitmap resource into a single GL texture, and draws the square as a four-vertex triangle strip
 * with it. loadGLTexture must run with a current GL context before draw, since draw binds
 * textures[0], which stays 0 until then.
 */
package com.jaldedor.rose;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/** A textured square centred on the origin; made with no argument, it is the background. */
public class WallpaperQuad {
  private final FloatBuffer vertexBuffer;
  private final FloatBuffer textureBuffer;
  private final int[] textures = new int[1];

  /** The background: at z = -4.5 it fills the view. */
  public WallpaperQuad() {
    this(2.5F);
  }

  protected WallpaperQuad(float halfSide) {
    // Bottom-left, top-left, bottom-right, top-right is the order GL_TRIANGLE_STRIP turns into two
    // triangles; halfSide 2.5 gives a square 5 units wide.
    vertexBuffer = floatBuffer(new float[] {
        -halfSide, -halfSide, 0F,
        -halfSide, halfSide, 0F,
        halfSide, -halfSide, 0F,
        halfSide, halfSide, 0F});
    // v runs against y: the bottom corners take v = 1 and the top ones v = 0, so the bitmap's
    // first row lands at the top.
    textureBuffer = floatBuffer(new float[] {0F, 1F, 0F, 0F, 1F, 1F, 1F, 0F});
  }

  private static FloatBuffer floatBuffer(float[] values) {
    // GL reads the arrays from native memory, so the buffer must be direct and in native byte
    // order, 4 bytes per float.
    FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4)
        .order(ByteOrder.nativeOrder()).asFloatBuffer();
    buffer.put(values).position(0);
    return buffer;
  }

  public void loadGLTexture(GL10 gl, Context context, int textureId) {
    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), textureId);
    gl.glGenTextures(1, textures, 0);
    gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
    gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
    gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
    GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
    // The pixels are already uploaded, so the bitmap can go at once.
    bitmap.recycle();
  }

  public void draw(GL10 gl) {
    gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
    gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
    gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
    gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
    gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
    gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
    gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
  }
}
