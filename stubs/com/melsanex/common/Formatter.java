package com.melsanex.common;

import java.text.NumberFormat;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Currency;
import java.util.Locale;

/**
 * Stand-in for the maker's formatting helpers (outside code).
 */
public class Formatter
{
  private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);

  /** Milliseconds since 1/1/1970 as a UTC date and time. */
  public static String formatTime(long time)
  {
    return TIME.format(Instant.ofEpochMilli(time));
  }

  /** The value as an amount of the currency with the given ISO code. */
  public static String formatNumber(double value, String currency)
  {
    NumberFormat nf = NumberFormat.getCurrencyInstance(Locale.US);
    nf.setCurrency(Currency.getInstance(currency));
    return nf.format(value);
  }
}
