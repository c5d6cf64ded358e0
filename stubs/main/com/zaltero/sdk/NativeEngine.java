// Stand-in for the native PDF engine that the *ModuleJNI classes call into (the engine library is
// not part of this tree). It keeps every native object as a handle (from a counter) with a map of
// named fields: constructors store their arguments, field and property setters store values that
// the getters give back, arrays hold copies of their elements, and a freed or zero handle is
// "empty" (calls declared to throw PDFException throw on it). Value types are computed for real
// (matrices, rectangles, ranges, page display matrices), and a renderer records the text drawn on
// it. Everything else returns empty results.
package com.zaltero.sdk;

import com.zaltero.sdk.common.Renderer;
import com.zaltero.sdk.pdf.PDFPage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class NativeEngine {
  private static final AtomicLong nextHandle = new AtomicLong(0x1000);
  private static final Map<Long, Map<String, Object>> objects = new ConcurrentHashMap<>();
  private static final Map<String, Long> globals = new ConcurrentHashMap<>();

  private NativeEngine() {
  }

  public static long create(String type) {
    long handle = nextHandle.incrementAndGet();
    Map<String, Object> fields = Collections.synchronizedMap(new HashMap<String, Object>());
    fields.put("#type", type);
    objects.put(handle, fields);
    return handle;
  }

  /**
   * A new object with the fields of source; array elements are copied too. Copying an empty handle
   * gives an empty handle.
   */
  public static long copy(long source) {
    Map<String, Object> fields = objects.get(source);
    if (fields == null) {
      return 0;
    }
    long handle = create((String) fields.get("#type"));
    synchronized (fields) {
      for (Map.Entry<String, Object> entry : fields.entrySet()) {
        Object value = entry.getValue();
        if (value instanceof float[]) {
          value = ((float[]) value).clone();
        } else if ("#elements".equals(entry.getKey())) {
          List<Long> elements = Collections.synchronizedList(new ArrayList<Long>());
          for (Long element : new ArrayList<>((List<Long>) value)) {
            elements.add(copy(element));
          }
          value = elements;
        }
        objects.get(handle).put(entry.getKey(), value);
      }
    }
    return handle;
  }

  public static void free(long handle) {
    objects.remove(handle);
  }

  public static boolean exists(long handle) {
    return handle != 0 && objects.containsKey(handle);
  }

  public static void check(long handle) throws PDFException {
    if (!exists(handle)) {
      throw new PDFException("Invalid handle: the object is empty or was deleted");
    }
  }

  @SuppressWarnings("unchecked")
  public static <T> T get(long handle, String field, T defaultValue) {
    Map<String, Object> fields = objects.get(handle);
    Object value = fields == null ? null : fields.get(field);
    return value == null ? defaultValue : (T) value;
  }

  public static void set(long handle, String field, Object value) {
    Map<String, Object> fields = objects.get(handle);
    if (fields != null) {
      fields.put(field, value);
    }
  }

  /**
   * The object kept in field; one of the given type is made and kept when there is none yet.
   */
  public static long getObject(long handle, String field, String type) {
    Long value = get(handle, field, null);
    if (value == null || !exists(value)) {
      value = create(type);
      set(handle, field, value);
    }
    return value;
  }

  @SuppressWarnings("unchecked")
  public static List<Long> elements(long handle) {
    Map<String, Object> fields = objects.get(handle);
    if (fields == null) {
      return new ArrayList<>();
    }
    synchronized (fields) {
      List<Long> elements = (List<Long>) fields.get("#elements");
      if (elements == null) {
        elements = Collections.synchronizedList(new ArrayList<Long>());
        fields.put("#elements", elements);
      }
      return elements;
    }
  }

  /**
   * Remembers the Java object of a director, as the engine does to call its overrides.
   */
  public static void connect(long handle, Object director) {
    set(handle, "#director", director);
  }

  /**
   * The one object behind a class's static calls (e.g. the time stamp server manager).
   */
  public static long global(String type) {
    synchronized (globals) {
      Long handle = globals.get(type);
      if (handle == null || !exists(handle)) {
        handle = create(type);
        globals.put(type, handle);
      }
      return handle;
    }
  }

  public static long matrix(float a, float b, float c, float d, float e, float f) {
    long handle = create("Matrix2D");
    setMatrix(handle, new float[]{a, b, c, d, e, f});
    return handle;
  }

  public static float[] matrixOf(long handle) {
    return new float[]{get(handle, "a", 0f), get(handle, "b", 0f), get(handle, "c", 0f),
        get(handle, "d", 0f), get(handle, "e", 0f), get(handle, "f", 0f)};
  }

  public static void setMatrix(long handle, float[] m) {
    set(handle, "a", m[0]);
    set(handle, "b", m[1]);
    set(handle, "c", m[2]);
    set(handle, "d", m[3]);
    set(handle, "e", m[4]);
    set(handle, "f", m[5]);
  }

  /**
   * handle = handle x m (m applies after it), or m x handle when prepended.
   */
  public static void concat(long handle, float[] m, boolean prepended) {
    float[] self = matrixOf(handle);
    float[] first = prepended ? m : self;
    float[] second = prepended ? self : m;
    setMatrix(handle, new float[]{
        first[0] * second[0] + first[1] * second[2],
        first[0] * second[1] + first[1] * second[3],
        first[2] * second[0] + first[3] * second[2],
        first[2] * second[1] + first[3] * second[3],
        first[4] * second[0] + first[5] * second[2] + second[4],
        first[4] * second[1] + first[5] * second[3] + second[5]});
  }

  /**
   * One text line drawn by Renderer.drawTextString: its origin in device space, the text matrix
   * and the ARGB fill colour.
   */
  public static class DrawnText {
    public final String text;
    public final float x;
    public final float y;
    public final float[] matrix;
    public final int color;

    DrawnText(String text, float x, float y, float[] matrix, int color) {
      this.text = text;
      this.x = x;
      this.y = y;
      this.matrix = matrix;
      this.color = color;
    }
  }

  public static void recordText(long renderer, String text, float x, float y, float[] matrix, int color) {
    List<DrawnText> drawn = get(renderer, "#drawn", null);
    if (drawn == null) {
      drawn = Collections.synchronizedList(new ArrayList<DrawnText>());
      set(renderer, "#drawn", drawn);
    }
    drawn.add(new DrawnText(text, x, y, matrix, color));
  }

  // What a loaded document and a bitmap device would hand out: used by callers of the library
  // (tests, examples) that need a page and a renderer without the engine.

  public static PDFPage newPage(int index, float width, float height) {
    long handle = create("PDFPage");
    set(handle, "Index", index);
    set(handle, "Width", width);
    set(handle, "Height", height);
    return new PDFPage(handle, true);
  }

  public static Renderer newRenderer() {
    return new Renderer(create("Renderer"), true);
  }

  public static List<DrawnText> drawnTexts(Renderer renderer) {
    List<DrawnText> drawn = get(Renderer.getCPtr(renderer), "#drawn", null);
    return drawn == null ? new ArrayList<DrawnText>() : new ArrayList<>(drawn);
  }
}
