/*
 * A boolean setting whose default the base class keeps. The only thing added here is the flag that
 * chooses a switch over a check box.
 */
package com.melsanex.platform.sdk.common.desc;

/** A setting that is on or off, shown as a check box (or a switch when useSwitch). */
public class BooleanDescriptor extends SettingDescriptor
{
  private final boolean useSwitch;

  public BooleanDescriptor(String key, String label, boolean defaultValue, boolean useSwitch)
  {
    // The boolean default is boxed to a Boolean and kept as the base class's Object default.
    super(key, label, defaultValue);
    this.useSwitch = useSwitch;
  }

  public boolean isUseSwitch() { return useSwitch; }
}
