/*
 * Declares what a study can ask of a traded instrument, which the platform implements: its symbol,
 * tick and point sizes, price rounding and formatting, commission, order book snapshots with a
 * listener for new ones, and a trading-hours check.
 */
package com.melsanex.platform.sdk.common;

import java.util.List;

/**
 * A traded instrument. The platform implements this interface.
 */
public interface Instrument
{
  String getSymbol();
  /** The smallest price change. */
  double getTickSize();
  /** The price change that counts as one point (pip). */
  double getPointSize();
  /** The price rounded to the tick size. */
  float round(float price);
  /** The price as text, with the tick size's decimals. */
  String format(float price);
  double calcCommission(float quantity);

  /** The order book snapshots held for this instrument, oldest first. The list is a copy. */
  List<DOMSnapshot> getDOMHistory();
  /** The newest order book snapshot, or null if none. */
  DOMSnapshot getLatestDOMHistory();
  /** The listener is told of each new order book snapshot. */
  void addListener(DOMListener listener);
  /**
   * Takes the time as a long together with an rth flag.
   */
  boolean isInsideTradingHours(long time, boolean rth);
}
