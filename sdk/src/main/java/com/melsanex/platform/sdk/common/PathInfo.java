/*
 * Holds how a line is drawn as one unchangeable record that settings hand to drawing code.
 */
package com.melsanex.platform.sdk.common;

import java.awt.Color;

/**
 * How a line is drawn: colour, width, dash pattern (null for solid) and whether it is drawn at all.
 */
public class PathInfo
{
  private final Color color;
  private final float width;
  /**
   * The array is kept and returned as passed in, with no copy, so changing it afterwards also
   * changes this path's dash.
   */
  private final float[] dash;
  /**
   * A disabled path still keeps its colour, width and dash.
   */
  private final boolean enabled;

  public PathInfo(Color color, float width, float[] dash, boolean enabled)
  {
    this.color = color;
    this.width = width;
    this.dash = dash;
    this.enabled = enabled;
  }

  public Color getColor() { return color; }
  public float getWidth() { return width; }
  public float[] getDash() { return dash; }
  public boolean isEnabled() { return enabled; }
}
