package bo;

import com.melsanex.platform.sdk.common.DataSeries;
import com.melsanex.platform.sdk.common.Instrument;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the platform's bar series (host code): bars of one length, a new one opened when
 * data passes the last one's end, all of them visible.
 */
public class DataSeriesImpl implements DataSeries
{
  private final Instrument instrument;
  private final long barLength;
  private final List<Long> starts = new ArrayList<>();
  private long lastTime;

  public DataSeriesImpl(Instrument instrument, long barLength)
  {
    this.instrument = instrument;
    this.barLength = barLength;
  }

  /** Data at time: opens a new bar when it is past the last bar's end. */
  public void addData(long time)
  {
    if (starts.isEmpty() || time > getEndTime(size() - 1)) starts.add(Math.floorDiv(time, barLength)*barLength);
    lastTime = Math.max(lastTime, time);
  }

  /** The time of the latest data. */
  public long getLastTime() { return lastTime; }

  public int size() { return starts.size(); }
  public Instrument getInstrument() { return instrument; }
  public long getStartTime(int index) { return starts.get(index); }
  public long getEndTime(int index) { return starts.get(index) + barLength - 1; }
  public long getStartTime() { return starts.get(size() - 1); }
  public int getStartIndex() { return 0; }
  public int getEndIndex() { return size() - 1; }
}
