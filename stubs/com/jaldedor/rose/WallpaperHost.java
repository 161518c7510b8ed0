package com.jaldedor.rose;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Stand-in for the wallpaper host and its GL thread, which Robolectric lacks: binds
 * RoseWallpaperService, runs its engine, and calls the engine's renderer as the GL thread would,
 * with RecordingGL as the GPU. Run alone: mvn -B test -Dtest=WallpaperHost
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperHost {

  @Test
  public void run() {
    RoseWallpaperService.RoseEngine engine = (RoseWallpaperService.RoseEngine)
        Robolectric.setupService(RoseWallpaperService.class).onCreateEngine();
    engine.onCreate(engine.getSurfaceHolder());
    engine.onVisibilityChanged(true);

    List<String> calls = new ArrayList<>();
    GL10 gl = RecordingGL.recordingInto(calls);
    // Runs on the test thread; a real GLSurfaceView calls the renderer only from its own GL
    // thread.
    engine.renderer.onSurfaceCreated(gl, null);
    engine.renderer.onSurfaceChanged(gl, 480, 800);
    for (int frame = 1; frame <= 1000; frame++) {
      calls.clear();
      engine.renderer.onDrawFrame(gl);
      if (frame % 100 == 0) {
        List<String> translates = new ArrayList<>();
        for (String call : calls) {
          if (call.startsWith("glTranslatef")) {
            translates.add(call.substring("glTranslatef".length()));
          }
        }
        // After the background come the three layers of 30 leaves; the first of each.
        System.out.println("frame " + frame + ": " + translates.get(1) + " "
            + translates.get(31) + " " + translates.get(61));
      }
    }

    engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 240, 400, 0));
    engine.onVisibilityChanged(false);
    engine.onDestroy();
  }
}
