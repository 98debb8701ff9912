/*
 * A fractional setting with an upper bound. One constructor fixes the bound at 1 and takes an icon
 * supplier; the other takes the bound and has no icon.
 */
package com.melsanex.platform.sdk.common.desc;

import java.util.function.Supplier;

import javafx.scene.Node;

/** A fraction from 0 up to max (1 unless given), set with a slider shown as a percentage, with an optional icon. */
public class PercentSliderDescriptor extends SettingDescriptor
{
  private final double max;
  /**
   * Kept as a Supplier and called again on every getIcon, not held as one Node. With no supplier,
   * getIcon returns null.
   */
  private final Supplier<Node> icon;

  public PercentSliderDescriptor(String key, String label, double defaultValue, Supplier<Node> icon)
  {
    super(key, label, defaultValue);
    this.max = 1.0;
    this.icon = icon;
  }

  public PercentSliderDescriptor(String key, String label, double defaultValue, double max)
  {
    super(key, label, defaultValue);
    this.max = max;
    this.icon = null;
  }

  public double getMax() { return max; }
  /** The slider's icon, or null. */
  public Node getIcon() { return icon == null ? null : icon.get(); }
}
