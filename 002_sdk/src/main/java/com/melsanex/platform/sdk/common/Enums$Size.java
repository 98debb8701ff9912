package com.melsanex.platform.sdk.common;

/** Defines an object's size. */
public enum Enums$Size implements ItemMeta {
  VERY_SMALL("SIZE_VERY_SMALL", "VS"),
  SMALL("SIZE_SMALL", "S"),
  MEDIUM("SIZE_MEDIUM", "M"),
  LARGE("SIZE_LARGE", "L"),
  VERY_LARGE("SIZE_VERY_LARGE", "VL");

  private String label;
  private String shortCode;

  Enums$Size(String key, String shortCode) {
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
  public static Enums$Size fromCode(String code) {
    for (Enums$Size t : values())
      if (Util.compare(t.getShortCode(), code) || Util.compare(t.name(), code))
        return t;
    return SMALL;
  }
}
