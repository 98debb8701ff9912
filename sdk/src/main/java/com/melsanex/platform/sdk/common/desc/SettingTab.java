/*
 * Holds a tab's groups in order. SettingsDescriptor.addTab creates the tabs, and addGroup builds
 * each SettingGroup and appends it.
 */
package com.melsanex.platform.sdk.common.desc;

import java.util.ArrayList;
import java.util.List;

/** One tab of the settings dialog. */
public class SettingTab
{
  private final String label;
  private final List<SettingGroup> groups = new ArrayList<>();

  SettingTab(String label)
  {
    this.label = label;
  }

  /** Adds a group with each descriptor on a row of its own. */
  public SettingGroup addGroup(String label, SettingDescriptor... descs)
  {
    SettingGroup g = new SettingGroup(label);
    // This gives one row per descriptor. To put several settings on one row, call addRow on the
    // returned group. With no descriptors the group is still added, but empty.
    for(SettingDescriptor d : descs) g.addRow(d);
    groups.add(g);
    return g;
  }

  public String getLabel() { return label; }
  public List<SettingGroup> getGroups() { return groups; }
}
