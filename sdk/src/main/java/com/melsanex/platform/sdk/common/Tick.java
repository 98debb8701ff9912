/*
 * Holds one trade as an unchangeable value.
 */
package com.melsanex.platform.sdk.common;

/**
 * One trade: its time, price, volume and whether it traded at the ask.
 */
public class Tick
{
  private final long time;
  /**
   * Volume is a float, so fractional sizes fit.
   */
  private final float price, volume;
  private final boolean askTick;

  public Tick(long time, float price, float volume, boolean askTick)
  {
    this.time = time;
    this.price = price;
    this.volume = volume;
    this.askTick = askTick;
  }

  public long getTime() { return time; }
  public float getPrice() { return price; }
  public float getVolume() { return volume; }
  public boolean isAskTick() { return askTick; }
}
