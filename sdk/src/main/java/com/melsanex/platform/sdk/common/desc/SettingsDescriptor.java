/*
 * A study builds this through Study.createSD. addTab returns tabs to fill with groups and rows,
 * while the other add methods record dependencies, quick and display keys, and lists of keys to
 * align. Every getter returns the live list, not a copy, so callers see later additions and can
 * change the lists. findDescriptor walks every tab, group and row to map a key back to its
 * descriptor.
 */
package com.melsanex.platform.sdk.common.desc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A study's settings as the settings dialog lays them out: tabs of groups of rows, the
 * dependencies between them, which keys show as quick settings and in the study's display label,
 * and which keys line up in a column.
 */
public class SettingsDescriptor
{
  private final List<SettingTab> tabs = new ArrayList<>();
  private final List<EnabledDependency> dependencies = new ArrayList<>();
  private final List<String> quickSettings = new ArrayList<>(), displaySettings = new ArrayList<>();
  private final List<List<String>> rowAligns = new ArrayList<>();

  public SettingTab addTab(String label)
  {
    SettingTab t = new SettingTab(label);
    tabs.add(t);
    return t;
  }

  public void addDependency(EnabledDependency dep) { dependencies.add(dep); }
  public void addQuickSettings(String... keys) { quickSettings.addAll(Arrays.asList(keys)); }
  public void addDisplaySettings(String... keys) { displaySettings.addAll(Arrays.asList(keys)); }
  /**
   * Each call adds a separate list of keys to line up, so one key can appear in more than one
   * list.
   */
  public void rowAlign(String... keys) { rowAligns.add(Arrays.asList(keys)); }

  /** The descriptor of key, or null. */
  public SettingDescriptor findDescriptor(String key)
  {
    // The search runs in tab, group and row order, so if a key appears twice the earliest
    // descriptor wins. A key that is not found gives null.
    for(SettingTab t : tabs)
      for(SettingGroup g : t.getGroups())
        for(List<SettingDescriptor> row : g.getRows())
          for(SettingDescriptor d : row) if (d.getKey().equals(key)) return d;
    return null;
  }

  public List<SettingTab> getTabs() { return tabs; }
  public List<EnabledDependency> getDependencies() { return dependencies; }
  public List<String> getQuickSettings() { return quickSettings; }
  public List<String> getDisplaySettings() { return displaySettings; }
  public List<List<String>> getRowAligns() { return rowAligns; }
}
