package com.melsanex.platform.sdk.common;

public enum Enums$BarInput implements ItemMeta
{
  OPEN("INPUT_OPEN","O"), 
  CLOSE("INPUT_CLOSE","C"),
  MIDPOINT("INPUT_MIDPOINT","M"),
  HIGH("INPUT_HIGH","H"),
  LOW("INPUT_LOW","L"),
  TP("INPUT_TP","TP"),
  WP("INPUT_WP","WP"),
  TR("INPUT_TR","TR"),
  WAP("INPUT_WAP","WAP", "INPUT_WAP_DESC"),
  VOLUME("INPUT_VOLUME","VOL"),
  OPEN_INTEREST("INPUT_OPEN_INTEREST","OI"),
  SETTLEMENT("INPUT_SETTLEMENT", "S");

  private final String label, shortLabel, desc;

  /**
   * The two-argument form reuses the label key as the description key, so toString shows the label
   * text.
   */
  private Enums$BarInput(String label, String shortLabel) { this(label, shortLabel, label); } 
  private Enums$BarInput(String label, String shortLabel, String desc) { 
    this.label = Util.strings.get(label); 
    this.shortLabel = shortLabel; 
    this.desc = Util.strings.get(desc);
  }
  public String toString() { return desc; }
  public String getLabel() { return label; }
  public String getShortLabel() { return shortLabel; }
  public String getShortCode() { return shortLabel; }
  public String getDescription() { return desc; }

  /**
   * TR is left out of the price inputs. Each call builds a new array.
   */
  public static Enums$BarInput[] getPriceInputs() {
    return new Enums$BarInput[] { OPEN, CLOSE, MIDPOINT, HIGH, LOW, TP, WP, WAP };
  }

  public static Enums$BarInput[] getVolumeInputs() {
    return new Enums$BarInput[] { VOLUME, OPEN_INTEREST };
  }

  /**
   * Tries the short label, then the constant name, and returns the first match in declaration
   * order. Returns null when nothing matches.
   */
  public static Enums$BarInput fromShortLabel(String code) {
    for(Enums$BarInput i : Enums$BarInput.values()) {
      if (Util.compare(i.shortLabel, code) || Util.compare(i.name(), code)) return i;
    }
    return null;
  }
}
