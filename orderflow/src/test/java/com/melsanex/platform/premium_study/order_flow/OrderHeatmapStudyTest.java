/*
 * Tests OrderHeatmapStudy with the bo implementations and no chart. Each test configures the study
 * through start and feeds snapshots through feed, which adds the bar time before delivering the
 * snapshot. calculate builds the history, and later feeds act as live data. Drawing runs on the
 * JavaFX thread, started once for the class, and results come back through a CompletableFuture.
 * JUnit creates a new instance for each test, so every test starts with a fresh instrument, series
 * and study.
 */
package com.melsanex.platform.premium_study.order_flow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import bo.DataContextImpl;
import bo.DataSeriesImpl;
import bo.DrawContextImpl;
import bo.InstrumentImpl;
import com.melsanex.common.ui.util.FXGraphics2D;
import com.melsanex.platform.databean.ColorMap;
import com.melsanex.platform.sdk.common.DOMSnapshot;
import com.melsanex.platform.sdk.draw.Figure;

import java.awt.Color;
import java.awt.geom.Rectangle2D;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import javafx.application.Platform;
import javafx.scene.canvas.Canvas;
import javafx.scene.image.PixelReader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class OrderHeatmapStudyTest
{
  /**
   * One-minute bars, in milliseconds.
   */
  static final long BAR = 60000;
  final InstrumentImpl instr = new InstrumentImpl("ES", 0.25, 0.25, 0);
  final DataSeriesImpl series = new DataSeriesImpl(instr, BAR);
  final DataContextImpl ctx = new DataContextImpl(series, true);
  final OrderHeatmapStudy study = new OrderHeatmapStudy();

  @BeforeAll
  static void startFX()
  {
    // Static and run once, because JavaFX can be started only once per JVM.
    Platform.startup(() -> {});
  }

  void start(Object... settings)
  {
    study.initialize(() -> Color.CYAN);
    // Settings come as key, value pairs; an odd count would index past the end.
    for(int i = 0; i < settings.length; i += 2) study.getSettings().set((String)settings[i], settings[i + 1]);
    study.onSettingsUpdated(ctx);
  }

  /** A book with one bid at 100 and one ask at 100.25. */
  static DOMSnapshot book(long time, float bidSize, float askSize)
  {
    return new DOMSnapshot(time, List.of(new DOMSnapshot.Level(100f, bidSize)), List.of(new DOMSnapshot.Level(100.25f, askSize)));
  }

  void feed(DOMSnapshot ss)
  {
    series.addData(ss.getTime());
    instr.onDOM(ss);
  }

  /** Draws the study's figures on a 100 x 100 canvas showing 99 to 101; returns its pixels and the popup at (px, py). */
  Object[] draw(double px, double py) throws Exception
  {
    // 100 pixels for prices 99 to 101 give 12.5 pixels a tick, so price p sits at y = (101 -
    // p)*50; bars are 20 pixels wide.
    DrawContextImpl dc = new DrawContextImpl(ctx, new Rectangle2D.Double(0, 0, 100, 100), 99, 101, 20);
    CompletableFuture<Object[]> res = new CompletableFuture<>();
    Platform.runLater(() -> {
      Canvas canvas = new Canvas(100, 100);
      FXGraphics2D g = new FXGraphics2D(canvas.getGraphicsContext2D());
      String msg = null;
      for(Figure f : study.getFigures()) {
        f.layout(dc);
        f.draw(g, dc);
        // Unlike HeatmapExample, the last figure's message is kept, even if null.
        msg = f.getPopupMessage(px, py, dc);
      }
      res.complete(new Object[] { canvas.snapshot(null, null).getPixelReader(), msg });
    });
    return res.get();
  }

  @Test
  void gradientFromAColorMapAndFromItsJsonWithOpacity()
  {
    // Opacity 0.5 is expected as alpha 127 in every gradient colour.
    start("opacity", 0.5);
    // 200 steps, so index 100 is the middle of the gradient.
    assertEquals(200, study.gradientColors.length);
    assertEquals(new Color(0, 0, 0, 127), study.gradientColors[0]);
    assertEquals(new Color(255, 255, 255, 127), study.gradientColors[100]);
    assertEquals(new Color(0, 0, 102, 127), study.gradientColors[20]);

    start("colorMap", "{\"colors\": [\"#ff0000\", \"#0000ff\"]}", "opacity", 1.0);
    assertEquals(new Color(255, 0, 0), study.gradientColors[0]);
    // A red-to-blue map gives (128, 0, 127) at the middle step.
    assertEquals(new Color(128, 0, 127), study.gradientColors[100]);

    start("colorMap", new ColorMap(Color.GREEN, Color.BLUE));
    assertEquals(new Color(0, 128, 127), study.gradientColors[100]);
  }

  @Test
  void historyGivesAColumnToEachBarWithASnapshotInsideIt()
  {
    start();
    // Bar 0 has a snapshot, bar 1 at BAR + 5000 has a series entry but no snapshot, and bar 2 gets
    // two snapshots, so only bars 0 and 2 get columns.
    feed(book(5000, 100, 10));
    series.addData(BAR + 5000);
    feed(book(2*BAR + 5000, 100, 10));
    feed(book(2*BAR + 6000, 90, 10));
    study.calculate(ctx);
    assertEquals(2, study.columns.size());
    assertEquals(0L, study.columns.get(0).startTime);
    assertEquals(2*BAR, study.columns.get(1).startTime);
  }

  @Test
  void historyIsCappedByMaxHistory()
  {
    // Five bars with maxHistory 2 leave three columns after calculate, and the next live snapshot
    // cuts them to two, the oldest at 4*BAR.
    start("maxHistory", 2);
    for(int i = 0; i < 5; i++) feed(book(i*BAR, 100, 10));
    study.calculate(ctx);
    assertEquals(3, study.columns.size());
    feed(book(5*BAR, 100, 10));
    assertEquals(2, study.columns.size());
    assertEquals(4*BAR, study.columns.get(0).startTime);
  }

  @Test
  void paintsALevelInItsGradientColourAndLeavesOneUnderTheContrastFilter() throws Exception
  {
    start();
    feed(book(0, 100, 10));
    study.calculate(ctx);
    // The next bar's book is out of view: the first column still reaches to the next bar, 20 pixels.
    feed(new DOMSnapshot(BAR, List.of(new DOMSnapshot.Level(200f, 5)), List.of()));
    // The bid of 100 at size 100 is the largest size and gets the top step, 199.
    Object[] res = draw(10, 50);
    PixelReader pr = (PixelReader)res[0];
    // 12.5 pixels a tick: the bid at 100 is painted around y = 50, the ask at 100.25 around y = 37.5.
    assertEquals(study.gradientColors[199].getRGB(), pr.getArgb(10, 50));
    // The ask of size 10 is left unpainted, so its pixel matches the background at y = 5.
    assertEquals(pr.getArgb(10, 5), pr.getArgb(10, 37));
    // At x = 50 the second column has no level in view, so it is background too.
    assertEquals(pr.getArgb(50, 5), pr.getArgb(50, 50));
    assertEquals("100.00: 100", res[1]);
    // y = 20 is about 100.6, where no level is painted.
    assertNull(draw(10, 20)[1]);
  }

  @Test
  void liveSnapshotsAddAndUpdateColumnsAndEvictTheOldest() throws Exception
  {
    // The session ends at 10*BAR; the snapshot at 11*BAR later leaves the newest column at 2*BAR.
    instr.setSession(0, 10*BAR);
    start("maxHistory", 2);
    feed(book(0, 100, 10));
    study.calculate(ctx);
    DOMSnapshot newer = book(BAR + 1000, 60, 10);
    // A snapshot in a new bar adds a second live column.
    feed(book(BAR, 50, 10));
    assertEquals(2, study.columns.size());
    // A second snapshot in the same bar replaces that column's snapshot, so the popup reads 60,
    // not 50.
    feed(newer);
    assertEquals(2, study.columns.size());
    assertEquals("100.00: 60", draw(50, 50)[1]);

    // Delivering the older bar's snapshot after the series has moved to 2*BAR still leaves column
    // 1 at BAR.
    series.addData(2*BAR);
    instr.onDOM(newer);
    assertEquals(BAR, study.columns.get(1).startTime);
    // A snapshot in bar 2 adds a column and evicts the one at 0, keeping two.
    feed(book(2*BAR + 1000, 100, 10));
    assertEquals(2, study.columns.size());
    assertEquals(BAR, study.columns.get(0).startTime);
    assertEquals(2*BAR, study.columns.get(1).startTime);

    feed(book(11*BAR, 100, 10));
    assertEquals(2*BAR, study.columns.get(1).startTime);
  }

  @Test
  void clearStateDropsTheColumnsUntilTheNextCalculationRebuildsThem()
  {
    start();
    feed(book(0, 100, 10));
    study.calculate(ctx);
    study.clearState();
    assertEquals(0, study.columns.size());
    assertEquals(0, study.getFigures().size());
    // After clearState a live snapshot adds nothing until calculate rebuilds both bars.
    feed(book(BAR, 100, 10));
    assertEquals(0, study.columns.size());
    study.calculate(ctx);
    assertEquals(2, study.columns.size());
    assertEquals(1, study.getFigures().size());
  }

  @Test
  void quantizeFiltersByMinSizeMaxSizeAndContrast()
  {
    start();
    // By default 40 of 100 falls under the contrast filter, 50 maps to the middle step and 150 to
    // the top step, 199.
    assertEquals(-1, study.quantize(40, 100));
    assertEquals(100, study.quantize(50, 100));
    assertEquals(199, study.quantize(150, 100));
    // With minSize 30, 20 is dropped and 40 of 100 maps to step 80.
    start("minSizeEnabled", true, "minSize", 30);
    assertEquals(-1, study.quantize(20, 100));
    assertEquals(80, study.quantize(40, 100));
    // With maxSize 50, a size of 50 reaches the top step even though the top passed is 100.
    start("maxSizeEnabled", true, "maxSize", 50);
    assertEquals(199, study.quantize(50, 100));
    assertEquals(-1, study.quantize(20, 100));
  }
}
