/*
 * Reads order book rows into one snapshot per time, feeds every snapshot before the file's last
 * bar into a data series and instrument, then runs the heatmap study's first calculation on that
 * history. The last bar's snapshots are fed afterwards one by one, adding the time to the series
 * before delivering each snapshot. The study's figures are laid out and drawn on a JavaFX canvas
 * on the FX thread. The canvas is written as a PNG, and the first popup message is handed back to
 * the main thread through a CompletableFuture. Finally clearState and a new calculate show the
 * columns rebuilt from the same context.
 */
package com.melsanex.platform.premium_study.order_flow;

import bo.DataContextImpl;
import bo.DataSeriesImpl;
import bo.DrawContextImpl;
import bo.InstrumentImpl;
import com.melsanex.common.ui.util.FXGraphics2D;
import com.melsanex.platform.sdk.common.DOMSnapshot;
import com.melsanex.platform.sdk.common.PathInfo;
import com.melsanex.platform.sdk.common.desc.BooleanDescriptor;
import com.melsanex.platform.sdk.common.desc.IntegerDescriptor;
import com.melsanex.platform.sdk.common.desc.PathDescriptor;
import com.melsanex.platform.sdk.common.desc.PercentSliderDescriptor;
import com.melsanex.platform.sdk.common.desc.SettingDescriptor;
import com.melsanex.platform.sdk.common.desc.SliderDescriptor;
import com.melsanex.platform.sdk.draw.Figure;

import java.awt.Color;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;

import javafx.application.Platform;
import javafx.scene.canvas.Canvas;
import javafx.scene.image.PixelReader;
import javax.imageio.ImageIO;

/**
 * Plays the chart's part for the order heatmap study, and no more. Usage:
 * HeatmapExample DOM.csv BAR_SECONDS OUT.png X,Y [key=value ...]
 * Each CSV line is time (ISO-8601 or epoch milliseconds), side (B or A), price, size; the lines of
 * one time are one snapshot. The snapshots of the file's last bar arrive live after the first
 * calculation. The chart is drawn 800 x 480 to OUT.png, and the popup message at pixel X,Y printed.
 * Settings are typed as in the settings dialog: numbers, true or false (for lines too), and the
 * colour map as its JSON.
 */
public class HeatmapExample
{
  /**
   * One size is shared by the draw context bounds, the canvas and the PNG.
   */
  static final int WIDTH = 800, HEIGHT = 480;

  public static void main(String[] args) throws Exception
  {
    if (args.length < 4) fail("usage: HeatmapExample DOM.csv BAR_SECONDS OUT.png X,Y [key=value ...]");
    // Fractions survive here: 0.5 s gives 500 ms, while anything under 0.001 s casts to 0 and is
    // rejected below.
    long barLen = (long)(number(args[1], "bar length in seconds")*1000);
    String[] xy = args[3].split(",");
    if (barLen <= 0 || xy.length != 2) fail("the bar length must be positive and the point given as X,Y");
    // The point is passed as doubles to each figure's getPopupMessage.
    double px = number(xy[0], "X"), py = number(xy[1], "Y");
    List<DOMSnapshot> snapshots = read(args[0]);

    InstrumentImpl instr = new InstrumentImpl("ES", 0.25, 0.25, 0);
    DataSeriesImpl series = new DataSeriesImpl(instr, barLen);
    DataContextImpl ctx = new DataContextImpl(series, false);
    // floorDiv rounds down even for negative times; with 60 s bars and a last snapshot at 130000
    // ms, lastBar is 120000, so snapshots from 120000 on are held back as live data.
    long lastBar = Math.floorDiv(snapshots.get(snapshots.size() - 1).getTime(), barLen)*barLen;
    // The price range covers every snapshot, live ones included, so the drawn view spans the whole
    // file.
    float minPrice = Float.MAX_VALUE, maxPrice = -Float.MAX_VALUE;
    for(DOMSnapshot ss : snapshots) {
      for(List<DOMSnapshot.Level> side : List.of(ss.getBids(), ss.getAsks()))
        for(DOMSnapshot.Level l : side) { minPrice = Math.min(minPrice, l.getPrice()); maxPrice = Math.max(maxPrice, l.getPrice()); }
      // The range is updated before this skip, so live snapshots widen the view without joining
      // the history.
      if (ss.getTime() >= lastBar) continue;
      series.addData(ss.getTime());
      instr.onDOM(ss);
    }

    OrderHeatmapStudy study = new OrderHeatmapStudy();
    // The lambda is the Defaults, whose only method getLineColor supplies the default line colour.
    study.initialize(() -> new Color(0, 200, 255));
    // Settings are applied after initialize and before onSettingsUpdated and calculate.
    for(int i = 4; i < args.length; i++) set(study, args[i]);
    study.onSettingsUpdated(ctx);
    study.calculate(ctx);
    System.out.println("columns after history: " + study.columns.size());
    for(DOMSnapshot ss : snapshots) {
      if (ss.getTime() < lastBar) continue;
      series.addData(ss.getTime());
      instr.onDOM(ss);
    }
    System.out.println("columns after live snapshots: " + study.columns.size());

    // The bounds span the canvas, the price range is padded by 0.5 each side, and the bar width
    // leaves room for one extra bar: 39 bars give 800/40 = 20 pixels.
    DrawContextImpl dc = new DrawContextImpl(ctx, new Rectangle2D.Double(0, 0, WIDTH, HEIGHT), minPrice - 0.5, maxPrice + 0.5, (double)WIDTH/(series.size() + 1));
    // Platform.startup may be called only once per JVM and must come before runLater.
    Platform.startup(() -> {});
    CompletableFuture<String> popup = new CompletableFuture<>();
    // The canvas is built, drawn and snapshotted on the FX application thread.
    Platform.runLater(() -> {
      try {
        Canvas canvas = new Canvas(WIDTH, HEIGHT);
        FXGraphics2D g = new FXGraphics2D(canvas.getGraphicsContext2D());
        g.setColor(new Color(40, 40, 40));
        // A dark background is filled first, so unpainted levels show as this colour.
        g.fillRect(0, 0, WIDTH, HEIGHT);
        String msg = null;
        for(Figure f : study.getFigures()) {
          f.layout(dc);
          f.draw(g, dc);
          // The first non-null popup message is kept, and later figures cannot replace it.
          if (msg == null) msg = f.getPopupMessage(px, py, dc);
        }
        PixelReader pr = canvas.snapshot(null, null).getPixelReader();
        BufferedImage img = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_ARGB);
        // Copies the snapshot one ARGB pixel at a time into an image that ImageIO can write.
        for(int y = 0; y < HEIGHT; y++) for(int x = 0; x < WIDTH; x++) img.setRGB(x, y, pr.getArgb(x, y));
        ImageIO.write(img, "png", new File(args[2]));
        // Completing the future, normally or with the caught error below, lets popup.get on the
        // main thread return or throw instead of waiting forever.
        popup.complete(msg);
      }
      catch (Throwable t) { popup.completeExceptionally(t); }
    });
    System.out.println("wrote " + args[2]);
    // get blocks until the FX task has finished.
    System.out.println("popup at " + args[3] + ": " + popup.get());
    Platform.exit();

    // The same context is calculated again after clearState, so the columns are rebuilt from the
    // series and instrument data already fed.
    study.clearState();
    study.calculate(ctx);
    System.out.println("columns after clearState and a new calculation: " + study.columns.size());
  }

  /** Sets a value as the settings dialog does, in the type of the setting's descriptor. */
  private static void set(OrderHeatmapStudy study, String arg)
  {
    // Limit 2 keeps any later '=' in the value: "a=b=c" gives key a and value b=c.
    String[] kv = arg.split("=", 2);
    SettingDescriptor d = kv.length == 2 ? study.getSettingsDescriptor().findDescriptor(kv[0]) : null;
    // An unknown key and an argument without '=' fail alike.
    if (d == null) fail("'" + arg + "' is not key=value for a setting of the study");
    String v = kv[1].trim();
    // Other descriptor types keep the string, as the colour map does with its JSON.
    Object value = v;
    // Integer and slider settings are cast to int, so 2.7 becomes 2.
    if (d instanceof IntegerDescriptor || d instanceof SliderDescriptor) value = (int)number(v, kv[0]);
    else if (d instanceof PercentSliderDescriptor) value = number(v, kv[0]);
    else if (d instanceof BooleanDescriptor || d instanceof PathDescriptor) {
      if (!v.equals("true") && !v.equals("false")) fail(kv[0] + ": '" + v + "' is not true or false");
      value = Boolean.valueOf(v);
      if (d instanceof PathDescriptor) {
        // For a line only the enabled flag comes from the command line; colour, width and dash are
        // taken from the descriptor's default.
        PathInfo p = (PathInfo)d.getDefaultValue();
        value = new PathInfo(p.getColor(), p.getWidth(), p.getDash(), (Boolean)value);
      }
    }
    study.getSettings().set(kv[0], value);
  }

  private static List<DOMSnapshot> read(String file) throws Exception
  {
    // The TreeMap orders snapshots by time and merges all rows of one time into one book, even
    // when those rows are not adjacent in the file.
    Map<Long, List<List<DOMSnapshot.Level>>> byTime = new TreeMap<>();
    List<String> lines = Files.readAllLines(Path.of(file));
    for(int n = 0; n < lines.size(); n++) {
      String line = lines.get(n).trim();
      if (line.isEmpty() || line.startsWith("#") || line.toLowerCase().startsWith("time")) continue;
      String at = file + " line " + (n + 1) + ": ";
      String[] f = line.split(",");
      if (f.length != 4) fail(at + "expected time,side,price,size but got '" + line + "'");
      String side = f[1].trim().toUpperCase();
      if (!side.equals("B") && !side.equals("A")) fail(at + "side must be B or A, not '" + f[1].trim() + "'");
      // Parsed as in SdkExample.time: all digits are epoch milliseconds, anything else goes to
      // Instant.parse.
      long time = 0;
      try {
        time = f[0].trim().matches("\\d+") ? Long.parseLong(f[0].trim()) : Instant.parse(f[0].trim()).toEpochMilli();
      }
      catch (Exception e) { fail(at + "'" + f[0].trim() + "' is not an ISO-8601 time or epoch milliseconds"); }
      // Index 0 holds bids and 1 asks; the outer List.of is fixed, while the inner lists accept
      // additions.
      List<List<DOMSnapshot.Level>> book = byTime.computeIfAbsent(time, t -> List.of(new ArrayList<>(), new ArrayList<>()));
      book.get(side.equals("B") ? 0 : 1).add(new DOMSnapshot.Level((float)number(f[2], at + "price"), (float)number(f[3], at + "size")));
    }
    if (byTime.isEmpty()) fail(file + ": no snapshots");
    List<DOMSnapshot> res = new ArrayList<>();
    byTime.forEach((time, book) -> {
      // Bids are sorted highest first and asks lowest first, the order that DOMSnapshot documents
      // and SnapshotColumn relies on.
      book.get(0).sort((a, b) -> Float.compare(b.getPrice(), a.getPrice()));
      book.get(1).sort((a, b) -> Float.compare(a.getPrice(), b.getPrice()));
      res.add(new DOMSnapshot(time, book.get(0), book.get(1)));
    });
    return res;
  }

  private static double number(String s, String what)
  {
    try {
      return Double.parseDouble(s.trim());
    }
    catch (NumberFormatException e) { fail(what + ": '" + s.trim() + "' is not a number"); return 0; }
  }

  private static void fail(String msg)
  {
    System.err.println(msg);
    System.exit(2);
  }
}
