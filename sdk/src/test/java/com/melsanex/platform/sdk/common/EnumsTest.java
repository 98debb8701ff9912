/*
 * Checks how Enums map codes and labels to constants, that toString gives the bundle's display
 * text, and that icons build JavaFX groups of coloured SVG paths.
 */
package com.melsanex.platform.sdk.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import javafx.scene.Group;
import javafx.scene.paint.Color;
import javafx.scene.shape.SVGPath;
import javafx.scene.transform.Scale;

import org.junit.jupiter.api.Test;

class EnumsTest
{
  @Test
  void codeLookupsFallBackAndLabelsComeFromTheBundle()
  {
    assertEquals(Enums.BarSizeType.RENKO, Enums.BarSizeType.fromCode("RK"));
    assertEquals(Enums.BarSizeType.RENKO, Enums.BarSizeType.fromCode("RENKO"));
    // Unknown codes are handled differently per enum: BarSizeType gives null, while MarkerType
    // further down falls back to TRIANGLE.
    assertNull(Enums.BarSizeType.fromCode("??"));
    assertEquals(Enums.IntervalType.MONTH, Enums.IntervalType.fromShortCode("MN"));
    // A single "M" means MINUTE, so a month must be asked for as "MN".
    assertEquals(Enums.IntervalType.MINUTE, Enums.IntervalType.fromShortCode("M"));
    assertEquals(Enums.MarkerType.ZERO, Enums.MarkerType.fromCode("0"));
    assertEquals(Enums.MarkerType.TRIANGLE, Enums.MarkerType.fromCode("nothing"));
    // The test expects the code "CANDLESTICK" to give OHLC.
    assertEquals(Enums.PriceBarType.OHLC, Enums.PriceBarType.fromCode("CANDLESTICK"));
    assertEquals(Enums.TIF.GTC, Enums.TIF.fromCode("X"));
    // fromShortLabel accepts "WAP", while getLabel below gives "VWAP", so the short label and the
    // label are different strings.
    assertEquals(Enums.BarInput.WAP, Enums.BarInput.fromShortLabel("WAP"));

    // toString gives the display text rather than the constant's name; for WAP this is the long
    // form, unlike getLabel.
    assertEquals("Renko", Enums.BarSizeType.RENKO.toString());
    assertEquals("Volume Weighted Average Price", Enums.BarInput.WAP.toString());
    assertEquals("VWAP", Enums.BarInput.WAP.getLabel());
    assertEquals("Active", Enums.StrategyState.ACTIVE.toString());
    assertEquals("A", Enums.MarkerType.A.toString());
  }

  @Test
  void iconNodeHoldsThePathsWithTheirPaintsAtTheSizeAsked()
  {
    // The icon is expected to be a Group of paths. The first path takes the colour passed in, the
    // second stays black, and at 16 by 16 the first transform is a Scale of 0.5.
    Group g = (Group)Enums.Icon.ENLARGE_CIRCLE.get(16, 16, Color.RED);
    assertEquals(2, g.getChildren().size());
    assertEquals(Color.RED, ((SVGPath)g.getChildren().get(0)).getFill());
    assertEquals(Color.BLACK, ((SVGPath)g.getChildren().get(1)).getFill());
    assertEquals(0.5, ((Scale)g.getTransforms().get(0)).getX());
    // With no arguments, OPACITY still gives a Group, here of a single path.
    assertEquals(1, ((Group)Enums.Icon.OPACITY.get()).getChildren().size());
  }
}
