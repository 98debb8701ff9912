package com.melsanex.platform.sdk.common;

public enum Enums$MarkerType implements ItemMeta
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

  private boolean label=false;

  private Enums$MarkerType(String desc) { this(desc, false); }  
  /**
   * Numeric and alpha markers use their own character as both the string key and the short code,
   * and are flagged as labels.
   */
  private Enums$MarkerType(String desc, boolean showLabel) { this(desc, desc, showLabel); } 
  private Enums$MarkerType(String desc, String shortCode) { this(desc, shortCode, false); } 
  private Enums$MarkerType(String desc, String shortCode, boolean isLabel) {
    this.desc=Util.strings.get(desc);
    this.shortCode = shortCode;
    label=isLabel;
  } 

  public String getShortCode() { return shortCode; }

  public boolean isLabel() { return label; }

  public String toString() { return desc; }

  /**
   * PRICE_LABEL is not in the shape set, and QM is in neither the alpha set nor the numeric set.
   * Each call returns a new array.
   */
  public static Enums$MarkerType[] getShapeMarkers() {
    return new Enums$MarkerType[] {ARROW,LINE_ARROW,CIRCLE,DIAMOND,OCTOGON,SQUARE,TRIANGLE};
  }

  public static Enums$MarkerType[] getAlphaMarkers() {
    return new Enums$MarkerType[] {A,B,C,D,E,F,G,H,I,J,K,L,M,N,O,P,Q,R,S,T,U,V,W,X,Y,Z};
  }

  public static Enums$MarkerType[] getNumericMarkers() {
    return new Enums$MarkerType[] {ZERO,ONE,TWO,THREE,FOUR,FIVE,SIX,SEVEN,EIGHT,NINE};
  }

  public boolean isSupportsOrientation() {
    return Util.in(this, ARROW, TRIANGLE, LINE_ARROW);
  }

  /**
   * Takes the first match on short code or name in declaration order, so "0" and "ZERO" both give
   * ZERO. Unknown codes fall back to TRIANGLE.
   */
  public static Enums$MarkerType fromCode(String code) {
    for (Enums$MarkerType s : Enums$MarkerType.values()) {
      if (Util.compare(s.getShortCode(), code) || Util.compare(s.name(), code)) return s;
    }
    return TRIANGLE;
  }

}
