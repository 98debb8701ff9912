/*
 * Read-only view for a study: every method is a getter, so the data cannot be changed through this
 * interface.
 */
package com.melsanex.platform.sdk.common;

/**
 * The data a study is calculated on. The platform implements this interface.
 */
public interface DataContext
{
  Instrument getInstrument();
  DataSeries getDataSeries();
  /** The time of the latest data, in milliseconds since 1/1/1970. */
  long getCurrentTime();
  /** True when the chart shows regular trading hours only. */
  boolean isRTH();
}
