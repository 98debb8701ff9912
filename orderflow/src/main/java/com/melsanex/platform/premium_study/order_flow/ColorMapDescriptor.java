/*
 * Declares the colour-map setting type by passing only key, label and ColorMap default to
 * SettingDescriptor; no parsing or checking is added here.
 */
package com.melsanex.platform.premium_study.order_flow;

import com.melsanex.platform.databean.ColorMap;
import com.melsanex.platform.sdk.common.desc.SettingDescriptor;

/**
 * A colour map setting: the gradient's colour stops. Its default is a ColorMap; a saved value may
 * also be the map's JSON.
 */
class ColorMapDescriptor extends SettingDescriptor
{
  ColorMapDescriptor(String key, String label, ColorMap defaultValue)
  {
    super(key, label, defaultValue);
  }
}
