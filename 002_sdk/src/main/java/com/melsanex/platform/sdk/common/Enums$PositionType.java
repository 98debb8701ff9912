package com.melsanex.platform.sdk.common;

public enum Enums$PositionType implements ItemMeta
{
  LONG("LONG", "L"),
  SHORT("SHORT", "S"),
  BOTH("BOTH", "B");
  
  private String label; 
  private String shortCode;
 
  private Enums$PositionType(String label, String shortCode) { this.label =Util.strings.get(label); this.shortCode = shortCode; } 
  public String getShortCode() { return shortCode; }
  public String toString() { return label;}

  /**
   * Accepts the short code or the constant name. Any unmatched code gives BOTH, so this never
   * returns null.
   */
  public static Enums$PositionType fromCode(String code) {
    for (Enums$PositionType s : Enums$PositionType.values()) {
      if (Util.compare(s.getShortCode(), code) || Util.compare(s.name(), code)) return s;
    }
    return BOTH; 
  }  
}
