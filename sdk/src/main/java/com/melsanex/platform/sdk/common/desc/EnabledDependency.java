/*
 * Links one boolean setting's key to the keys of the settings it turns on and off.
 * SettingsDescriptor collects these links through addDependency.
 */
package com.melsanex.platform.sdk.common.desc;

/**
 * The target settings are enabled only while the source boolean setting is enabledWhen (true unless
 * given).
 */
public class EnabledDependency
{
  private final boolean enabledWhen;
  private final String source;
  private final String[] targets;

  /**
   * The two-argument form enables the targets while the source is true.
   */
  public EnabledDependency(String source, String[] targets) { this(true, source, targets); }

  public EnabledDependency(boolean enabledWhen, String source, String[] targets)
  {
    this.enabledWhen = enabledWhen;
    this.source = source;
    // The array is kept as passed, not copied, so changing it later changes this dependency too.
    this.targets = targets;
  }

  public boolean isEnabledWhen() { return enabledWhen; }
  public String getSource() { return source; }
  public String[] getTargets() { return targets; }
}
