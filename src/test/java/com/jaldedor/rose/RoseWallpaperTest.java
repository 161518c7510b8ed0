/*
 * Drives the engine and its FallingLeavesRenderer under Robolectric, handing the renderer a
 * RecordingGL and checking the recorded call text. A fresh engine is built before each test and
 * destroyed after; tests read and set the renderer's private arrays by reflection. The helpers
 * filter the recorded calls by name and parse their arguments back into floats.
 */
package com.jaldedor.rose;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The wallpaper as the host starts it, with RecordingGL as the GPU. */
@RunWith(RobolectricTestRunner.class)
public class RoseWallpaperTest {
  /**
   * Per layer, in draw order: the z of its leaves and the largest x or y move allowed in one
   * frame.
   */
  private static final float[] DEPTHS = {-43.5F, -66F, -58.5F};
  private static final float[] LARGEST_STEPS = {0.03F, 0.02F, 0.016F};

  private final List<String> calls = new ArrayList<>();
  private final GL10 gl = RecordingGL.recordingInto(calls);
  private RoseWallpaperService.RoseEngine engine;
  private FallingLeavesRenderer renderer;

  @Before
  public void createEngine() {
    // onCreateEngine does not call onCreate, so the test does, passing the engine's own holder as
    // the host would.
    engine = (RoseWallpaperService.RoseEngine)
        Robolectric.setupService(RoseWallpaperService.class).onCreateEngine();
    engine.onCreate(engine.getSurfaceHolder());
    renderer = engine.renderer;
  }

  @After
  public void destroyEngine() {
    engine.onDestroy();
  }

  @Test
  public void engineHoldsTheRendererThroughItsLife() {
    assertEquals(FallingLeavesRenderer.class, renderer.getClass());
    engine.onVisibilityChanged(true);
    engine.onVisibilityChanged(false);
    // The test passes if none of these lifecycle calls throws.
    engine.onDestroy();
  }

  @Test
  public void surfaceCreatedLoadsFourTextures() {
    renderer.onSurfaceCreated(gl, null);
    // RecordingGL hands out texture names 1, 2, 3 and so on, and 3553 is GL_TEXTURE_2D, so four
    // binds mean four textures loaded; two filters each give 8 glTexParameterf calls.
    assertEquals(List.of("glBindTexture(3553, 1)", "glBindTexture(3553, 2)",
        "glBindTexture(3553, 3)", "glBindTexture(3553, 4)"), named("glBindTexture"));
    assertEquals(8, named("glTexParameterf").size());
    assertTrue(calls.contains("glEnable(3553)"));
    assertTrue(calls.contains("glClearColor(0.0, 0.0, 0.0, 0.5)"));
  }

  @Test
  public void surfaceChangedFollowsTheSize() {
    renderer.onSurfaceChanged(gl, 480, 800);
    assertTrue(calls.contains("glViewport(0, 0, 480, 800)"));
    float[] frustum = arguments(named("glFrustumf").get(0));
    // Right over top of the frustum must equal the view's aspect, 480 / 800 = 0.6.
    assertEquals(480F / 800F, frustum[1] / frustum[3], 1e-5F);

    calls.clear();
    // A zero height would divide by zero in the aspect; every frustum value must still be finite.
    renderer.onSurfaceChanged(gl, 480, 0);
    for (float value : arguments(named("glFrustumf").get(0))) {
      assertTrue(Float.isFinite(value));
    }
  }

  @Test
  public void frameDrawsBackgroundThenThreeLayersAndMovesEveryLeaf() {
    renderer.onSurfaceCreated(gl, null);
    calls.clear();
    renderer.onDrawFrame(gl);
    // One background and three layers of 30 leaves: 91 quads, one glDrawArrays each.
    assertEquals(91, named("glDrawArrays").size());
    List<float[]> before = translations();
    assertArrayEquals(new float[] {0F, 0F, -4.5F}, before.get(0), 0F);

    calls.clear();
    renderer.onDrawFrame(gl);
    List<float[]> after = translations();
    // Translations 1 to 90 are the leaves; (i - 1) / 30 gives the layer, so leaf 31 is in layer 1
    // at depth -66.
    for (int i = 1; i <= 90; i++) {
      int layer = (i - 1) / 30;
      float dx = Math.abs(after.get(i)[0] - before.get(i)[0]);
      float dy = Math.abs(after.get(i)[1] - before.get(i)[1]);
      assertEquals(DEPTHS[layer], after.get(i)[2], 0F);
      assertTrue("leaf " + i + " stood still", dx > 0 || dy > 0);
      // The 1e-4 allows for float rounding in the step.
      assertTrue("leaf " + i + " jumped", Math.max(dx, dy) <= LARGEST_STEPS[layer] + 1e-4F);
    }
    for (String rotation : named("glRotatef")) {
      float[] turn = arguments(rotation);
      // turn[0] is the angle; x, y and z all zero would give no axis.
      assertTrue(rotation + " turns about no axis", turn[1] != 0F || turn[2] != 0F || turn[3] != 0F);
    }
  }

  @Test
  public void touchStoresOneFingerAndItsCoordinates() throws ReflectiveOperationException {
    engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 120F, 300F, 0));
    assertEquals(1, field("nhanngontay"));
    assertEquals(120F, field("toadoX"));
    assertEquals(300F, field("toadoY"));

    PointerProperties[] properties = {new PointerProperties(), new PointerProperties()};
    properties[1].id = 1;
    PointerCoords[] coords = {new PointerCoords(), new PointerCoords()};
    engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 2, properties, coords,
        0, 0, 1F, 1F, 0, 0, 0, 0));
    assertEquals(0, field("nhanngontay"));
  }

  @Test
  public void leafPastABoundTurnsBackAndJumps() throws ReflectiveOperationException {
    float[] y = (float[]) field("DiChuyen");
    float[] x = (float[]) field("DiChuyenNgang");
    float[] yStep = (float[]) field("thamsoDichuyen");
    float[] xStep = (float[]) field("thamsoDichuyenNgang");
    // Leaf 0 passes the lower bound of -20; leaf 1 passes the right bound of 35. Each starts
    // outside the range of the jump it should get.
    y[0] = -19.99F;
    yStep[0] = 0.02F;
    x[0] = 34F;
    xStep[0] = -0.02F;
    x[1] = 34.99F;
    xStep[1] = 0.02F;
    y[1] = 19F;
    yStep[1] = 0.02F;
    renderer.onDrawFrame(gl);

    // Exactly -0.02: passing the bound flips the step's sign without scaling it.
    assertEquals(-0.02F, yStep[0], 0F);
    assertTrue(Math.abs(x[0]) <= 33F);
    assertEquals(-0.02F, xStep[1], 0F);
    assertTrue(Math.abs(y[1]) <= 16F);
  }

  @Test
  public void farLayersTurnOnTheirOwnCounters() throws ReflectiveOperationException {
    String[] positions = {"DiChuyenNgang2", "DiChuyen2", "DiChuyenNgang3", "DiChuyen3"};
    String[] steps = {"thamsoDichuyen2Ngang", "thamsoDichuyen2", "thamsoDichuyen3Ngang",
        "thamsoDichuyen3"};
    float[] firstSteps = new float[4];
    for (int k = 0; k < 4; k++) {
      // At the centre, the first leaf reaches no bound in 1000 frames.
      ((float[]) field(positions[k]))[0] = 0F;
      firstSteps[k] = ((float[]) field(steps[k]))[0];
    }
    boolean[] turned = new boolean[4];
    // Any change to a first leaf's step counts as a turn; |= keeps it once seen.
    for (int frame = 0; frame < 1000; frame++) {
      renderer.onDrawFrame(gl);
      for (int k = 0; k < 4; k++) {
        turned[k] |= ((float[]) field(steps[k]))[0] != firstSteps[k];
      }
    }
    assertArrayEquals(new boolean[] {true, true, true, true}, turned);
  }

  @Test
  public void spinStepsRiseByTwoHundredthsPerIndexInEachLayer()
      throws ReflectiveOperationException {
    String[] layers = {"spinStep", "spinStep2", "spinStep3"};
    float[] firsts = {0.52F, 0.62F, 0.72F};
    for (int layer = 0; layer < 3; layer++) {
      float[] spinSteps = (float[]) field(layers[layer]);
      for (int i = 0; i < 30; i++) {
        // Layers start at 0.52, 0.62 and 0.72 and rise 0.02 per index, so spinStep2[29] is 0.62 +
        // 0.58 = 1.2.
        assertEquals(layers[layer] + "[" + i + "]", firsts[layer] + 0.02F * i, spinSteps[i], 1e-4F);
      }
    }
  }

  private List<String> named(String method) {
    List<String> named = new ArrayList<>();
    for (String call : calls) {
      // The parenthesis stops one name from matching a longer name that begins with it.
      if (call.startsWith(method + "(")) {
        named.add(call);
      }
    }
    return named;
  }

  private static float[] arguments(String call) {
    // Splits on ", " as RecordingGL joins; "glViewport(0, 0, 480, 800)" gives 0, 0, 480, 800, ints
    // parsing as floats.
    String[] texts = call.substring(call.indexOf('(') + 1, call.length() - 1).split(", ");
    float[] values = new float[texts.length];
    for (int i = 0; i < texts.length; i++) {
      values[i] = Float.parseFloat(texts[i]);
    }
    return values;
  }

  private List<float[]> translations() {
    List<float[]> translations = new ArrayList<>();
    for (String call : named("glTranslatef")) {
      translations.add(arguments(call));
    }
    return translations;
  }

  private Object field(String name) throws ReflectiveOperationException {
    // getDeclaredField sees only fields declared on FallingLeavesRenderer itself; setAccessible
    // opens private ones.
    Field field = FallingLeavesRenderer.class.getDeclaredField(name);
    field.setAccessible(true);
    return field.get(renderer);
  }
}
