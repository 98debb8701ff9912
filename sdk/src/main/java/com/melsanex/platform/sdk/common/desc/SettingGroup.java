/*
 * Holds a group's rows in the order they were added. SettingTab creates groups through the
 * package-private constructor, and addRow appends to them.
 */
package com.melsanex.platform.sdk.common.desc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A labelled group of rows in a settings tab; a row holds one or more settings side by side. */
public class SettingGroup
{
  private final String label;
  private final List<List<SettingDescriptor>> rows = new ArrayList<>();

  SettingGroup(String label)
  {
    this.label = label;
  }

  /**
   * Each call adds one row. Arrays.asList gives a fixed-size list, so a row cannot grow after it
   * is added.
   */
  public void addRow(SettingDescriptor... descs) { rows.add(Arrays.asList(descs)); }

  public String getLabel() { return label; }
  public List<List<SettingDescriptor>> getRows() { return rows; }
}
