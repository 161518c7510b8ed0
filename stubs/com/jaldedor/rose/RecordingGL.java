package com.jaldedor.rose;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the GPU: a GL10 that draws nothing and records each call as text, such as
 * "glTranslatef(0.0, 0.0, -4.5)". glGenTextures hands out new texture names; int results are 0.
 */
public final class RecordingGL {
  private RecordingGL() {
  }

  public static GL10 recordingInto(List<String> calls) {
    int[] lastName = {0};
    return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
        (proxy, method, args) -> {
          List<String> texts = new ArrayList<>();
          for (Object arg : args == null ? new Object[0] : args) {
            texts.add(String.valueOf(arg));
          }
          calls.add(method.getName() + "(" + String.join(", ", texts) + ")");
          if (method.getName().equals("glGenTextures")) {
            int[] names = (int[]) args[1];
            for (int i = 0; i < (int) args[0]; i++) {
              // Names count up from 1 per recorder; real GL promises only unused names.
              names[(int) args[2] + i] = ++lastName[0];
            }
          }
          return method.getReturnType() == int.class ? 0 : null;
        });
  }
}
