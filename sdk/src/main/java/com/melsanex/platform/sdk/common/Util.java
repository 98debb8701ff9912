/*
 * Provides null-tolerant equality and emptiness checks, array-to-list copying and label lookup
 * from resource bundles.
 */
package com.melsanex.platform.sdk.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Small helpers shared by the SDK and studies.
 */
public class Util
{
  /** The SDK's own labels. */
  public static final Strings strings = new Strings("com.melsanex.platform.sdk.nls.strings");

  /** True when both are null or they are equal. */
  public static boolean compare(Object o1, Object o2)
  {
    return o1 == null ? o2 == null : o1.equals(o2);
  }

  /** True when value equals one of values. */
  public static boolean in(Object value, Object... values)
  {
    for(Object v : values) {
      // Uses compare, so a null value matches a null entry.
      if (compare(value, v)) return true;
    }
    return false;
  }

  /** A new list of the array's elements, nulls kept. */
  public static List list(Object[] array)
  {
    // The copy is a resizable ArrayList, unlike the fixed-size view from Arrays.asList.
    return new ArrayList(Arrays.asList(array));
  }

  /** True for null, an empty string or an empty collection. */
  public static boolean isEmpty(Object o)
  {
    if (o == null) return true;
    if (o instanceof String) return ((String)o).isEmpty();
    if (o instanceof Collection) return ((Collection)o).isEmpty();
    // Any other type, arrays and maps included, counts as non-empty.
    return false;
  }

  /**
   * Labels from a resource bundle. A key the bundle lacks is its own label.
   */
  public static class Strings
  {
    private final ResourceBundle bundle;

    public Strings(String bundleName)
    {
      // Loads with the default locale; a missing bundle throws MissingResourceException, and for
      // the static strings field that makes Util's class initialization fail.
      bundle = ResourceBundle.getBundle(bundleName);
    }

    public String get(String key)
    {
      try {
        // A missing key returns the key itself instead of throwing.
        return bundle.getString(key);
      }
      catch (MissingResourceException e) { return key; }
    }
  }
}
