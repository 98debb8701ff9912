package bo;

import com.melsanex.platform.sdk.common.DataContext;
import com.melsanex.platform.sdk.common.DataSeries;
import com.melsanex.platform.sdk.common.DrawContext;

import java.awt.geom.Rectangle2D;

/**
 * Stand-in for the platform's chart geometry (host code): the visible bars side by side from the
 * left of the bounds, each barWidth wide, and prices from minPrice at the bottom to maxPrice at
 * the top.
 */
public class DrawContextImpl implements DrawContext
{
  private final DataContext dataContext;
  private final Rectangle2D bounds;
  private final double minPrice, maxPrice, barWidth;

  public DrawContextImpl(DataContext dataContext, Rectangle2D bounds, double minPrice, double maxPrice, double barWidth)
  {
    this.dataContext = dataContext;
    this.bounds = bounds;
    this.minPrice = minPrice;
    this.maxPrice = maxPrice;
    this.barWidth = barWidth;
  }

  public DataContext getDataContext() { return dataContext; }
  public Rectangle2D getBounds() { return bounds; }
  public double getBarWidth() { return barWidth; }

  public double getTickHeight()
  {
    return dataContext.getInstrument().getTickSize()*bounds.getHeight()/(maxPrice - minPrice);
  }

  /** The x of a time: bars are barWidth wide, the first visible one at the left edge. */
  public double translateTimeD(long time)
  {
    DataSeries data = dataContext.getDataSeries();
    long start = data.getStartTime(0), length = data.getEndTime(0) - start + 1;
    return bounds.getMinX() + ((double)(time - start)/length - data.getStartIndex())*barWidth;
  }

  /** The y of a price. */
  public double translatePrice(float price)
  {
    return bounds.getMaxY() - (price - minPrice)*bounds.getHeight()/(maxPrice - minPrice);
  }

  public double translate2Value(double y)
  {
    return minPrice + (bounds.getMaxY() - y)*(maxPrice - minPrice)/bounds.getHeight();
  }
}
