package com.melsanex.platform.sdk.common;

/**
 * Button states. Unlike the other enums here, these have no labels or short codes.
 */
public enum Enums$BtnState
{
  PRESSED, HOVER, NORMAL;
}
