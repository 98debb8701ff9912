/*
 * Holds one order's values, all final and set only by the constructor; isSell always returns the
 * opposite of isBuy.
 */
package bo;

import com.melsanex.platform.sdk.common.Instrument;
import com.melsanex.platform.sdk.order_mgmt.Order;

/**
 * Stand-in for the platform's order (host code): one filled order with the values it is given.
 */
public class OrderImpl implements Order
{
  private final String accountId, orderId;
  private final Instrument instrument;
  private final long fillTime;
  private final boolean buy;
  private final float avgFillPrice, filled;

  public OrderImpl(String accountId, String orderId, Instrument instrument, long fillTime, boolean buy, float filled, float avgFillPrice)
  {
    this.accountId = accountId;
    this.orderId = orderId;
    this.instrument = instrument;
    this.fillTime = fillTime;
    this.buy = buy;
    this.filled = filled;
    this.avgFillPrice = avgFillPrice;
  }

  public String getAccountId() { return accountId; }
  public String getOrderId() { return orderId; }
  public Instrument getInstrument() { return instrument; }
  public long getLastFillTime() { return fillTime; }
  public boolean isBuy() { return buy; }
  public boolean isSell() { return !buy; }
  public float getAvgFillPrice() { return avgFillPrice; }
  public float getFilledAsFloat() { return filled; }
}
