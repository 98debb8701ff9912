/*
 * Single-method callback taking the changed book as a snapshot, so a lambda can supply it.
 */
package com.melsanex.platform.sdk.common;

/**
 * Told when the instrument's order book (DOM) changes.
 */
public interface DOMListener
{
  void onDOMChanged(DOMSnapshot snapshot);
}
