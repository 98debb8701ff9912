package com.melsanex.platform.sdk.common;

/**
 * This enum has no label or short code, so toString() gives the constant name.
 */
public enum Enums$TextAlign {
  LEFT,
  RIGHT,
  TOP,
  BOTTOM,
  HCENTER,
  VCENTER,
  // Fill the optionally specified width and height.
  FULL;
}
