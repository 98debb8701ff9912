package com.melsanex.platform.sdk.common;

/** Defines how the area between two DataSeries should be shaded. */
public enum Enums$ShadeType implements ItemMeta {
  NONE("SHADE_NONE", "N"),
  ABOVE("SHADE_ABOVE", "A"),
  BELOW("SHADE_BELOW", "B"),
  BOTH("SHADE_BOTH", "AB");

  private String label;
  private String shortCode;

  Enums$ShadeType(String key, String shortCode) {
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
  public static Enums$ShadeType fromCode(String code) {
    for (Enums$ShadeType t : values())
      if (Util.compare(t.getShortCode(), code) || Util.compare(t.name(), code))
        return t;
    return NONE;
  }
}
