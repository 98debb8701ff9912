package com.melsanex.platform.sdk.common;

/** Defines an order's Time in Force value (DAY or GTC). */
public enum Enums$TIF implements ItemMeta {
  DAY,
  GTC;

  @Override
  public String getShortCode() {
    // Every constant other than DAY maps to "G".
    return this == DAY ? "D" : "G";
  }

  public static Enums$TIF fromCode(String code) {
    for(Enums$TIF t : values()) {
      if(Util.compare(t.getShortCode(), code) || Util.compare(t.name(), code)) return t;
    }
    // An unmatched code falls back to GTC.
    return GTC;
  }
}
