package com.melsanex.platform.sdk.common;

public enum Enums$Position implements ItemMeta
{
  LEFT("LBL_LEFT", "L"),
  RIGHT("LBL_RIGHT", "R"),
  TOP("LBL_TOP", "T"),
  TOP_LEFT("LBL_TOP_LEFT",  "TL"),
  TOP_RIGHT("LBL_TOP_RIGHT",  "TR"),
  BOTTOM("LBL_BOTTOM", "B"),
  BOTTOM_LEFT("LBL_BOTTOM_LEFT", "BL"),
  BOTTOM_RIGHT("LBL_BOTTOM_RIGHT", "BR"),
  CENTER("LBL_CENTER", "C");

  private String label;
  private String shortCode;

  private Enums$Position(String label, String shortCode) { this.label =Util.strings.get(label); this.shortCode=shortCode; }

  /**
   * For every position exactly one of isLeft, isRight and isHcenter is true, and exactly one of
   * isTop, isBottom and isVcenter. CENTER is centered both ways and is on no side.
   */
  public boolean isHcenter() { return this==TOP || this==BOTTOM || this==CENTER; }
  public boolean isVcenter() { return this==RIGHT || this==LEFT || this==CENTER; }
  public boolean isCorner() { return (this==TOP_LEFT || this==TOP_RIGHT || this==BOTTOM_LEFT || this==BOTTOM_RIGHT);}
  public boolean isRight() { return (this==TOP_RIGHT || this==BOTTOM_RIGHT || this==RIGHT); }
  public boolean isLeft() { return (this==TOP_LEFT || this==BOTTOM_LEFT || this==LEFT); } 
  public boolean isTop() { return (this==TOP_LEFT || this==TOP || this==TOP_RIGHT); } 
  public boolean isBottom() { return (this==BOTTOM_LEFT || this==BOTTOM || this==BOTTOM_RIGHT); } 

  public String getShortCode() { return shortCode; }
  public String toString() { return label;}

  /**
   * Accepts the short code or the constant name. Unmatched codes give CENTER.
   */
  public static Enums$Position fromCode(String code) {
    for (Enums$Position s : Enums$Position.values()) {
      if (Util.compare(s.getShortCode(), code) || Util.compare(s.name(), code)) return s;
    }
    return CENTER; 
  }

  /**
   * These helpers build a new array on each call, so callers may change it.
   */
  public static Enums$Position[] leftRight() { 
    return new Enums$Position[] { LEFT, RIGHT };
  }

  public static Enums$Position[] leftCenterRight() { 
    return new Enums$Position[] { LEFT, CENTER, RIGHT };
  } 

  public static Enums$Position[] topBottom() { 
    return new Enums$Position[] { TOP, BOTTOM };
  }

  public static Enums$Position[] leftRightTopBottom() {return new Enums$Position[] { LEFT, RIGHT, TOP, BOTTOM }; }  
}
