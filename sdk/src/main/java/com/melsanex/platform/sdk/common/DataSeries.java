/*
 * Bars are indexed from 0, the oldest, to size() - 1; getStartIndex and getEndIndex bound the
 * visible range, and the no-argument getStartTime gives the newest bar's start.
 */
package com.melsanex.platform.sdk.common;

/**
 * The bars of a chart, oldest first. The platform implements this interface.
 */
public interface DataSeries
{
  int size();
  Instrument getInstrument();
  /** Start time of bar index (inclusive). */
  long getStartTime(int index);
  /** End time of bar index (inclusive). */
  long getEndTime(int index);
  /** Start time of the latest bar. */
  long getStartTime();
  /** Index of the first visible bar. */
  int getStartIndex();
  /** Index of the last visible bar. */
  int getEndIndex();
}
