package com.melsanex.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the maker's common helpers (outside code).
 */
public class CommonUtil
{
  /** A new unique id on each call. */
  public static String createId()
  {
    return UUID.randomUUID().toString();
  }

  /** A new modifiable list of the values. */
  @SafeVarargs
  public static <T> List<T> toList(T... values)
  {
    return new ArrayList<>(Arrays.asList(values));
  }
}
