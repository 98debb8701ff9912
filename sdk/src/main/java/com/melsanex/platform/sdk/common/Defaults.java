/*
 * Has one abstract method, so a lambda can supply it, as the heatmap example and tests do when
 * they call initialize.
 */
package com.melsanex.platform.sdk.common;

import java.awt.Color;

/**
 * The user's default colours for new studies. The platform implements this interface.
 */
public interface Defaults
{
  Color getLineColor();
}
