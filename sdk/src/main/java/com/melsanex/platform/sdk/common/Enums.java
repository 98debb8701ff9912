/*
 * Groups the SDK's enumerations. Most implement ItemMeta and follow one pattern. Each constant
 * stores a short code and a display text that Util.strings gives for a key while the enum class
 * initializes, and toString returns that text. A static lookup turns a short code or constant name
 * back into a constant, with a fixed fallback or null when nothing matches. Icon builds JavaFX
 * nodes from path strings and paints, and the last enums are plain value sets.
 */
package com.melsanex.platform.sdk.common;

import com.melsanex.common.ui.fx.i;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.Node;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;

/** The SDK's enumerations, each a nested type of this class. */
public class Enums
{
  /**
   * Each constant keeps a label and a description, both looked up through Util.strings when the
   * enum initializes, and a short label stored as given that both getShortLabel and getShortCode
   * return.
   */
  public enum BarInput implements ItemMeta
  {
    OPEN("INPUT_OPEN","O"), 
    CLOSE("INPUT_CLOSE","C"),
    MIDPOINT("INPUT_MIDPOINT","M"),
    HIGH("INPUT_HIGH","H"),
    LOW("INPUT_LOW","L"),
    TP("INPUT_TP","TP"),
    WP("INPUT_WP","WP"),
    TR("INPUT_TR","TR"),
    /**
     * WAP is the only constant with its own description key, so its toString shows the text for
     * INPUT_WAP_DESC while getLabel shows INPUT_WAP.
     */
    WAP("INPUT_WAP","WAP", "INPUT_WAP_DESC"),
    VOLUME("INPUT_VOLUME","VOL"),
    OPEN_INTEREST("INPUT_OPEN_INTEREST","OI"),
    SETTLEMENT("INPUT_SETTLEMENT", "S");

    /**
     * label and desc hold looked-up text, not the keys, so the keys cannot be read back later.
     */
    private final String label, shortLabel, desc;

    /**
     * The two-argument form reuses the label key as the description key, so toString shows the label
     * text.
     */
    private BarInput(String label, String shortLabel) { this(label, shortLabel, label); } 
    private BarInput(String label, String shortLabel, String desc) { 
      // These lookups run once, while BarInput initializes, so Util.strings must be usable before
      // the enum is first touched; an exception here fails the whole enum's initialization.
      this.label = Util.strings.get(label); 
      this.shortLabel = shortLabel; 
      this.desc = Util.strings.get(desc);
    }
    /**
     * For every constant but WAP this is the same text as getLabel.
     */
    public String toString() { return desc; }
    public String getLabel() { return label; }
    public String getShortLabel() { return shortLabel; }
    /**
     * Returns the same field as getShortLabel, so codes from either getter are found again by
     * fromShortLabel.
     */
    public String getShortCode() { return shortLabel; }
    public String getDescription() { return desc; }

    /**
     * TR is left out of the price inputs. Each call builds a new array.
     */
    public static BarInput[] getPriceInputs() {
      return new BarInput[] { OPEN, CLOSE, MIDPOINT, HIGH, LOW, TP, WP, WAP };
    }

    public static BarInput[] getVolumeInputs() {
      // SETTLEMENT and TR are in neither this list nor getPriceInputs; fromShortLabel can still
      // find both.
      return new BarInput[] { VOLUME, OPEN_INTEREST };
    }

    /**
     * Tries the short label, then the constant name, and returns the first match in declaration
     * order. Returns null when nothing matches.
     */
    public static BarInput fromShortLabel(String code) {
      for(BarInput i : BarInput.values()) {
        // "VOL" and "VOLUME" both give VOLUME; TP, TR, WP and WAP use their name as short label,
        // so each has one spelling.
        if (Util.compare(i.shortLabel, code) || Util.compare(i.name(), code)) return i;
      }
      return null;
    }
  }

  /**
   * Types of Bar Sizes supported.
   */
  public enum BarSizeType implements ItemMeta
  {
    /**
     * The argument is the short code used by getShortCode and fromCode; the display label comes
     * from the field initializer below. Close codes stay distinct: "R" is RANGE, "RK" RENKO, "RV"
     * REVERSAL.
     */
    LINEAR("L"), BID_ASK("BA"), TICK("T"), CONSTANT_VOLUME("V"), RANGE("R"), RENKO("RK"), HYBRID_RENKO("HRK"), NT_RENKO("NR"), POINT_AND_FIGURE("PF"), REVERSAL("RV"), OFA("OFA"), OFA_LINEAR("OL"), LINE_BREAK("LB"), KAGI("K");

    /**
     * This initializer runs after the constant's name is set, so each label comes from the key
     * "BAR_" plus the name, e.g. "BAR_RENKO".
     */
    private String label = Util.strings.get("BAR_"+name());
    private String shortCode;

    private BarSizeType(String shortCode) {
      this.shortCode = shortCode;
    }

    /**
     * Return true if this bar size type supports retrieval of historical bars.
     */
    public boolean supportsHistoricalBars() { 
      // LINEAR, BID_ASK, TICK, CONSTANT_VOLUME, OFA and OFA_LINEAR are absent from this list and
      // report false; a new type must be added here to report true.
      return Util.in(this, RANGE, RENKO, NT_RENKO, HYBRID_RENKO, POINT_AND_FIGURE, REVERSAL, LINE_BREAK, KAGI);
    }

    /**
     * Only LINEAR and OFA_LINEAR count, so OFA itself is not linear.
     */
    public boolean isLinear() { return Util.in(this, LINEAR, OFA_LINEAR); } 

    /** Return true if this bar size type supports restarting at the start of the day. */
    public boolean supportsRestartDaily() {
      // LINEAR, OFA_LINEAR, BID_ASK, LINE_BREAK and KAGI report false. TICK, CONSTANT_VOLUME and
      // OFA are in this list but not in supportsHistoricalBars, while LINE_BREAK and KAGI are the
      // reverse.
      return Util.in(this, TICK, CONSTANT_VOLUME, RANGE, RENKO, NT_RENKO, HYBRID_RENKO, POINT_AND_FIGURE, REVERSAL, OFA);
    }

    @Override
    public String toString() { return label; }

    public String getShortCode() { return shortCode; }

    /**
     * For each constant the short code is tried before the name. Returns null when neither matches.
     * "OFA" resolves to OFA either way.
     */
    public static BarSizeType fromCode(String code) {
      for (BarSizeType s : BarSizeType.values()) {
        // Each constant is tested with its code and then its name before the next is tried: "L"
        // gives LINEAR, while "LB" and "LINE_BREAK" both give LINE_BREAK.
        if (Util.compare(code, s.getShortCode())) return s;
        if (Util.compare(code, s.name())) return s;
      }
      return null;
    }
  }

  /**
   * Button states. Unlike the other enums here, these have no labels or short codes.
   */
  public enum BtnState
  {
    PRESSED, HOVER, NORMAL;
  }

  /**
   * Each label key is the constant's own name, looked up through Util.strings; the second argument
   * is the short code.
   */
  public enum ColorPolicy implements ItemMeta
  {
    SOLID("SOLID", "S"), 
    HIGHER_LOWER("HIGHER_LOWER", "HL"), 
    GRADIENT("GRADIENT", "G"), 
    POSITIVE_NEGATIVE("POSITIVE_NEGATIVE", "PN"), 
    PRICE_BAR("PRICE_BAR", "PB");

    private String label; 
    private String shortCode;

    private ColorPolicy(String label, String shortCode) { this.label =Util.strings.get(label); this.shortCode = shortCode; } 
    public String getShortCode() { return shortCode; }
    public String toString() { return label;}
    /**
     * Matches the short code or the constant name. Any unknown code falls back to SOLID instead of
     * null.
     */
    public static ColorPolicy fromCode(String code) {
      for (ColorPolicy s : ColorPolicy.values()) {
        if (Util.compare(s.getShortCode(), code) || Util.compare(s.name(), code)) return s;
      }
      return SOLID;
    }
  }

  /**
   * Vector icons made of one to four SVG-style path strings. Each has a native size and optional
   * default paints, matched to paths by index.
   */
  public enum Icon
  {
    /**
     * The path-and-size form gives a square icon: SINE_WAVE, SHIFT, BRIGHTNESS_CONTRAST and
     * CONTRAST are 32 by 32, OPACITY is 24 by 24, and each stores a one-slot path list with no
     * default paints.
     */
    SINE_WAVE("M 9 2 C 6.6139167 2 4.6066408 3.0786782 3.3007812 4.5449219 C 1.9949217 6.0111655 1.2713688 7.7852634 0.80664062 9.46875 C -0.1228157 12.835723 0 16.0625 0 16.0625 A 2 2 0 0 0 2.0625 18 A 2 2 0 0 0 4 15.9375 C 4 15.9375 3.9352597 13.164277 4.6621094 10.53125 C 5.0255342 9.2147366 5.5910368 7.9888345 6.2890625 7.2050781 C 6.9870882 6.4213218 7.6986954 6 9 6 C 10.301305 6 11.012912 6.4213218 11.710938 7.2050781 C 12.408963 7.9888345 12.974466 9.2147366 13.337891 10.53125 C 14.06474 13.164277 14 15.9375 14 15.9375 C 14 15.9375 13.877184 19.164277 14.806641 22.53125 C 15.271369 24.214737 15.994922 25.988834 17.300781 27.455078 C 18.606641 28.921322 20.613917 30 23 30 C 25.386083 30 27.393359 28.921322 28.699219 27.455078 C 30.005078 25.988834 30.728631 24.214737 31.193359 22.53125 C 32.122816 19.164277 32 15.9375 32 15.9375 A 2 2 0 0 0 29.9375 14 A 2 2 0 0 0 28 16.0625 C 28 16.0625 28.06474 18.835723 27.337891 21.46875 C 26.974466 22.785263 26.408963 24.011166 25.710938 24.794922 C 25.012912 25.578678 24.301305 26 23 26 C 21.698695 26 20.987088 25.578678 20.289062 24.794922 C 19.591037 24.011166 19.025534 22.785263 18.662109 21.46875 C 17.93526 18.835723 18 16.0625 18 16.0625 C 18 16.0625 18.122816 12.835723 17.193359 9.46875 C 16.728631 7.7852634 16.005078 6.0111655 14.699219 4.5449219 C 13.393359 3.0786782 11.386083 2 9 2 z", 32),
    SHIFT("M10 22h22v4h-22v5l-7-7 7-7v5z M22 10h-22v-4h22v-5l7 7-7 7z", 32),
    BRIGHTNESS_CONTRAST("M16 8c-4.418 0-8 3.582-8 8s3.582 8 8 8 8-3.582 8-8-3.582-8-8-8zM16 21v-10c2.757 0 5 2.243 5 5s-2.243 5-5 5zM16 26c1.105 0 2 0.895 2 2v2c0 1.105-0.895 2-2 2s-2-0.895-2-2v-2c0-1.105 0.895-2 2-2zM16 6c-1.105 0-2-0.895-2-2v-2c0-1.105 0.895-2 2-2s2 0.895 2 2v2c0 1.105-0.895 2-2 2zM30 14c1.105 0 2 0.895 2 2s-0.895 2-2 2h-2c-1.105 0-2-0.895-2-2s0.895-2 2-2h2zM6 16c0 1.105-0.895 2-2 2h-2c-1.105 0-2-0.895-2-2s0.895-2 2-2h2c1.105 0 2 0.895 2 2zM25.899 23.071l1.414 1.414c0.781 0.781 0.781 2.047 0 2.828s-2.047 0.781-2.828 0l-1.414-1.414c-0.781-0.781-0.781-2.047 0-2.828s2.047-0.781 2.828 0zM6.101 8.929l-1.414-1.414c-0.781-0.781-0.781-2.047 0-2.828s2.047-0.781 2.828 0l1.414 1.414c0.781 0.781 0.781 2.047 0 2.828s-2.047 0.781-2.828 0zM25.899 8.929c-0.781 0.781-2.047 0.781-2.828 0s-0.781-2.047 0-2.828l1.414-1.414c0.781-0.781 2.047-0.781 2.828 0s0.781 2.047 0 2.828l-1.414 1.414zM6.101 23.071c0.781-0.781 2.047-0.781 2.828 0s0.781 2.047 0 2.828l-1.414 1.414c-0.781 0.781-2.047 0.781-2.828 0s-0.781-2.047 0-2.828l1.414-1.414z", 32),
    /**
     * This resolves to the three-path constructor with a size, so paths holds the first string,
     * null, the third string and a null fourth slot, at 32 by 32 with no default paints.
     */
    ENLARGE_CIRCLE("M 18 2 A 12 12 0 0 0 6 14 A 12 12 0 0 0 6.0097656 14.511719 A 9 9 0 0 1 9 14 A 9 9 0 0 1 18 23 A 9 9 0 0 1 17.490234 25.988281 A 12 12 0 0 0 18 26 A 12 12 0 0 0 30 14 A 12 12 0 0 0 18 2 z", null, "M 16,23 A 7,7 0 0 1 9,30 7,7 0 0 1 2,23 7,7 0 0 1 9,16 7,7 0 0 1 16,23 Z", 32),
    CONTRAST("M16 0c-8.837 0-16 7.163-16 16s7.163 16 16 16 16-7.163 16-16-7.163-16-16-16zM4 16c0-6.627 5.373-12 12-12v24c-6.627 0-12-5.373-12-12z", 32),
    OPACITY("M6 14.016h12q0-2.578-1.781-4.359l-4.219-4.406-4.219 4.359q-1.781 1.781-1.781 4.406zM17.672 8.016q2.344 2.344 2.344 5.625 0 3.328-2.344 5.672-0.984 0.984-2.648 1.664t-3.023 0.68-3.023-0.68-2.648-1.664q-2.344-2.344-2.344-5.672 0-1.359 0.68-3t1.664-2.625l5.672-5.672z", 24),
    /**
     * The one-argument form gives the 16 by 16 default, which all four arrows use.
     */
    ARROW_RIGHT("m 1,6 8,0 0,-4 6,6 -6,6 0,-4 -8,0 0,-4 z"), 
    ARROW_LEFT("m 15,6 -8,0 0,-4 -6,6 6,6 0,-4 8,0 0,-4 z"), 
    ARROW_UP("m 6,15 0,-8 -4,0 6,-6 6,6 -4,0 0,8 -4,0 z"),
    ARROW_DOWN("M 6 1 L 6 9 L 2 9 L 8 15 L 14 9 L 10 9 L 10 1 L 6 1 z");

    /**
     * Raw lists built by Util.list: paths holds String slots, some possibly null, and colors holds
     * the default Paints; only the constructors assign them.
     */
    private List paths;
    private List colors;

    /**
     * Size defaults to 16 by 16. Forms that take one number use it for both width and height.
     */
    private Icon(String path) { this(path, 16, 16); }
    private Icon(String path, int size) { this(path, size, size); }
    private Icon(String path, int width, int height) { 
      // Single-path icons always end here, with a path list of exactly one slot.
      this.width = width; this.height=height; paths=Util.list(new String[]{path}); colors = Util.list(new Paint[0]);
    }
    /**
     * The multi-path forms always store four slots and fill unused ones with null.
     */
    private Icon(String path1, String path2) { this(path1, path2, null, null, 16, 16); }
    private Icon(String path1, String path2, int size) { this(path1, path2, null, null, size, size); }
    /**
     * These run another constructor first, then replace its empty paint list with the given colours
     * in path order.
     */
    private Icon(String path, Color color1) { this(path); colors = Util.list(new Paint[]{color1}); }
    private Icon(String path1, String path2, Color color1, Color color2) { this(path1, path2); colors = Util.list(new Paint[]{color1, color2}); }
    private Icon(String path1, String path2, String path3, Color color1, Color color2, Color color3) { this(path1, path2, path3); colors = Util.list(new Paint[]{color1, color2, color3}); }
    private Icon(String path1, String path2, int width, int height) { this(path1, path2, null, null, width, height); }
    private Icon(String path1, String path2, String path3) { this(path1, path2, path3, null, 16, 16); }
    private Icon(String path1, String path2, String path3, int size) { this(path1, path2, path3, null, size, size); }
    private Icon(String path1, String path2, String path3, int width, int height) { this(path1, path2, path3, null, width, height); }
    private Icon(String path1, String path2, String path3, String path4) { this(path1, path2, path3, path4, 16, 16); }
    private Icon(String path1, String path2, String path3, String path4, int width, int height) { 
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
      return new i("MICON;"+name(), paths, list, this.width, this.height).a(width,height);
    }

    /**
     * These initializers run before any constructor body, so the sizes set in the constructors take
     * effect.
     */
    private int width=16, height=16;
  }

  /** Interval types. */
  public enum IntervalType implements ItemMeta
  { 
    /**
     * Unlike most enums here, the constructor takes the short code first and the label key second.
     * Close codes differ: "M" is MINUTE, "MN" MONTH and "MS" MILLISECOND.
     */
    YEAR("Y", "YEAR"), 
    MONTH("MN", "MONTH"), 
    WEEK("W", "WEEK"), 
    DAY("D", "DAY"), 
    HOUR("H", "HOUR"), 
    MINUTE("M", "MINUTE"), 
    SECOND("S", "SECOND"), 
    MILLISECOND("MS", "MILLISECOND"), 
    POINT("P", "POINT"), 
    VOLUME("V", "VOLUME"), 
    TICK("T", "TICK");

    private String label, shortCode;

    private IntervalType(String shortCode, String labelKey) { 
      this.label =Util.strings.get(labelKey); 
      this.shortCode=shortCode;
    }

    public String getShortCode() { return shortCode; }
    /**
     * Returns the text for the label key, not the short code.
     */
    public String toString() { return label;}

    /**
     * Uses two passes, so every short code is checked before any constant name and a short code
     * always wins over a name. Returns null when neither matches.
     */
    public static IntervalType fromShortCode(String code) {
      // "M" stops in this pass at MINUTE, while "MINUTE" passes through unmatched and is found in
      // the name pass.
      for (IntervalType t : IntervalType.values()) { 
        if (Util.compare(code, t.getShortCode())) return t;
      }
      for (IntervalType t : IntervalType.values()) { 
        if (Util.compare(code, t.name())) return t;
      }
      return null;
    }

  }

  /**
   * The shape constants pass a MARKER_ key and a two-letter code and leave the label flag false.
   */
  public enum MarkerType implements ItemMeta
  {
    /* Shape Markers */
    ARROW("MARKER_ARROW", "AR"), LINE_ARROW("MARKER_ARROW_LINE","LA"), CIRCLE("MARKER_CIRCLE","CI"), DIAMOND("MARKER_DIAMOND","DI"), OCTOGON("MARKER_OCTOGON","OC"), SQUARE("MARKER_SQUARE","SQ"), TRIANGLE("MARKER_TRIANGLE","TR"), PRICE_LABEL("MARKER_PRICE_LABEL","PL"), 
    /* Numeric Markers */
    ZERO("0", true), ONE("1", true), TWO("2", true), THREE("3", true), FOUR("4", true), FIVE("5", true), SIX("6", true), SEVEN("7", true), EIGHT("8", true), NINE("9", true),  
    /* Alpha Markers */
    A("A", true), B("B", true), C("C", true), D("D", true), E("E", true), F("F", true), G("G", true), H("H", true), I("I", true), J("J", true), K("K", true), L("L", true), M("M", true),
    N("N", true), O("O", true), P("P", true), Q("Q", true), R("R", true), S("S", true), T("T", true), U("U", true), V("V", true), W("W", true), X("X", true), Y("Y", true), Z("Z", true),
    QM("?", true);

    private String desc;
    private String shortCode;

    /**
     * Only the three-argument constructor sets this, and every constant reaches it.
     */
    private boolean label=false;

    /**
     * Makes the key its own short code with the flag false; no constant above calls this form
     * directly.
     */
    private MarkerType(String desc) { this(desc, false); }  
    /**
     * Numeric and alpha markers use their own character as both the string key and the short code,
     * and are flagged as labels.
     */
    private MarkerType(String desc, boolean showLabel) { this(desc, desc, showLabel); } 
    private MarkerType(String desc, String shortCode) { this(desc, shortCode, false); } 
    private MarkerType(String desc, String shortCode, boolean isLabel) {
      // For the single-character markers, desc is whatever Util.strings gives for that character,
      // so their toString depends on those entries.
      this.desc=Util.strings.get(desc);
      this.shortCode = shortCode;
      label=isLabel;
    } 

    public String getShortCode() { return shortCode; }

    /**
     * True for ZERO to NINE, A to Z and QM; false for the eight shape markers, PRICE_LABEL
     * included.
     */
    public boolean isLabel() { return label; }

    public String toString() { return desc; }

    /**
     * PRICE_LABEL is not in the shape set, and QM is in neither the alpha set nor the numeric set.
     * Each call returns a new array.
     */
    public static MarkerType[] getShapeMarkers() {
      return new MarkerType[] {ARROW,LINE_ARROW,CIRCLE,DIAMOND,OCTOGON,SQUARE,TRIANGLE};
    }

    public static MarkerType[] getAlphaMarkers() {
      return new MarkerType[] {A,B,C,D,E,F,G,H,I,J,K,L,M,N,O,P,Q,R,S,T,U,V,W,X,Y,Z};
    }

    public static MarkerType[] getNumericMarkers() {
      return new MarkerType[] {ZERO,ONE,TWO,THREE,FOUR,FIVE,SIX,SEVEN,EIGHT,NINE};
    }

    public boolean isSupportsOrientation() {
      // Only ARROW, LINE_ARROW and TRIANGLE report true; the other shapes and all label markers
      // report false.
      return Util.in(this, ARROW, TRIANGLE, LINE_ARROW);
    }

    /**
     * Takes the first match on short code or name in declaration order, so "0" and "ZERO" both give
     * ZERO. Unknown codes fall back to TRIANGLE.
     */
    public static MarkerType fromCode(String code) {
      // Shape codes have two letters and label codes one character, so "CI" gives CIRCLE while "C"
      // gives the letter C, and "TR" gives TRIANGLE while "T" gives the letter T.
      for (MarkerType s : MarkerType.values()) {
        if (Util.compare(s.getShortCode(), code) || Util.compare(s.name(), code)) return s;
      }
      return TRIANGLE;
    }

  }

  /**
   * Label keys equal the constant names; the codes are "P", "B" and "PT", so "P" selects PATH, not
   * POINT.
   */
  public enum PathType implements ItemMeta
  {
    PATH("PATH", "P"), 
    BAR("BAR", "B"),
    POINT("POINT", "PT");

    private String label; 
    private String shortCode;

    private PathType(String label, String shortCode) { this.label =Util.strings.get(label); this.shortCode = shortCode; } 
    public String getShortCode() { return shortCode; }
    public String toString() { return label;}

    /**
     * Accepts the short code or the constant name. Anything unmatched gives PATH rather than null.
     */
    public static PathType fromCode(String code) {
      for (PathType s : PathType.values()) {
        if (Util.compare(s.getShortCode(), code) || Util.compare(s.name(), code)) return s;
      }
      return PATH; 
    }

  }

  public enum PointType implements ItemMeta
  {
    X("X","X"),
    DOT("DOT", "D"), 
    CIRCLE("CIRCLE","C"), 
    SQUARE("SQUARE","S"),
    TRIANGLE_UP("TRIANGLE_UP","TU"), 
    TRIANGLE_DOWN("TRIANGLE_DOWN","TD"),
    /**
     * DASH's code is "DH", distinct from DOT's "D".
     */
    DASH("DASH","DH");

    private String label; 
    private String shortCode;

    private PointType(String label, String shortCode) { this.label =Util.strings.get(label); this.shortCode = shortCode; } 
    public String getShortCode() { return shortCode; }
    public String toString() { return label;}
    /**
     * Accepts the short code or the constant name, which are the same string for X. Unmatched codes
     * give DOT rather than null.
     */
    public static PointType fromCode(String code) {
      for (PointType s : PointType.values()) {
        if (Util.compare(s.getShortCode(), code) || Util.compare(s.name(), code)) return s;
      }
      return DOT;
    }
  }

  public enum Position implements ItemMeta
  {
    /**
     * Label keys carry an LBL_ prefix; the codes combine T or B with L or R, so "TL" is TOP_LEFT
     * and "BR" is BOTTOM_RIGHT.
     */
    LEFT("LBL_LEFT", "L"),
    RIGHT("LBL_RIGHT", "R"),
    TOP("LBL_TOP", "T"),
    TOP_LEFT("LBL_TOP_LEFT",  "TL"),
    TOP_RIGHT("LBL_TOP_RIGHT",  "TR"),
    BOTTOM("LBL_BOTTOM", "B"),
    BOTTOM_LEFT("LBL_BOTTOM_LEFT", "BL"),
    BOTTOM_RIGHT("LBL_BOTTOM_RIGHT", "BR"),
    CENTER("LBL_CENTER", "C");

    private String label;
    private String shortCode;

    private Position(String label, String shortCode) { this.label =Util.strings.get(label); this.shortCode=shortCode; }

    /**
     * For every position exactly one of isLeft, isRight and isHcenter is true, and exactly one of
     * isTop, isBottom and isVcenter. CENTER is centered both ways and is on no side.
     */
    public boolean isHcenter() { return this==TOP || this==BOTTOM || this==CENTER; }
    public boolean isVcenter() { return this==RIGHT || this==LEFT || this==CENTER; }
    /**
     * A corner is exactly a position that is both left or right and top or bottom; TOP, BOTTOM,
     * LEFT, RIGHT and CENTER are not corners.
     */
    public boolean isCorner() { return (this==TOP_LEFT || this==TOP_RIGHT || this==BOTTOM_LEFT || this==BOTTOM_RIGHT);}
    public boolean isRight() { return (this==TOP_RIGHT || this==BOTTOM_RIGHT || this==RIGHT); }
    public boolean isLeft() { return (this==TOP_LEFT || this==BOTTOM_LEFT || this==LEFT); } 
    public boolean isTop() { return (this==TOP_LEFT || this==TOP || this==TOP_RIGHT); } 
    public boolean isBottom() { return (this==BOTTOM_LEFT || this==BOTTOM || this==BOTTOM_RIGHT); } 

    public String getShortCode() { return shortCode; }
    public String toString() { return label;}

    /**
     * Accepts the short code or the constant name. Unmatched codes give CENTER.
     */
    public static Position fromCode(String code) {
      for (Position s : Position.values()) {
        if (Util.compare(s.getShortCode(), code) || Util.compare(s.name(), code)) return s;
      }
      return CENTER; 
    }

    /**
     * These helpers build a new array on each call, so callers may change it.
     */
    public static Position[] leftRight() { 
      // Left comes before right and top before bottom; leftRightTopBottom lists the four sides
      // without corners or CENTER.
      return new Position[] { LEFT, RIGHT };
    }

    public static Position[] leftCenterRight() { 
      return new Position[] { LEFT, CENTER, RIGHT };
    } 

    public static Position[] topBottom() { 
      return new Position[] { TOP, BOTTOM };
    }

    public static Position[] leftRightTopBottom() {return new Position[] { LEFT, RIGHT, TOP, BOTTOM }; }  
  }

  public enum PositionType implements ItemMeta
  {
    /**
     * Codes are "L", "S" and "B", and each label key is the constant's name.
     */
    LONG("LONG", "L"),
    SHORT("SHORT", "S"),
    BOTH("BOTH", "B");

    private String label; 
    private String shortCode;

    private PositionType(String label, String shortCode) { this.label =Util.strings.get(label); this.shortCode = shortCode; } 
    public String getShortCode() { return shortCode; }
    public String toString() { return label;}

    /**
     * Accepts the short code or the constant name. Any unmatched code gives BOTH, so this never
     * returns null.
     */
    public static PositionType fromCode(String code) {
      for (PositionType s : PositionType.values()) {
        if (Util.compare(s.getShortCode(), code) || Util.compare(s.name(), code)) return s;
      }
      return BOTH; 
    }  
  }

  /** Defines various ways to represent the price data on a chart. */
  public enum PriceBarType implements ItemMeta {
    /**
     * The eight candle and bar styles before LINE use the two-argument form; the rest pass their
     * line, square and input flags explicitly.
     */
    OHLC("OHLC_BARS", "O"),
    CANDLESTICK("CANDLESTICKS", "C"),
    TRENDSTICK("TRENDSTICKS", "CT"),
    HOLLOWSTICK("HOLLOWSTICKS", "CH"),
    FLATSTICK("FLATSTICKS", "CF"),
    HLC("HLC_BARS", "H"),
    HL("HL_BARS", "HL"),
    THREED_STICK("THREEDSTICKS", "C3"),
    /**
     * Line styles set the line and input flags, and the SQUARE_ variants also set square.
     */
    LINE("LINE_CHART", "L", true, false, true),
    LINE_FILL("LINE_FILL", "LS", true, false, true),
    LINE_GRADIENT("LINE_GRADIENT", "LG", true, false, true),
    SQUARE_LINE("SQUARE_LINE_CHART", "SL", true, true, true),
    SQUARE_LINE_FILL("SQUARE_LINE_FILL", "SLS", true, true, true),
    SQUARE_LINE_GRADIENT("SQUARE_LINE_GRADIENT", "SLG", true, true, true),
    /**
     * The BAR styles require an input but are not lines.
     */
    BAR("BARS", "B", false, false, true),
    BAR_FLAT("BARS_FLAT", "BF", false, false, true),
    BAR_3D("BARS_3D", "B3", false, false, true);

    /**
     * Package-private final fields, fixed when the enum loads and returned by the getters below.
     */
    final String label;
    final String shortCode;
    final boolean line;
    final boolean square;
    final boolean requiresInput;

    /**
     * Candle and bar-chart styles use this form, so they are neither line nor square and need no
     * input.
     */
    PriceBarType(String key, String shortCode) {
      this(key, shortCode, false, false, false);
    }

    PriceBarType(String key, String shortCode, boolean isLine, boolean isSquare, boolean requiresInput) {
      // The label is looked up once from the key when the enum loads; the key itself is not kept.
      this.label = Util.strings.get(key);
      this.shortCode = shortCode;
      this.line = isLine;
      this.square = isSquare;
      this.requiresInput = requiresInput;
    }

    /**
     * True for every line, square line and BAR style; false for the candle and OHLC-type styles.
     */
    public boolean requiresInput() {
      return requiresInput;
    }

    public boolean isLine() {
      return line;
    }

    public boolean isSquare() {
      return square;
    }

    @Override
    public String getShortCode() {
      return shortCode;
    }

    public boolean isFill() {
      // Gradients count as fills, so isGradient() true implies isFill() true.
      return this == SQUARE_LINE_FILL || this == LINE_FILL || this == SQUARE_LINE_GRADIENT || this == LINE_GRADIENT;
    }

    /**
     * HLC and HL use keys ending in _BARS but are not bars here.
     */
    public boolean isBar() {
      return this == BAR || this == BAR_FLAT || this == BAR_3D;
    }

    public boolean isGradient() {
      return this == SQUARE_LINE_GRADIENT || this == LINE_GRADIENT;
    }

    public String toString() {
      return label;
    }

    /**
     * Matches short codes only, not constant names. A code matching none falls back to OHLC.
     */
    public static PriceBarType fromCode(String code) {
      // Names are not tried, so fromCode("LINE") returns OHLC through the fallback, and
      // fromCode("OHLC") also returns OHLC only through the fallback, since its code is "O".
      for (PriceBarType t : values())
        if (Util.compare(code, t.getShortCode()))
          return t;
      return OHLC;
    }
  }

  /** Defines how the area between two DataSeries should be shaded. */
  public enum ShadeType implements ItemMeta {
    /**
     * BOTH's code "AB" joins the codes of ABOVE and BELOW.
     */
    NONE("SHADE_NONE", "N"),
    ABOVE("SHADE_ABOVE", "A"),
    BELOW("SHADE_BELOW", "B"),
    BOTH("SHADE_BOTH", "AB");

    private String label;
    private String shortCode;

    ShadeType(String key, String shortCode) {
      this.label = Util.strings.get(key);
      this.shortCode = shortCode;
    }

    @Override
    public String getShortCode() {
      return shortCode;
    }

    public String toString() {
      return label;
    }

    /**
     * Accepts a short code or a constant name, checked per constant in order. Anything else falls
     * back to NONE.
     */
    public static ShadeType fromCode(String code) {
      for (ShadeType t : values())
        if (Util.compare(t.getShortCode(), code) || Util.compare(t.name(), code))
          return t;
      return NONE;
    }
  }

  /** Defines an object's size. */
  public enum Size implements ItemMeta {
    /**
     * VERY_SMALL and VERY_LARGE have the two-letter codes "VS" and "VL", distinct from SMALL's "S"
     * and LARGE's "L".
     */
    VERY_SMALL("SIZE_VERY_SMALL", "VS"),
    SMALL("SIZE_SMALL", "S"),
    MEDIUM("SIZE_MEDIUM", "M"),
    LARGE("SIZE_LARGE", "L"),
    VERY_LARGE("SIZE_VERY_LARGE", "VL");

    private String label;
    private String shortCode;

    Size(String key, String shortCode) {
      this.label = Util.strings.get(key);
      this.shortCode = shortCode;
    }

    @Override
    public String getShortCode() {
      return shortCode;
    }

    public String toString() {
      return label;
    }

    /**
     * Accepts a short code or a constant name. An unmatched code falls back to SMALL rather than
     * MEDIUM.
     */
    public static Size fromCode(String code) {
      for (Size t : values())
        if (Util.compare(t.getShortCode(), code) || Util.compare(t.name(), code))
          return t;
      return SMALL;
    }
  }

  /**
   * Defines the various states for strategies. A strategy can be in only one state at a given time.  The states include:
   * <ul>
   *   <li>INACTIVE  - The strategy's current status does not contribute to the overall strategy
   *   status displayed within the charting environment.</li>
   *   <li>DORMANT   - The strategy is dormant because a sequence of conditions has not happened.
   *   For example, if you intend your strategy to buy after three periods then a "Dormant"
   *   status provides feedback to the trader of this intention. Think of this state as
   *   "waiting for setup".</li>
   *   <li>ACTIVE    - The condition statements have been met and the strategy should consider
   *   placing an order on the next bar. Think of "On the next bar, I will take action" on this state.</li>
   * </ul>
   */
  public enum StrategyState {
                     /**
                      * As in BarSizeType, the label field initializer below runs while each
                      * constant is built, after its name is set, so name() is available there.
                      */
                     INACTIVE,
                     DORMANT,
                     ACTIVE;

    /**
     * Returns the localized label, so use name() where a stable identifier is needed.
     */
    public String toString() { return label; }
    /**
     * The key is built from the constant name, e.g. ACTIVE looks up "STRATEGYSTATE_ACTIVE". Renaming
     * a constant changes its key.
     */
    private String label = Util.strings.get("STRATEGYSTATE_"+name());
  }

  /** Defines an order's Time in Force value (DAY or GTC). */
  public enum TIF implements ItemMeta {
    /**
     * There is no constructor or stored code: getShortCode computes "D" or "G", and toString is
     * the constant name.
     */
    DAY,
    GTC;

    @Override
    public String getShortCode() {
      // Every constant other than DAY maps to "G".
      return this == DAY ? "D" : "G";
    }

    public static TIF fromCode(String code) {
      // DAY is tried first, so "D" and "DAY" give DAY, and "G" or "GTC" give GTC.
      for(TIF t : values()) {
        if(Util.compare(t.getShortCode(), code) || Util.compare(t.name(), code)) return t;
      }
      // An unmatched code falls back to GTC.
      return GTC;
    }
  }

  /**
   * This enum has no label or short code, so toString() gives the constant name.
   */
  public enum TextAlign {
    /**
     * Horizontal and vertical alignments are separate constants here, unlike the combined corners
     * of Position.
     */
    LEFT,
    RIGHT,
    TOP,
    BOTTOM,
    HCENTER,
    VCENTER,
    // Fill the optionally specified width and height.
    FULL;
  }

  /** Defines how to display a label's text to call attention to the label. */
  public enum TextOutline implements ItemMeta {
    /**
     * Label keys share Position's LBL_ prefix; BALLOON_ROUNDED's key is LBL_ROUNDED_BALLOON, with
     * the words in the other order.
     */
    NONE("LBL_NONE", "N"),
    RECTANGLE("LBL_RECTANGLE", "R"),
    ROUNDED("LBL_ROUNDED", "RR"),
    CIRCLE("LBL_CIRCLE", "C"),
    BALLOON("LBL_BALLOON", "B"),
    BALLOON_ROUNDED("LBL_ROUNDED_BALLOON", "RB");

    private String label;
    private String shortCode;

    TextOutline(String key, String shortCode) {
      this.label = Util.strings.get(key);
      this.shortCode = shortCode;
    }

    @Override
    public String getShortCode() {
      return shortCode;
    }

    public String toString() {
      return label;
    }

    /**
     * Accepts a short code or a constant name, so "RB" and "BALLOON_ROUNDED" both match. Anything
     * else falls back to NONE.
     */
    public static TextOutline fromCode(String code) {
      for (TextOutline t : values())
        if (Util.compare(t.getShortCode(), code) || Util.compare(t.name(), code))
          return t;
      return NONE;
    }
  }

  /** How an Execution changes the position: opens or adds to it, reduces or closes it, or reverses it. */
  public enum ExecutionType { ENTRY, EXIT, SAR }

  /** The side of an order. */
  public enum OrderAction { BUY, SELL }
}
