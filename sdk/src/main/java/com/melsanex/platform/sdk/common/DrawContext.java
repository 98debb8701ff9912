/*
 * Maps between data and pixels: translateTimeD turns a time into x and translate2Value turns y
 * into a price. Tick height and bar width give the scale, and SnapshotColumn finds its right edge
 * with translateTimeD.
 */
package com.melsanex.platform.sdk.common;

import java.awt.geom.Rectangle2D;

/**
 * The chart's geometry while a figure is laid out and drawn. The platform implements this interface.
 */
public interface DrawContext
{
  DataContext getDataContext();
  /** The area that the figure draws in. */
  Rectangle2D getBounds();
  /** The height of one tick of price, in pixels. */
  double getTickHeight();
  /** The width of one bar, in pixels. */
  double getBarWidth();
  /** The x coordinate of a time. */
  double translateTimeD(long time);
  /** The price at a y coordinate. */
  double translate2Value(double y);
}
