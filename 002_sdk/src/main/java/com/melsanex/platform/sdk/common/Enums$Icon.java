package com.melsanex.platform.sdk.common;

import com.melsanex.common.ui.fx.i;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.Node;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;

/**
 * Vector icons made of one to four SVG-style path strings. Each has a native size and optional
 * default paints, matched to paths by index.
 */
public enum Enums$Icon
{
  SINE_WAVE("M 9 2 C 6.6139167 2 4.6066408 3.0786782 3.3007812 4.5449219 C 1.9949217 6.0111655 1.2713688 7.7852634 0.80664062 9.46875 C -0.1228157 12.835723 0 16.0625 0 16.0625 A 2 2 0 0 0 2.0625 18 A 2 2 0 0 0 4 15.9375 C 4 15.9375 3.9352597 13.164277 4.6621094 10.53125 C 5.0255342 9.2147366 5.5910368 7.9888345 6.2890625 7.2050781 C 6.9870882 6.4213218 7.6986954 6 9 6 C 10.301305 6 11.012912 6.4213218 11.710938 7.2050781 C 12.408963 7.9888345 12.974466 9.2147366 13.337891 10.53125 C 14.06474 13.164277 14 15.9375 14 15.9375 C 14 15.9375 13.877184 19.164277 14.806641 22.53125 C 15.271369 24.214737 15.994922 25.988834 17.300781 27.455078 C 18.606641 28.921322 20.613917 30 23 30 C 25.386083 30 27.393359 28.921322 28.699219 27.455078 C 30.005078 25.988834 30.728631 24.214737 31.193359 22.53125 C 32.122816 19.164277 32 15.9375 32 15.9375 A 2 2 0 0 0 29.9375 14 A 2 2 0 0 0 28 16.0625 C 28 16.0625 28.06474 18.835723 27.337891 21.46875 C 26.974466 22.785263 26.408963 24.011166 25.710938 24.794922 C 25.012912 25.578678 24.301305 26 23 26 C 21.698695 26 20.987088 25.578678 20.289062 24.794922 C 19.591037 24.011166 19.025534 22.785263 18.662109 21.46875 C 17.93526 18.835723 18 16.0625 18 16.0625 C 18 16.0625 18.122816 12.835723 17.193359 9.46875 C 16.728631 7.7852634 16.005078 6.0111655 14.699219 4.5449219 C 13.393359 3.0786782 11.386083 2 9 2 z", 32),
  SHIFT("M10 22h22v4h-22v5l-7-7 7-7v5z M22 10h-22v-4h22v-5l7 7-7 7z", 32),
  BRIGHTNESS_CONTRAST("M16 8c-4.418 0-8 3.582-8 8s3.582 8 8 8 8-3.582 8-8-3.582-8-8-8zM16 21v-10c2.757 0 5 2.243 5 5s-2.243 5-5 5zM16 26c1.105 0 2 0.895 2 2v2c0 1.105-0.895 2-2 2s-2-0.895-2-2v-2c0-1.105 0.895-2 2-2zM16 6c-1.105 0-2-0.895-2-2v-2c0-1.105 0.895-2 2-2s2 0.895 2 2v2c0 1.105-0.895 2-2 2zM30 14c1.105 0 2 0.895 2 2s-0.895 2-2 2h-2c-1.105 0-2-0.895-2-2s0.895-2 2-2h2zM6 16c0 1.105-0.895 2-2 2h-2c-1.105 0-2-0.895-2-2s0.895-2 2-2h2c1.105 0 2 0.895 2 2zM25.899 23.071l1.414 1.414c0.781 0.781 0.781 2.047 0 2.828s-2.047 0.781-2.828 0l-1.414-1.414c-0.781-0.781-0.781-2.047 0-2.828s2.047-0.781 2.828 0zM6.101 8.929l-1.414-1.414c-0.781-0.781-0.781-2.047 0-2.828s2.047-0.781 2.828 0l1.414 1.414c0.781 0.781 0.781 2.047 0 2.828s-2.047 0.781-2.828 0zM25.899 8.929c-0.781 0.781-2.047 0.781-2.828 0s-0.781-2.047 0-2.828l1.414-1.414c0.781-0.781 2.047-0.781 2.828 0s0.781 2.047 0 2.828l-1.414 1.414zM6.101 23.071c0.781-0.781 2.047-0.781 2.828 0s0.781 2.047 0 2.828l-1.414 1.414c-0.781 0.781-2.047 0.781-2.828 0s-0.781-2.047 0-2.828l1.414-1.414z", 32),
  ENLARGE_CIRCLE("M 18 2 A 12 12 0 0 0 6 14 A 12 12 0 0 0 6.0097656 14.511719 A 9 9 0 0 1 9 14 A 9 9 0 0 1 18 23 A 9 9 0 0 1 17.490234 25.988281 A 12 12 0 0 0 18 26 A 12 12 0 0 0 30 14 A 12 12 0 0 0 18 2 z", null, "M 16,23 A 7,7 0 0 1 9,30 7,7 0 0 1 2,23 7,7 0 0 1 9,16 7,7 0 0 1 16,23 Z", 32),
  CONTRAST("M16 0c-8.837 0-16 7.163-16 16s7.163 16 16 16 16-7.163 16-16-7.163-16-16-16zM4 16c0-6.627 5.373-12 12-12v24c-6.627 0-12-5.373-12-12z", 32),
  OPACITY("M6 14.016h12q0-2.578-1.781-4.359l-4.219-4.406-4.219 4.359q-1.781 1.781-1.781 4.406zM17.672 8.016q2.344 2.344 2.344 5.625 0 3.328-2.344 5.672-0.984 0.984-2.648 1.664t-3.023 0.68-3.023-0.68-2.648-1.664q-2.344-2.344-2.344-5.672 0-1.359 0.68-3t1.664-2.625l5.672-5.672z", 24),
  ARROW_RIGHT("m 1,6 8,0 0,-4 6,6 -6,6 0,-4 -8,0 0,-4 z"), 
  ARROW_LEFT("m 15,6 -8,0 0,-4 -6,6 6,6 0,-4 8,0 0,-4 z"), 
  ARROW_UP("m 6,15 0,-8 -4,0 6,-6 6,6 -4,0 0,8 -4,0 z"),
  ARROW_DOWN("M 6 1 L 6 9 L 2 9 L 8 15 L 14 9 L 10 9 L 10 1 L 6 1 z");

  private List paths;
  private List colors;

  /**
   * Size defaults to 16 by 16. Forms that take one number use it for both width and height.
   */
  private Enums$Icon(String path) { this(path, 16, 16); }
  private Enums$Icon(String path, int size) { this(path, size, size); }
  private Enums$Icon(String path, int width, int height) { 
    this.width = width; this.height=height; paths=Util.list(new String[]{path}); colors = Util.list(new Paint[0]);
  }
  /**
   * The multi-path forms always store four slots and fill unused ones with null.
   */
  private Enums$Icon(String path1, String path2) { this(path1, path2, null, null, 16, 16); }
  private Enums$Icon(String path1, String path2, int size) { this(path1, path2, null, null, size, size); }
  /**
   * These run another constructor first, then replace its empty paint list with the given colours
   * in path order.
   */
  private Enums$Icon(String path, Color color1) { this(path); colors = Util.list(new Paint[]{color1}); }
  private Enums$Icon(String path1, String path2, Color color1, Color color2) { this(path1, path2); colors = Util.list(new Paint[]{color1, color2}); }
  private Enums$Icon(String path1, String path2, String path3, Color color1, Color color2, Color color3) { this(path1, path2, path3); colors = Util.list(new Paint[]{color1, color2, color3}); }
  private Enums$Icon(String path1, String path2, int width, int height) { this(path1, path2, null, null, width, height); }
  private Enums$Icon(String path1, String path2, String path3) { this(path1, path2, path3, null, 16, 16); }
  private Enums$Icon(String path1, String path2, String path3, int size) { this(path1, path2, path3, null, size, size); }
  private Enums$Icon(String path1, String path2, String path3, int width, int height) { this(path1, path2, path3, null, width, height); }
  private Enums$Icon(String path1, String path2, String path3, String path4) { this(path1, path2, path3, path4, 16, 16); }
  private Enums$Icon(String path1, String path2, String path3, String path4, int width, int height) { 
    this.paths=Util.list(new String[]{path1, path2, path3, path4}); this.width = width; this.height=height; colors = Util.list(new Paint[0]);
  }

  public Node get() { return get(width, height); }

  /**
   * The width and height parameters are the requested size and shadow the fields, so the native
   * size is read through this.
   */
  public Node get(int width, int height, Paint... paints) {
    if (Util.isEmpty(paths)) return null;
    // An explicit null drops the default colours. Calling with no paints passes an empty array, so
    // get() keeps the defaults. Given paints override the defaults by index and extend the list.
    // For example, defaults [c1, c2] with paints [p1] give [p1, c2], and paints [p1, p2, p3] give
    // [p1, p2, p3].
    List list = (paints==null) ? new ArrayList() : new ArrayList(colors);
    if (paints!=null) for(int i=0; i<paints.length; i++) {
      if (i>=list.size()) list.add(paints[i]);
      else list.set(i, paints[i]);
    }
    new i("MICON;"+name(), paths, list, this.width, this.height).a(width,height);
    return null;
  }

  /**
   * These initializers run before any constructor body, so the sizes set in the constructors take
   * effect.
   */
  private int width=16, height=16;
}
