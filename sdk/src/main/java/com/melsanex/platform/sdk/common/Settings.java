/*
 * Answers a study's setting lookups by checking values set through set first and falling back to
 * the default from the descriptor found by key; typed getters cast whatever get returns.
 */
package com.melsanex.platform.sdk.common;

import com.melsanex.platform.sdk.common.desc.SettingDescriptor;
import com.melsanex.platform.sdk.common.desc.SettingsDescriptor;

import java.util.HashMap;
import java.util.Map;

/**
 * A study's setting values: each key answers with the value set, else its descriptor's default.
 */
public class Settings
{
  private final SettingsDescriptor sd;
  private final Map<String, Object> values = new HashMap<>();

  public Settings(SettingsDescriptor sd)
  {
    this.sd = sd;
  }

  /** Sets a value, as the settings dialog does. */
  public void set(String key, Object value) { values.put(key, value); }

  public Object get(String key)
  {
    // containsKey rather than a null check, so a key explicitly set to null returns null instead
    // of its default.
    if (values.containsKey(key)) return values.get(key);
    SettingDescriptor d = sd.findDescriptor(key);
    // A key with neither a set value nor a descriptor yields null.
    return d == null ? null : d.getDefaultValue();
  }

  /**
   * Throws NullPointerException when the key resolves to null and ClassCastException when the
   * value is not a Number.
   */
  public int getInt(String key) { return ((Number)get(key)).intValue(); }
  /**
   * Never throws: null and any non-Boolean value read as false.
   */
  public boolean is(String key) { return Boolean.TRUE.equals(get(key)); }
  public double getDouble(String key) { return ((Number)get(key)).doubleValue(); }

  public double getDouble(String key, double def)
  {
    Object v = get(key);
    // For example, a value stored as the string "5" is not a Number, so def is returned.
    return v instanceof Number ? ((Number)v).doubleValue() : def;
  }

  public PathInfo getPath(String key) { return (PathInfo)get(key); }
}
