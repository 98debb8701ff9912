package com.melsanex.platform.premium_study.order_flow;

import bo.DrawContextImpl;
import com.melsanex.platform.sdk.common.DrawContext;

class LevelBox
{
  boolean visible = false;
  final float price;
  double yPos, xPos;

  LevelBox(float price)
  {
    this.price = price;
  }

  /**
   * Positions are computed at most once per layout pass: layout clears visible, and a visible box
   * keeps its coordinates. ctx must be a DrawContextImpl.
   */
  void update(DrawContext ctx, LevelBox last, double halfK, double boxHeight)
  {
    if (visible) return;
    yPos = ((DrawContextImpl)ctx).translatePrice(price) - boxHeight;
    if (last != null && last.visible) xPos = last.yPos;
    else xPos = yPos + halfK;
  }
}
