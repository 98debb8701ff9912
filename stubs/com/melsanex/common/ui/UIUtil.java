package com.melsanex.common.ui;

import java.awt.Color;

/**
 * Stand-in for the maker's UI helpers (outside code).
 */
public class UIUtil
{
  /** A colour from red, green, blue and alpha, each 0 to 255. */
  public static Color c(int r, int g, int b, int a)
  {
    return new Color(r, g, b, a);
  }
}
