package bo;

import com.melsanex.platform.sdk.common.DOMListener;
import com.melsanex.platform.sdk.common.DOMSnapshot;
import com.melsanex.platform.sdk.common.Instrument;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the platform's instrument (host code): prices and commission from the tick size,
 * point size and commission rate it is given, and the order book history that its feed hands in.
 */
public class InstrumentImpl implements Instrument
{
  private static final long DAY = 24*60*60*1000L;
  private final String symbol;
  private final double tickSize, pointSize, commissionRate;
  private final List<DOMSnapshot> domHistory = new ArrayList<>();
  private final List<DOMListener> listeners = new ArrayList<>();
  /** The regular session as milliseconds of the (UTC) day; the whole day until one is given. */
  private long sessionOpen = 0, sessionClose = DAY;

  public InstrumentImpl(String symbol, double tickSize, double pointSize, double commissionRate)
  {
    this.symbol = symbol;
    this.tickSize = tickSize;
    this.pointSize = pointSize;
    this.commissionRate = commissionRate;
  }

  public String getSymbol() { return symbol; }
  public double getTickSize() { return tickSize; }
  public double getPointSize() { return pointSize; }
  public float round(float price) { return (float)(Math.round(price/tickSize)*tickSize); }
  public double calcCommission(float quantity) { return Math.abs(quantity)*commissionRate; }

  public String format(float price)
  {
    int decimals = Math.max(0, BigDecimal.valueOf(tickSize).stripTrailingZeros().scale());
    return String.format("%." + decimals + "f", round(price));
  }

  public synchronized List<DOMSnapshot> getDOMHistory() { return new ArrayList<>(domHistory); }
  public synchronized DOMSnapshot getLatestDOMHistory() { return domHistory.isEmpty() ? null : domHistory.get(domHistory.size() - 1); }
  public synchronized void addListener(DOMListener l) { if (!listeners.contains(l)) listeners.add(l); }

  /** A new snapshot from the feed: it joins the history, then each listener is told. */
  public void onDOM(DOMSnapshot ss)
  {
    List<DOMListener> toTell;
    synchronized(this) {
      domHistory.add(ss);
      toTell = new ArrayList<>(listeners);
    }
    for(DOMListener l : toTell) l.onDOMChanged(ss);
  }

  /** Sets the regular session, as milliseconds of the UTC day; a close before the open runs past midnight. */
  public void setSession(long open, long close)
  {
    sessionOpen = open;
    sessionClose = close;
  }

  /** Outside the regular session only when rth is asked for. */
  public boolean isInsideTradingHours(long time, boolean rth)
  {
    if (!rth) return true;
    long t = Math.floorMod(time, DAY);
    return sessionOpen <= sessionClose ? t >= sessionOpen && t < sessionClose : t >= sessionOpen || t < sessionClose;
  }
}
