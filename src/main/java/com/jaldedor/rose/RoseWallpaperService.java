/*
 * Supplies the engine the wallpaper host asks for; each engine builds a FallingLeavesRenderer,
 * hands it to the inherited GL view, forwards touch positions and pointer counts to it, and
 * releases it when destroyed.
 */
package com.jaldedor.rose;

import android.view.MotionEvent;
import android.view.SurfaceHolder;

/** The live wallpaper that the wallpaper host starts: rose leaves falling over a background. */
public class RoseWallpaperService extends GLWallpaperService {

  @Override
  public Engine onCreateEngine() {
    return new RoseEngine();
  }

  class RoseEngine extends GLEngine {
    FallingLeavesRenderer renderer;

    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
      super.onCreate(surfaceHolder);
      renderer = new FallingLeavesRenderer(RoseWallpaperService.this, R.drawable.rose, 0f);
      // Must follow super.onCreate, which builds the GL view that setRenderer forwards to; before
      // it that view is null.
      setRenderer(renderer);
      setTouchEventsEnabled(true);
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
      renderer.xetnhan(event.getX(), event.getY(), event.getPointerCount());
      super.onTouchEvent(event);
    }

    @Override
    public void onDestroy() {
      super.onDestroy();
      renderer.release();
    }
  }
}
