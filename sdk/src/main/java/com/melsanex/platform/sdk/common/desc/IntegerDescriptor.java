/*
 * An integer setting with bounds and a step. Its default is boxed to an Integer and kept by the
 * base class, while this class holds only min, max and step.
 */
package com.melsanex.platform.sdk.common.desc;

/** A whole number from min to max, changed by step. */
public class IntegerDescriptor extends SettingDescriptor
{
  /**
   * The dialog reads these through the getters, and none of them changes after construction.
   */
  private final int min, max, step;

  public IntegerDescriptor(String key, String label, int defaultValue, int min, int max, int step)
  {
    super(key, label, defaultValue);
    this.min = min;
    this.max = max;
    this.step = step;
  }

  public int getMin() { return min; }
  public int getMax() { return max; }
  public int getStep() { return step; }
}
