package com.melsanex.platform.sdk.common;

public enum Enums$PointType implements ItemMeta
{
  X("X","X"),
  DOT("DOT", "D"), 
  CIRCLE("CIRCLE","C"), 
  SQUARE("SQUARE","S"),
  TRIANGLE_UP("TRIANGLE_UP","TU"), 
  TRIANGLE_DOWN("TRIANGLE_DOWN","TD"),
  DASH("DASH","DH");

  private String label; 
  private String shortCode;

  private Enums$PointType(String label, String shortCode) { this.label =Util.strings.get(label); this.shortCode = shortCode; } 
  public String getShortCode() { return shortCode; }
  public String toString() { return label;}
  /**
   * Accepts the short code or the constant name, which are the same string for X. Unmatched codes
   * give DOT rather than null.
   */
  public static Enums$PointType fromCode(String code) {
    for (Enums$PointType s : Enums$PointType.values()) {
      if (Util.compare(s.getShortCode(), code) || Util.compare(s.name(), code)) return s;
    }
    return DOT;
  }
}
