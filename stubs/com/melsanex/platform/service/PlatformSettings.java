package com.melsanex.platform.service;

/**
 * Stand-in for the platform's settings service (host code).
 */
public class PlatformSettings
{
  /** The ISO code of the platform currency: the system property platform.currency, else USD. */
  public static String getCurrency()
  {
    return System.getProperty("platform.currency", "USD");
  }
}
