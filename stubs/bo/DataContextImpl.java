package bo;

import com.melsanex.platform.sdk.common.DataContext;
import com.melsanex.platform.sdk.common.DataSeries;
import com.melsanex.platform.sdk.common.Instrument;

/**
 * Stand-in for the platform's data context (host code): one series, its instrument, and the time
 * of its latest data as the current time.
 */
public class DataContextImpl implements DataContext
{
  private final DataSeriesImpl series;
  private final boolean rth;

  public DataContextImpl(DataSeriesImpl series, boolean rth)
  {
    this.series = series;
    this.rth = rth;
  }

  public Instrument getInstrument() { return series.getInstrument(); }
  public DataSeries getDataSeries() { return series; }
  public long getCurrentTime() { return series.getLastTime(); }
  public boolean isRTH() { return rth; }
}
