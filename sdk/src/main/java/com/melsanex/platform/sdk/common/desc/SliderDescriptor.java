/*
 * An integer setting with a minimum and maximum but, unlike IntegerDescriptor, no step. The base
 * constructor boxes its default to an Integer.
 */
package com.melsanex.platform.sdk.common.desc;

/** A whole number from min to max, set with a slider. */
public class SliderDescriptor extends SettingDescriptor
{
  private final int min, max;

  public SliderDescriptor(String key, String label, int defaultValue, int min, int max)
  {
    super(key, label, defaultValue);
    this.min = min;
    this.max = max;
  }

  public int getMin() { return min; }
  public int getMax() { return max; }
}
