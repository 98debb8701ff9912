package com.melsanex.platform.sdk.order_mgmt;

/**
 * The position and PnL side of the context that orders are placed in. The platform implements
 * this interface.
 */
public interface OrderContext
{
  /** Signed position: positive is long, negative is short, zero is flat. */
  float getPositionAsFloat();
  /** Average entry price of the position held. */
  float getAvgEntryPrice();
  /** Profit or loss of qty units entered at entryPrice and left at exitPrice. */
  double calcPnl(float entryPrice, float exitPrice, float qty);
}
