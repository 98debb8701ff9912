/*
 * A read-only view of an order's account, identity, instrument, side and fills, with every value
 * supplied by the platform's implementation.
 */
package com.melsanex.platform.sdk.order_mgmt;

import com.melsanex.platform.sdk.common.Instrument;

/**
 * An order as the platform holds it. The platform implements this interface.
 */
public interface Order
{
  String getAccountId();
  String getOrderId();
  Instrument getInstrument();
  /** Time of the latest fill, in milliseconds since 1/1/1970. */
  long getLastFillTime();
  boolean isBuy();
  boolean isSell();
  float getAvgFillPrice();
  /** The quantity filled so far. */
  float getFilledAsFloat();
}
