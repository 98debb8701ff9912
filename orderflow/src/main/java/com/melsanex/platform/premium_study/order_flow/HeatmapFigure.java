/*
 * Draws the order heatmap over the chart and builds hover text from the study's snapshot columns.
 * layout caches tick height, bar width, start x and vertical bounds on the study and marks every
 * level box invisible. draw and getPopupMessage read those values and walk study.columns from
 * newest to oldest under study.lock, the same monitor the study holds while it changes the
 * columns.
 */
package com.melsanex.platform.premium_study.order_flow;

import com.melsanex.common.ui.util.FXGraphics2D;
import com.melsanex.platform.sdk.common.DataSeries;
import com.melsanex.platform.sdk.common.DrawContext;
import com.melsanex.platform.sdk.common.Instrument;
import com.melsanex.platform.sdk.common.Util;
import com.melsanex.platform.sdk.draw.Figure;

import java.awt.Graphics2D;

class HeatmapFigure extends Figure
{
  final OrderHeatmapStudy study;

  HeatmapFigure(OrderHeatmapStudy study)
  {
    this.study = study;
  }

  @Override
  public boolean contains(double x, double y, DrawContext ctx)
  {
    // Returns false for every point, so the figure never claims a point; hover text comes only
    // from getPopupMessage.
    return false;
  }

  @Override
  public String getPopupMessage(double x, double y, DrawContext ctx)
  {
    synchronized(study.lock)
    {
      DataSeries data = ctx.getDataContext().getDataSeries();
      int ix = (int)x;
      int iy = (int)y;
      for(int i = study.columns.size() - 1; i >= 0; i--)
      {
        SnapshotColumn col = study.columns.get(i);
        // Columns that start after the last visible bar, or whose x is right of the cursor, are
        // skipped. Once a column older than the first visible bar gives no text, the search ends,
        // because every column further back is older still.
        if (col.startTime > data.getStartTime(data.getEndIndex()) || col.x > ix) continue;
        String msg = col.popupText(ix, iy, i, ctx);
        if (!Util.isEmpty(msg)) return msg;
        else if (col.startTime < data.getStartTime(data.getStartIndex())) return null;
      }
    }
    return null;
  }

  @Override
  public void layout(DrawContext ctx)
  {
    study.tickHeight = ctx.getTickHeight();
    study.halfTickHeight = ctx.getTickHeight()/2.0;
    study.barWidth = ctx.getBarWidth();
    DataSeries data = ctx.getDataContext().getDataSeries();
    // With extend forward on, startX is the right edge of the bounds; otherwise it is one bar
    // width past the x of the series start time.
    if (study.extendForward) study.startX = ctx.getBounds().getMaxX();
    else study.startX = ctx.translateTimeD(data.getStartTime()) + study.barWidth;
    study.minY = ctx.getBounds().getMinY();
    study.maxY = ctx.getBounds().getMaxY();
    for(LevelBox box : study.levelBoxes.values())
      box.visible = false;
  }

  @Override
  public void draw(Graphics2D gr, DrawContext ctx)
  {
    synchronized(study.lock)
    {
      DataSeries data = ctx.getDataContext().getDataSeries();
      Instrument instr = data.getInstrument();

      float step = (float)instr.getTickSize();
      // The price range runs from one tick above the top edge to one step below the bottom edge,
      // so levels cut by an edge are still laid out.
      float topPrice = instr.round((float)ctx.translate2Value(study.minY - study.tickHeight));
      float bottomPrice = instr.round((float)ctx.translate2Value(study.maxY) - step);

      int startIdx = data.getStartIndex();
      FXGraphics2D gfx = (FXGraphics2D)gr;
      for(int i = study.columns.size() - 1; i >= 0; i--)
      {
        SnapshotColumn col = study.columns.get(i);

        if (col.startTime < startIdx - 10)
        {
          if (!col.isValid()) return;
          else continue;
        }

        // layoutLevels runs first because a negative levelCount means nothing to draw; x is set
        // before calculate and paint, which come after it.
        col.layoutLevels(topPrice, bottomPrice);
        if (col.levelCount < 0) continue;
        col.x = ctx.translateTimeD(col.startTime);

        col.calculate(data, i, ctx);
        col.paint(gfx, i, ctx);
      }
    }
  }
}
