package com.melsanex.platform.sdk.common;

/** Interval types. */
public enum Enums$IntervalType implements ItemMeta
{ 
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

  private Enums$IntervalType(String shortCode, String labelKey) { 
    this.label =Util.strings.get(labelKey); 
    this.shortCode=shortCode;
  }

  public String getShortCode() { return shortCode; }
  public String toString() { return label;}

  /**
   * Uses two passes, so every short code is checked before any constant name and a short code
   * always wins over a name. Returns null when neither matches.
   */
  public static Enums$IntervalType fromShortCode(String code) {
    for (Enums$IntervalType t : Enums$IntervalType.values()) { 
      if (Util.compare(code, t.getShortCode())) return t;
    }
    for (Enums$IntervalType t : Enums$IntervalType.values()) { 
      if (Util.compare(code, t.name())) return t;
    }
    return null;
  }

}
