/*
 * Builds short VolumeProfiles from tick triples and checks that SummaryProfile merges only those
 * inside its range, with rows, totals, prices, deltas and POC. It then checks TPO slot letters,
 * the one-cell-per-slot rule and the open, close and out-of-session flags.
 */
package com.melsanex.platform.sdk.profile;

import static org.junit.jupiter.api.Assertions.assertEquals;

import bo.InstrumentImpl;
import com.melsanex.platform.sdk.common.Tick;

import java.util.List;

import org.junit.jupiter.api.Test;

class ProfileTest
{
  private final InstrumentImpl es = new InstrumentImpl("ES", 0.25, 0.25, 0);

  private VolumeProfile bar(long start, Object... ticks)
  {
    VolumeProfile p = new VolumeProfile(start, start + 60, es, 1);
    // Ticks come in threes: price, volume and an ask flag. Every tick carries the profile's start
    // time.
    for(int i = 0; i < ticks.length; i += 3)
      p.onTick(new Tick(start, (Float)ticks[i], (Float)ticks[i + 1], (Boolean)ticks[i + 2]));
    return p;
  }

  @Test
  void summaryMergesTheProfilesInsideItsRange()
  {
    VolumeProfile before = bar(0, 90f, 100f, true);
    VolumeProfile b1 = bar(60, 100f, 5f, true, 100.25f, 3f, false, 99.75f, 1f, false);
    VolumeProfile b2 = bar(120, 100.25f, 4f, false, 100f, 2f, true);
    VolumeProfile after = bar(180, 110f, 100f, true);
    SummaryProfile s = new SummaryProfile(60, 180, es, 1);
    // before starts at 0, and after starts at 180, the summary's end. Their prices, 90 and 110,
    // are missing from the three rows, so both are left out.
    s.populate(List.of(before, b1, b2, after));

    List<VolumeRow> rows = s.getRows();
    assertEquals(3, rows.size());
    assertEquals(99.75f, rows.get(0).getStartPrice());
    // Row 100 sums b1's 5 and b2's 2, both at the ask. Row 100.25 sums 3 and 4, both at the bid.
    // The total is 1 + 7 + 7 = 15.
    assertEquals(7.0, rows.get(1).getVolume());
    assertEquals(7.0, rows.get(1).getAskVolume());
    assertEquals(7.0, rows.get(2).getBidVolume());
    // Rows 100 and 100.25 tie at 7 and 100 wins, which matches updatePOC's strict >, keeping the
    // lower of two tied rows.
    assertEquals(100f, s.getPOC().getStartPrice());
    assertEquals(15.0, s.getTotalVolume());
    assertEquals(100f, s.getOpenPrice());
    assertEquals(100.25f, s.getHighPrice());
    assertEquals(99.75f, s.getLowPrice());
    assertEquals(100f, s.getLastPrice());
    // b1's delta peaks at 5 after its first tick, and b2's drops to -4 after its first. Carried on
    // from b1's final delta of 1, b2 would only reach -3, so the expected extremes come from each
    // profile on its own.
    assertEquals(5.0, s.getMaxDelta());
    assertEquals(-4.0, s.getMinDelta());
  }

  @Test
  void tpoCellsAreLetteredAndFlaggedByInterval()
  {
    // The regular session runs from 1000 to 3000 ms of the day, with 3000 itself excluded.
    es.setSession(1000, 3000);
    TPOProfile tpo = new TPOProfile(1000, 100000, es, 1, 1000);
    tpo.onTick(new Tick(1500, 100f, 1, true));
    tpo.onTick(new Tick(1900, 100f, 1, true));
    // With start 1000 and interval 1000, both 1500 and 1900 fall in slot 0 (A), so the 1900 tick
    // adds nothing. 3999 falls in slot 2 (C), which starts at 3000. The 3000 tick then opens the C
    // cell of a new row at 100.25.
    tpo.onTick(new Tick(3999, 100f, 1, false));
    tpo.onTick(new Tick(3000, 100.25f, 1, false));
    List<TPORow> rows = tpo.getRows();
    List<TPOCell> cells = rows.get(0).getCells();
    assertEquals(2, cells.size());
    assertEquals(0, cells.get(0).getCellIndex());
    assertEquals("A", cells.get(0).getLetter());
    assertEquals(2, cells.get(1).getCellIndex());
    assertEquals("C", cells.get(1).getLetter());
    assertEquals(3000, cells.get(1).getStartTime());
    // The A cell starts at 1000, inside the session, and is the row's open. The C cell starts at
    // 3000, the excluded close, so it is out of session, and as the last cell added it is the
    // row's close.
    assertEquals(List.of(true, false, false), flags(cells.get(0)));
    assertEquals(List.of(false, true, true), flags(cells.get(1)));
    assertEquals("C", rows.get(1).getCells().get(0).getLetter());
  }

  private static List<Boolean> flags(TPOCell c)
  {
    return List.of(c.isOpen(), c.isClose(), c.isETH());
  }
}
