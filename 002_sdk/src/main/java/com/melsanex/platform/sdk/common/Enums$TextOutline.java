package com.melsanex.platform.sdk.common;

/** Defines how to display a label's text to call attention to the label. */
public enum Enums$TextOutline implements ItemMeta {
  NONE("LBL_NONE", "N"),
  RECTANGLE("LBL_RECTANGLE", "R"),
  ROUNDED("LBL_ROUNDED", "RR"),
  CIRCLE("LBL_CIRCLE", "C"),
  BALLOON("LBL_BALLOON", "B"),
  BALLOON_ROUNDED("LBL_ROUNDED_BALLOON", "RB");

  private String label;
  private String shortCode;

  Enums$TextOutline(String key, String shortCode) {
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
  public static Enums$TextOutline fromCode(String code) {
    for (Enums$TextOutline t : values())
      if (Util.compare(t.getShortCode(), code) || Util.compare(t.name(), code))
        return t;
    return NONE;
  }
}
