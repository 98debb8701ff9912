/*
 * Holds the vertical extent of one price level; update leaves a visible box alone and otherwise
 * starts its bottom at the previous visible box's top, so boxes leave no gaps.
 */
package com.melsanex.platform.premium_study.order_flow;

import bo.DrawContextImpl;
import com.melsanex.platform.sdk.common.DrawContext;

class LevelBox
{
  boolean visible = false;
  final float price;
  double topY, bottomY;

  LevelBox(float price)
  {
    this.price = price;
  }

  void update(DrawContext ctx, LevelBox last, double tickHeight, double halfTickHeight)
  {
    if (visible) return;
    topY = ((DrawContextImpl)ctx).translatePrice(price) - halfTickHeight;
    if (last != null && last.visible) bottomY = last.topY;
    else bottomY = topY + tickHeight;
  }
}
