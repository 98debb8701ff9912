/*
 * The base that every setting descriptor extends. It holds a key, a label and a default typed only
 * as Object, which subclasses pass in boxed or already built.
 */
package com.melsanex.platform.sdk.common.desc;

/**
 * One setting as the settings dialog shows it: its key, label and default value.
 */
public class SettingDescriptor
{
  private final String key, label;
  /**
   * Callers must cast this to what the subclass put in, for example an Integer for
   * IntegerDescriptor or a PathInfo for PathDescriptor.
   */
  private final Object defaultValue;

  public SettingDescriptor(String key, String label, Object defaultValue)
  {
    this.key = key;
    this.label = label;
    this.defaultValue = defaultValue;
  }

  public String getKey() { return key; }
  public String getLabel() { return label; }
  public Object getDefaultValue() { return defaultValue; }
}
