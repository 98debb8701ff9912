/*
 * The base class for what a study draws; only draw must be written. By default contains answers
 * false, getPopupMessage gives null and layout does nothing, so a figure that overrides none of
 * them is never hit and shows no popup. Study.addFigure hands figures to the host.
 */
package com.melsanex.platform.sdk.draw;

import com.melsanex.platform.sdk.common.DrawContext;

import java.awt.Graphics2D;

/**
 * Something a study draws on the chart. The host calls layout when the chart's geometry changes,
 * then draw, and asks for the popup message of the point under the cursor.
 */
public abstract class Figure
{
  /** True when the point is on the figure. */
  public boolean contains(double x, double y, DrawContext ctx) { return false; }

  /** The text to show for the point, or null. */
  public String getPopupMessage(double x, double y, DrawContext ctx) { return null; }

  /** Works out positions for the chart's current geometry. */
  public void layout(DrawContext ctx) {}

  public abstract void draw(Graphics2D gr, DrawContext ctx);
}
