package com.jaldedor.rose;

import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * A live wallpaper whose engine renders through a GLSurfaceView of its own: that view's GL thread
 * draws into the wallpaper's surface, so the engine needs no EGL code.
 */
public abstract class GLWallpaperService extends WallpaperService {

  /**
   * GLSurfaceView allows only one renderer per instance, so setRenderer may run once per engine.
   */
  public interface Renderer extends GLSurfaceView.Renderer {
  }

  public class GLEngine extends Engine {
    private WallpaperGLSurfaceView glSurfaceView;

    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
      super.onCreate(surfaceHolder);
      glSurfaceView = new WallpaperGLSurfaceView();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
      super.onVisibilityChanged(visible);
      if (visible) {
        // Pausing and resuming the view stops and starts frame drawing, so a hidden wallpaper
        // draws nothing.
        glSurfaceView.onResume();
      } else {
        glSurfaceView.onPause();
      }
    }

    @Override
    public void onDestroy() {
      super.onDestroy();
      // The view is never attached to a window, so only this call stops its GL thread.
      glSurfaceView.onDetachedFromWindow();
    }

    public void setRenderer(Renderer renderer) {
      glSurfaceView.setRenderer(renderer);
    }

    /** Draws into the engine's surface instead of one of its own. */
    private class WallpaperGLSurfaceView extends GLSurfaceView {
      WallpaperGLSurfaceView() {
        super(GLWallpaperService.this);
      }

      @Override
      public SurfaceHolder getHolder() {
        // The GL thread takes its surface from this holder, so frames land in the wallpaper.
        return getSurfaceHolder();
      }

      /** Opened to this package, so that the engine can stop the GL thread. */
      @Override
      protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
      }
    }
  }
}
