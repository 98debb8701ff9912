package bo;

import com.melsanex.platform.sdk.order_mgmt.Execution;
import com.melsanex.platform.sdk.order_mgmt.OrderContext;

/**
 * Stand-in for the platform's order context of a bar (host code): the bar index, the highest and
 * lowest price reached while the position is held, and the position with its average entry price,
 * kept as executions are applied.
 */
public class BarContext implements OrderContext
{
  private final double valuePerPoint;
  private int index;
  private float maxPrice, minPrice, position, avgEntryPrice;

  /** valuePerPoint is the money that a price change of 1 is worth for one unit. */
  public BarContext(double valuePerPoint)
  {
    this.valuePerPoint = valuePerPoint;
  }

  /** Moves to bar index, whose high and low extend the prices reached. */
  public void setBar(int index, float high, float low)
  {
    this.index = index;
    if (position == 0) { maxPrice = high; minPrice = low; }
    maxPrice = Math.max(maxPrice, high);
    minPrice = Math.min(minPrice, low);
  }

  /** Applies a fill: the position becomes the execution's, and entries move the average entry price. */
  public void apply(Execution e)
  {
    float newPos = e.getPositionAsFloat();
    boolean opened = position == 0 || Math.signum(newPos) != Math.signum(position);
    if (newPos == 0) avgEntryPrice = 0;
    else if (opened) avgEntryPrice = e.getAvgPrice();
    else if (Math.abs(newPos) > Math.abs(position))
      avgEntryPrice = (avgEntryPrice*Math.abs(position) + e.getAvgPrice()*e.getQuantityAsFloat())/Math.abs(newPos);
    if (opened) maxPrice = minPrice = e.getAvgPrice();
    position = newPos;
  }

  public int getIndex() { return index; }
  public float getMaxPrice() { return maxPrice; }
  public float getMinPrice() { return minPrice; }
  public float getPositionAsFloat() { return position; }
  public float getAvgEntryPrice() { return avgEntryPrice; }

  public double calcPnl(float entryPrice, float exitPrice, float qty)
  {
    return (exitPrice - entryPrice)*qty*valuePerPoint;
  }
}
