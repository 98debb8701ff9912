/*
 * Feeds fills through Execution and BarContext and checks each fill's type, resulting position,
 * PnL and pips. The instrument has a 0.25 tick and a commission rate of 2 per unit, and BarContext
 * values a point at 50.
 */
package com.melsanex.platform.sdk.order_mgmt;

import static org.junit.jupiter.api.Assertions.assertEquals;

import bo.BarContext;
import bo.InstrumentImpl;
import bo.OrderImpl;
import com.melsanex.platform.sdk.common.Enums.ExecutionType;

import org.junit.jupiter.api.Test;

class ExecutionTest
{
  private final InstrumentImpl es = new InstrumentImpl("ES", 0.25, 0.25, 2.0);
  private final BarContext ctx = new BarContext(50);

  private Execution fill(boolean buy, float qty, float price)
  {
    Execution e = new Execution(ctx, new OrderImpl("A1", "O", es, 0, buy, qty, price), true);
    // apply runs after the Execution is built, so each new fill is built against the position that
    // the earlier fills left.
    ctx.apply(e);
    return e;
  }

  private void check(Execution e, ExecutionType type, float position, double pnl, float pips)
  {
    assertEquals(type, e.getType());
    assertEquals(position, e.getPositionAsFloat());
    assertEquals(pnl, e.getPnl(), 1e-6);
    assertEquals(pips, e.getPips(), 1e-6);
  }

  @Test
  void entryExitAndReversalOfALong()
  {
    check(fill(true, 2, 100f), ExecutionType.ENTRY, 2, 0, 0);
    check(fill(true, 1, 100.75f), ExecutionType.ENTRY, 3, 0, 0);
    Execution exit = fill(false, 1, 101f);
    // The entry average is (2 × 100 + 1 × 100.75) / 3 = 100.25. Selling 1 at 101 gives 0.75 × 1 ×
    // 50 = 37.5, and 0.75 / 0.25 = 3 pips.
    check(exit, ExecutionType.EXIT, 2, 37.5, 3);
    assertEquals(100.25f, exit.getEntryPrice());
    // The commission is 1 unit × 2.0.
    assertEquals(2.0, exit.getCommission(), 1e-9);
    // Selling 4 from a long of 2 closes the 2 and opens a short of 2. That gives (100.5 - 100.25)
    // × 2 × 50 = 25, which is 1 pip.
    check(fill(false, 4, 100.5f), ExecutionType.SAR, -2, 25, 1);
  }

  @Test
  void buyingBackAShortCountsAFallingPriceAsAGain()
  {
    check(fill(false, 3, 100f), ExecutionType.ENTRY, -3, 0, 0);
    check(fill(false, 1, 100f), ExecutionType.ENTRY, -4, 0, 0);
    // A short of 4 at 100 bought back at 99.5 gains 0.5 × 4 × 50 = 100, which is 0.5 / 0.25 = 2
    // pips.
    check(fill(true, 4, 99.5f), ExecutionType.EXIT, 0, 100, 2);
  }
}
