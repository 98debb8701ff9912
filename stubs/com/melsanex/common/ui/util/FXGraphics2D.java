package com.melsanex.common.ui.util;

import javafx.scene.canvas.GraphicsContext;

/**
 * Stand-in for the maker's Graphics2D over a JavaFX canvas (outside code): hands on to JFree's
 * FXGraphics2D.
 */
public class FXGraphics2D extends org.jfree.fx.FXGraphics2D
{
  public FXGraphics2D(GraphicsContext gc)
  {
    super(gc);
  }
}
