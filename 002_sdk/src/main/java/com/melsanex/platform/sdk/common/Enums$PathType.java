package com.melsanex.platform.sdk.common;

public enum Enums$PathType implements ItemMeta
{
  PATH("PATH", "P"), 
  BAR("BAR", "B"),
  POINT("POINT", "PT");
  
  private String label; 
  private String shortCode;
 
  private Enums$PathType(String label, String shortCode) { this.label =Util.strings.get(label); this.shortCode = shortCode; } 
  public String getShortCode() { return shortCode; }
  public String toString() { return label;}

  /**
   * Accepts the short code or the constant name. Anything unmatched gives PATH rather than null.
   */
  public static Enums$PathType fromCode(String code) {
    for (Enums$PathType s : Enums$PathType.values()) {
      if (Util.compare(s.getShortCode(), code) || Util.compare(s.name(), code)) return s;
    }
    return PATH; 
  }
  
}
