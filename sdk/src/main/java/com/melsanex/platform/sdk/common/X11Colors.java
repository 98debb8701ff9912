/*
 * Opaque AWT colours built once from fixed RGB values and shared as constants, so callers never
 * create their own copies.
 */
package com.melsanex.platform.sdk.common;

import java.awt.Color;

/** Named colours. */
public class X11Colors
{
  public static final Color BLACK = new Color(0, 0, 0), BLUE = new Color(0, 0, 255), WHITE = new Color(255, 255, 255),
      YELLOW = new Color(255, 255, 0), RED = new Color(255, 0, 0);
}
