/*
 * Lets an item stand in saved settings by a short code.
 */
package com.melsanex.platform.sdk.common;

/**
 * An item with a short code that stands for it in saved settings.
 */
public interface ItemMeta
{
  String getShortCode();
}
