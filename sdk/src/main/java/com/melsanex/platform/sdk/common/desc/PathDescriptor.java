/*
 * A line-style setting whose default value is a PathInfo built from the colour, width, dash and
 * enabled flag. getDefaultValue therefore returns that one PathInfo rather than the separate
 * arguments, and only continuous and supportsDisable are kept here.
 */
package com.melsanex.platform.sdk.common.desc;

import com.melsanex.platform.sdk.common.PathInfo;

import java.awt.Color;

/** A line's colour, width and dash; its default is a PathInfo. */
public class PathDescriptor extends SettingDescriptor
{
  private final boolean continuous, supportsDisable;

  public PathDescriptor(String key, String label, Color color, float width, float[] dash, boolean enabled, boolean continuous, boolean supportsDisable)
  {
    // The enabled flag goes into the default PathInfo instead of a field of this class.
    super(key, label, new PathInfo(color, width, dash, enabled));
    this.continuous = continuous;
    this.supportsDisable = supportsDisable;
  }

  public boolean isContinuous() { return continuous; }
  /** True when the dialog lets the user turn the line off. */
  public boolean isSupportsDisable() { return supportsDisable; }
}
