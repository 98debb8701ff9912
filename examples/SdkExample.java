/*
 * Reads the tick CSV into Tick objects, sorts them by time, and hands each tick both to the
 * fixed-length bar that holds it and to one TPO profile spanning all the bars. It then prints each
 * bar, builds a summary profile from the bars, and prints each summary price row with the TPO
 * letters at the same price. Each fill given after the bar length becomes an order and an
 * Execution against a BarContext that knows every bar's range. Any input error goes through fail,
 * which prints the message and exits with status 2.
 */
import bo.BarContext;
import bo.InstrumentImpl;
import bo.OrderImpl;
import com.melsanex.platform.sdk.common.Tick;
import com.melsanex.platform.sdk.order_mgmt.Execution;
import com.melsanex.platform.sdk.profile.SummaryProfile;
import com.melsanex.platform.sdk.profile.TPOCell;
import com.melsanex.platform.sdk.profile.TPOProfile;
import com.melsanex.platform.sdk.profile.TPORow;
import com.melsanex.platform.sdk.profile.VolumeProfile;
import com.melsanex.platform.sdk.profile.VolumeRow;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

/**
 * Uses the SDK as a library: volume and TPO profiles of a tick file, and the executions of a list
 * of fills. Usage: SdkExample TICKS.csv BAR_SECONDS [BUY|SELL:QTY@PRICE ...]
 * Each CSV line is time (ISO-8601 or epoch milliseconds), price, volume, side (A at the ask, B at
 * the bid). The instrument has a tick size of 0.25, a point worth 50 and a commission of 2 a unit.
 */
public class SdkExample
{
  public static void main(String[] args) throws Exception
  {
    if (args.length < 2) fail("usage: SdkExample TICKS.csv BAR_SECONDS [BUY|SELL:QTY@PRICE ...]");
    InstrumentImpl instr = new InstrumentImpl("ES", 0.25, 0.25, 2.0);
    // longValue cuts the seconds before they become milliseconds, so 1.5 gives 1000 and 0.5 gives
    // 0, which the next check rejects.
    long barLen = number(args[1], "bar length in seconds").longValue()*1000L;
    if (barLen <= 0) fail("the bar length must be positive");
    List<Tick> ticks = new ArrayList<>();
    List<String> lines = Files.readAllLines(Path.of(args[0]));
    for(int n = 0; n < lines.size(); n++) {
      String line = lines.get(n).trim();
      // Blank lines, lines starting with # and any header starting with "time" in any letter case
      // are skipped.
      if (line.isEmpty() || line.startsWith("#") || line.toLowerCase().startsWith("time")) continue;
      String[] f = line.split(",");
      // Error prefix with the 1-based line number of the file.
      String at = args[0] + " line " + (n + 1) + ": ";
      if (f.length != 4) fail(at + "expected time,price,volume,side but got '" + line + "'");
      String side = f[3].trim().toUpperCase();
      if (!side.equals("A") && !side.equals("B")) fail(at + "side must be A or B, not '" + f[3].trim() + "'");
      // The last Tick argument is true for an A (ask) tick and false for B.
      ticks.add(new Tick(time(f[0].trim(), at), number(f[1], at + "price").floatValue(), number(f[2], at + "volume").floatValue(), side.equals("A")));
    }
    if (ticks.isEmpty()) fail(args[0] + ": no ticks");
    // The bar loop below only compares each tick's bar start with the last bar's, so unsorted
    // ticks would open the same bar period more than once.
    ticks.sort((a, b) -> Long.compare(a.getTime(), b.getTime()));

    // start rounds the first tick down to a bar boundary, and end is one bar past the last tick's
    // boundary: with 60 s bars and ticks at 90000 and 150000 ms this gives 60000 and 180000.
    long start = ticks.get(0).getTime() / barLen * barLen, end = (ticks.get(ticks.size() - 1).getTime() / barLen + 1) * barLen;
    List<VolumeProfile> bars = new ArrayList<>();
    TPOProfile tpo = new TPOProfile(start, end, instr, 1, barLen);
    for(Tick t : ticks) {
      long barStart = t.getTime() / barLen * barLen;
      // A bar is opened only for a period that has ticks, so gaps leave no empty bars and bar
      // indices count filled periods only.
      if (bars.isEmpty() || bars.get(bars.size() - 1).getStartTime() != barStart) bars.add(new VolumeProfile(barStart, barStart + barLen, instr, 1));
      bars.get(bars.size() - 1).onTick(t);
      tpo.onTick(t);
    }
    BarContext ctx = new BarContext(50);
    for(int i = 0; i < bars.size(); i++) {
      VolumeProfile p = bars.get(i);
      // The POC is computed here, before getPOC is read in the printf.
      p.updatePOC();
      // Each bar's high and low reach the BarContext under its index before any Execution is built
      // on the context.
      ctx.setBar(i, p.getHighPrice(), p.getLowPrice());
      System.out.printf("Bar %d %s O %s H %s L %s C %s vol %.0f delta %.0f (max %.0f, min %.0f) POC %s%n", i, Instant.ofEpochMilli(p.getStartTime()),
          instr.format(p.getOpenPrice()), instr.format(p.getHighPrice()), instr.format(p.getLowPrice()), instr.format(p.getLastPrice()),
          p.getTotalVolume(), p.getDelta(), p.getMaxDelta(), p.getMinDelta(), instr.format(p.getPOC().getStartPrice()));
    }

    SummaryProfile summary = new SummaryProfile(start, end, instr, 1);
    // The summary is filled from the finished bars, not from the ticks.
    summary.populate(bars);
    System.out.printf("%nSummary: high %s low %s mid %s vol %.0f ask %.0f bid %.0f POC %s%n", instr.format(summary.getHighPrice()), instr.format(summary.getLowPrice()),
        instr.format(summary.getMidPrice()), summary.getTotalVolume(), summary.getTotalAskVolume(), summary.getTotalBidVolume(), instr.format(summary.getPOC().getStartPrice()));
    List<TPORow> tpoRows = tpo.getRows();
    for(VolumeRow r : summary.getRows()) {
      StringBuilder letters = new StringBuilder();
      // TPO rows are matched by exact start price, so a TPO price with no summary row is never
      // printed.
      for(TPORow tr : tpoRows) if (tr.getStartPrice() == r.getStartPrice()) for(TPOCell c : tr.getCells()) letters.append(c.getLetter());
      System.out.printf("  %s  vol %6.0f  ask %6.0f  bid %6.0f  TPO %s%n", instr.format(r.getStartPrice()), r.getVolume(), r.getAskVolume(), r.getBidVolume(), letters);
    }

    if (args.length > 2) System.out.println();
    // Every fill is stamped with the time of the last tick.
    long fillTime = ticks.get(ticks.size() - 1).getTime();
    for(int i = 2; i < args.length; i++) {
      String[] f = args[i].split("[:@]");
      if (f.length != 3 || !(f[0].equalsIgnoreCase("BUY") || f[0].equalsIgnoreCase("SELL")))
        fail("fill '" + args[i] + "' should look like BUY:2@100.25 or SELL:1@101");
      // Order ids run O1, O2, ... because the fills start at argument index 2.
      OrderImpl order = new OrderImpl("SIM", "O" + (i - 1), instr, fillTime, f[0].equalsIgnoreCase("BUY"), number(f[1], "fill quantity").floatValue(),
          number(f[2], "fill price").floatValue());
      // The Execution is built before ctx.apply takes it, and the fills are handled in
      // command-line order.
      Execution e = new Execution(ctx, order, true);
      ctx.apply(e);
      System.out.printf("%s%n  type %s position %.0f entry %s pnl %.2f pips %.1f commission %.2f%n", e, e.getType(), e.getPositionAsFloat(),
          instr.format(e.getEntryPrice()), e.getPnl(), e.getPips(), e.getCommission());
    }
  }

  private static long time(String s, String at)
  {
    // fail calls System.exit, so the return after it is never reached.
    try {
      // An all-digit string is epoch milliseconds; anything else must be a string that
      // Instant.parse accepts.
      return s.matches("\\d+") ? Long.parseLong(s) : Instant.parse(s).toEpochMilli();
    }
    catch (Exception e) { fail(at + "'" + s + "' is not an ISO-8601 time or epoch milliseconds"); return 0; }
  }

  private static Double number(String s, String what)
  {
    try {
      return Double.valueOf(s.trim());
    }
    catch (NumberFormatException e) { fail(what + ": '" + s.trim() + "' is not a number"); return null; }
  }

  private static void fail(String msg)
  {
    System.err.println(msg);
    // Status 2 is used for every input error.
    System.exit(2);
  }
}
