/*
 * Receives ticks one by one.
 */
package com.melsanex.platform.sdk.common;

/**
 * Handles ticks one at a time.
 */
public interface TickOperation
{
  void onTick(Tick tick);
}
