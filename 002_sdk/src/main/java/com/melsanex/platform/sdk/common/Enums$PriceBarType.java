package com.melsanex.platform.sdk.common;

/** Defines various ways to represent the price data on a chart. */
public enum Enums$PriceBarType implements ItemMeta {
  OHLC("OHLC_BARS", "O"),
  CANDLESTICK("CANDLESTICKS", "C"),
  TRENDSTICK("TRENDSTICKS", "CT"),
  HOLLOWSTICK("HOLLOWSTICKS", "CH"),
  FLATSTICK("FLATSTICKS", "CF"),
  HLC("HLC_BARS", "H"),
  HL("HL_BARS", "HL"),
  THREED_STICK("THREEDSTICKS", "C3"),
  LINE("LINE_CHART", "L", true, false, true),
  LINE_FILL("LINE_FILL", "LS", true, false, true),
  LINE_GRADIENT("LINE_GRADIENT", "LG", true, false, true),
  SQUARE_LINE("SQUARE_LINE_CHART", "SL", true, true, true),
  SQUARE_LINE_FILL("SQUARE_LINE_FILL", "SLS", true, true, true),
  SQUARE_LINE_GRADIENT("SQUARE_LINE_GRADIENT", "SLG", true, true, true),
  BAR("BARS", "B", false, false, true),
  BAR_FLAT("BARS_FLAT", "BF", false, false, true),
  BAR_3D("BARS_3D", "B3", false, false, true);

  final String label;
  final String shortCode;
  final boolean line;
  final boolean square;
  final boolean requiresInput;

  /**
   * Candle and bar-chart styles use this form, so they are neither line nor square and need no
   * input.
   */
  Enums$PriceBarType(String key, String shortCode) {
    this(key, shortCode, false, false, false);
  }

  Enums$PriceBarType(String key, String shortCode, boolean isLine, boolean isSquare, boolean requiresInput) {
    // The label is looked up once from the key when the enum loads; the key itself is not kept.
    this.label = Util.strings.get(key);
    this.shortCode = shortCode;
    this.line = isLine;
    this.square = isSquare;
    this.requiresInput = requiresInput;
  }

  public boolean requiresInput() {
    return requiresInput;
  }

  public boolean isLine() {
    return line;
  }

  public boolean isSquare() {
    return square;
  }

  @Override
  public String getShortCode() {
    return shortCode;
  }

  public boolean isFill() {
    // Gradients count as fills, so isGradient() true implies isFill() true.
    return this == SQUARE_LINE_FILL || this == LINE_FILL || this == SQUARE_LINE_GRADIENT || this == LINE_GRADIENT;
  }

  public boolean isBar() {
    return this == BAR || this == BAR_FLAT || this == BAR_3D;
  }

  public boolean isGradient() {
    return this == SQUARE_LINE_GRADIENT || this == LINE_GRADIENT;
  }

  public String toString() {
    return label;
  }

  /**
   * Matches short codes only, not constant names. A code matching none falls back to OHLC.
   */
  public static Enums$PriceBarType fromCode(String code) {
    for (Enums$PriceBarType t : values())
      if (Util.compare(code, t.getShortCode()))
        return t;
    return OHLC;
  }
}
