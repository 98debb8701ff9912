package com.melsanex.platform.sdk.common;

/**
 * Types of Bar Sizes supported.
 */
public enum Enums$BarSizeType implements ItemMeta
{
  LINEAR("L"), BID_ASK("BA"), TICK("T"), CONSTANT_VOLUME("V"), RANGE("R"), RENKO("RK"), HYBRID_RENKO("HRK"), NT_RENKO("NR"), POINT_AND_FIGURE("PF"), REVERSAL("RV"), OFA("OFA"), OFA_LINEAR("OL"), LINE_BREAK("LB"), KAGI("K");

  /**
   * This initializer runs after the constant's name is set, so each label comes from the key
   * "BAR_" plus the name, e.g. "BAR_RENKO".
   */
  private String label = Util.strings.get("BAR_"+name());
  private String shortCode;

  private Enums$BarSizeType(String shortCode) {
    this.shortCode = shortCode;
  }

  /**
   * Return true if this bar size type supports retrieval of historical bars.
   */
  public boolean supportsHistoricalBars() { 
    return Util.in(this, RANGE, RENKO, NT_RENKO, HYBRID_RENKO, POINT_AND_FIGURE, REVERSAL, LINE_BREAK, KAGI);
  }

  public boolean isLinear() { return Util.in(this, LINEAR, OFA_LINEAR); } 

  /** Return true if this bar size type supports restarting at the start of the day. */
  public boolean supportsRestartDaily() {
    return Util.in(this, TICK, CONSTANT_VOLUME, RANGE, RENKO, NT_RENKO, HYBRID_RENKO, POINT_AND_FIGURE, REVERSAL, OFA);
  }

  @Override
  public String toString() { return label; }

  public String getShortCode() { return shortCode; }

  /**
   * For each constant the short code is tried before the name. Returns null when neither matches.
   * "OFA" resolves to OFA either way.
   */
  public static Enums$BarSizeType fromCode(String code) {
    for (Enums$BarSizeType s : Enums$BarSizeType.values()) {
      if (Util.compare(code, s.getShortCode())) return s;
      if (Util.compare(code, s.name())) return s;
    }
    return null;
  }
}
