/*
 * Holds one bar's heatmap column for the study. Its steps run in order: layoutLevels picks the
 * snapshot's levels inside the visible price range into one list ordered by ascending price,
 * calculate turns each picked level's smoothed size into a gradient index, and paint fills each
 * level's band from x to the next column's start. paint also draws the best bid and ask lines.
 * Every setting is read from the owning study at each call, and price boxes are shared with other
 * columns through study.levelBoxes. popupText reads those boxes as the last paint left them.
 */
package com.melsanex.platform.premium_study.order_flow;

import bo.DrawContextImpl;
import com.melsanex.common.ui.util.FXGraphics2D;
import com.melsanex.platform.sdk.common.DOMSnapshot;
import com.melsanex.platform.sdk.common.DataSeries;
import com.melsanex.platform.sdk.common.DrawContext;
import com.melsanex.platform.sdk.common.Instrument;

import java.awt.BasicStroke;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

/**
 * One bar's column of the heatmap: the bar's latest order book snapshot, and the levels of it that
 * the last layout picked, lowest price first, with the gradient index each is painted in.
 */
class SnapshotColumn
{
  final OrderHeatmapStudy study;
  /**
   * The bar's start time; the previous column uses it as its right edge.
   */
  final long startTime;
  /**
   * Null after dispose, which isValid reports.
   */
  private DOMSnapshot snapshot;
  /** Left edge in pixels, set by HeatmapFigure.draw before calculate and paint. */
  double x;
  /** How many levels the last layout picked, negative when none. */
  int levelCount = -1;
  private List<DOMSnapshot.Level> levels = new ArrayList<>();
  /**
   * Parallel to levels once calculate has run, one entry per picked level; a negative entry means
   * the level is not painted.
   */
  private short[] colorIdx = new short[0];

  SnapshotColumn(OrderHeatmapStudy study, long startTime, DOMSnapshot snapshot)
  {
    this.study = study;
    this.startTime = startTime;
    this.snapshot = snapshot;
  }

  /** A newer snapshot of the same bar. */
  void update(DOMSnapshot ss) { snapshot = ss; }

  void dispose()
  {
    snapshot = null;
    // levels is replaced but colorIdx kept; paint and popupText loop over the now empty levels, so
    // the old indices are never read.
    levels = new ArrayList<>();
    levelCount = -1;
  }

  boolean isValid() { return snapshot != null; }

  /**
   * Picks the levels between the two prices: on each side of the book at most maxLevels nearest the
   * inside market (all with showAll), leaving out sizes under minDepthQty when minDepthEnabled.
   */
  void layoutLevels(float topPrice, float bottomPrice)
  {
    List<DOMSnapshot.Level> picked = new ArrayList<>();
    if (snapshot != null) {
      List<DOMSnapshot.Level> bids = pick(snapshot.getBids(), topPrice, bottomPrice);
      // Bids come best (highest) first, so walking them backwards puts the lowest bid first; the
      // asks follow lowest first, and the merged list is ascending. Bids 100 and 99.75 with asks
      // 100.25 and 100.5 give 99.75, 100, 100.25, 100.5.
      for(int i = bids.size() - 1; i >= 0; i--) picked.add(bids.get(i));
      picked.addAll(pick(snapshot.getAsks(), topPrice, bottomPrice));
    }
    levels = picked;
    // The count is -1 rather than 0 when nothing is picked.
    levelCount = picked.isEmpty() ? -1 : picked.size();
  }

  private List<DOMSnapshot.Level> pick(List<DOMSnapshot.Level> side, float topPrice, float bottomPrice)
  {
    List<DOMSnapshot.Level> res = new ArrayList<>();
    // maxLevels counts book positions from the inside before the size and price tests, so with
    // maxLevels 10 and three of the first ten under minDepthQty at most seven are picked.
    int n = study.showAll ? side.size() : Math.min(side.size(), study.maxLevels);
    for(int i = 0; i < n; i++) {
      DOMSnapshot.Level l = side.get(i);
      if (study.minDepthEnabled && l.getSize() < study.minDepthQty) continue;
      // Both price bounds are inclusive.
      if (l.getPrice() <= topPrice && l.getPrice() >= bottomPrice) res.add(l);
    }
    return res;
  }

  /**
   * Smooths the sizes over smoothRadius levels each way and maps each onto the gradient, scaled to
   * the largest size (of the visible levels, or of the whole snapshot), times maxFilter unless a
   * maximum size is set.
   */
  void calculate(DataSeries data, int i, DrawContext ctx)
  {
    int n = levels.size(), r = study.smoothRadius;
    float top = 0;
    // With scaleVisibleOnly the maximum is taken over the picked levels only, and stays 0 when
    // none were picked; otherwise both whole sides of the book count, including levels out of
    // view.
    for(List<DOMSnapshot.Level> side : study.scaleVisibleOnly ? List.of(levels) : List.of(snapshot.getBids(), snapshot.getAsks()))
      for(DOMSnapshot.Level l : side) top = Math.max(top, l.getSize());
    // With maxSizeEnabled the raw maximum is passed to quantize unscaled.
    if (!study.maxSizeEnabled) top *= study.maxFilter;
    colorIdx = new short[n];
    for(int j = 0; j < n; j++) {
      float sum = 0;
      int count = 0;
      // The window is clipped at the list ends and count holds the levels actually summed. With r
      // = 1 and sizes 10, 20, 60 the averages are 15, 30 and 40. Since bids and asks share one
      // list, a bid's window can include asks.
      for(int k = Math.max(0, j - r); k <= Math.min(n - 1, j + r); k++, count++) sum += levels.get(k).getSize();
      // A negative result leaves the level unpainted in paint and out of popupText.
      colorIdx[j] = study.quantize(sum/count, top);
    }
  }

  /** Paints each painted level from x to the next column (startX for the newest), and the best bid and ask lines. */
  void paint(FXGraphics2D gfx, int i, DrawContext ctx)
  {
    double right = rightEdge(i, ctx);
    Instrument instr = ctx.getDataContext().getInstrument();
    for(int j = 0; j < levels.size(); j++) {
      // The box is placed and marked visible before the colour check, so even unpainted levels get
      // a current box.
      LevelBox box = box(levels.get(j).getPrice(), instr, ctx);
      if (colorIdx[j] < 0) continue;
      gfx.setColor(study.gradientColors[colorIdx[j]]);
      gfx.fill(new Rectangle2D.Double(x, box.topY, right - x, box.bottomY - box.topY));
    }
    // With no line path, or one that is turned off, only the level bands are drawn.
    if (study.linePath == null || !study.linePath.isEnabled()) return;
    gfx.setColor(study.linePath.getColor());
    float[] dash = study.linePath.getDash();
    gfx.setStroke(dash == null ? new BasicStroke(study.linePath.getWidth()) : new BasicStroke(study.linePath.getWidth(), BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f, dash, 0f));
    // The lines use each side's first, best level from the whole snapshot, not the picked levels.
    for(List<DOMSnapshot.Level> side : List.of(snapshot.getBids(), snapshot.getAsks())) {
      if (side.isEmpty()) continue;
      // translatePrice is on DrawContextImpl, so paint requires ctx to be one; any other
      // DrawContext throws ClassCastException here.
      double y = ((DrawContextImpl)ctx).translatePrice(side.get(0).getPrice());
      gfx.draw(new Line2D.Double(x, y, right, y));
    }
  }

  /** The price and size of the painted level at the point, or null. */
  String popupText(int ix, int iy, int i, DrawContext ctx)
  {
    // The column covers x inclusive up to the right edge exclusive.
    if (ix < x || ix >= rightEdge(i, ctx)) return null;
    Instrument instr = ctx.getDataContext().getInstrument();
    // The loop stops at the shorter of levels and colorIdx, since a later layoutLevels can change
    // the level count before calculate runs again.
    for(int j = 0; j < levels.size() && j < colorIdx.length; j++) {
      // Boxes are read, not placed, so the answer reflects the last paint; the lowest matching
      // price wins.
      LevelBox box = study.levelBoxes.get(levels.get(j).getPrice());
      if (colorIdx[j] < 0 || box == null || !box.visible || iy < box.topY || iy >= box.bottomY) continue;
      float size = levels.get(j).getSize();
      // A whole size prints without decimals, so 100.0 gives "100" and 12.5 gives "12.5".
      return instr.format(levels.get(j).getPrice()) + ": " + (size == (long)size ? String.valueOf((long)size) : String.valueOf(size));
    }
    return null;
  }

  /** Where the next column starts (its x is not set when it has no levels in view), or startX for the newest. */
  private double rightEdge(int i, DrawContext ctx)
  {
    return i + 1 < study.columns.size() ? ctx.translateTimeD(study.columns.get(i + 1).startTime) : study.startX;
  }

  /** The price's box, placed for this layout: its band reaches down to the box one tick lower. */
  private LevelBox box(float price, Instrument instr, DrawContext ctx)
  {
    // Boxes are keyed by price and shared by every column, so one price always maps to the same
    // box.
    LevelBox box = study.levelBoxes.computeIfAbsent(price, p -> new LevelBox(price));
    // get rather than computeIfAbsent, so the box one tick lower is null until some column has
    // placed that price.
    box.update(ctx, study.levelBoxes.get(instr.round(price - (float)instr.getTickSize())), study.tickHeight, study.halfTickHeight);
    box.visible = true;
    return box;
  }
}
