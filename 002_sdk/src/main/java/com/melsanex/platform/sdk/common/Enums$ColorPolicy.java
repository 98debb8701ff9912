package com.melsanex.platform.sdk.common;

public enum Enums$ColorPolicy implements ItemMeta
{
  SOLID("SOLID", "S"), 
  HIGHER_LOWER("HIGHER_LOWER", "HL"), 
  GRADIENT("GRADIENT", "G"), 
  POSITIVE_NEGATIVE("POSITIVE_NEGATIVE", "PN"), 
  PRICE_BAR("PRICE_BAR", "PB");

  private String label; 
  private String shortCode;

  private Enums$ColorPolicy(String label, String shortCode) { this.label =Util.strings.get(label); this.shortCode = shortCode; } 
  public String getShortCode() { return shortCode; }
  public String toString() { return label;}
  /**
   * Matches the short code or the constant name. Any unknown code falls back to SOLID instead of
   * null.
   */
  public static Enums$ColorPolicy fromCode(String code) {
    for (Enums$ColorPolicy s : Enums$ColorPolicy.values()) {
      if (Util.compare(s.getShortCode(), code) || Util.compare(s.name(), code)) return s;
    }
    return SOLID;
  }
}
