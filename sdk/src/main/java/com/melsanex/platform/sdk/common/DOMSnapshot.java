/*
 * Holds one order book snapshot and its Level entries in final fields. The constructor stores the
 * lists as given, so their order depends on the caller; HeatmapExample.read sorts bids downward
 * and asks upward before building a snapshot.
 */
package com.melsanex.platform.sdk.common;

import java.util.List;

/**
 * The order book (DOM) at one time: bid levels from the best (highest) price down and ask levels
 * from the best (lowest) price up.
 */
public class DOMSnapshot
{
  private final long time;
  private final List<Level> bids, asks;

  public DOMSnapshot(long time, List<Level> bids, List<Level> asks)
  {
    this.time = time;
    this.bids = bids;
    this.asks = asks;
  }

  public long getTime() { return time; }
  public List<Level> getBids() { return bids; }
  public List<Level> getAsks() { return asks; }

  /** One price level of the book. */
  public static class Level
  {
    private final float price, size;

    public Level(float price, float size)
    {
      this.price = price;
      this.size = size;
    }

    public float getPrice() { return price; }
    public float getSize() { return size; }
  }
}
