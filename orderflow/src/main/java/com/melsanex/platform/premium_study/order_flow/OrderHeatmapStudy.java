/*
 * Builds a heatmap of order book depth with one SnapshotColumn per bar. On the first
 * calculateValues for a data context it backfills columns from the instrument's DOM history, then
 * registers a DOM listener that updates the current bar's column or appends a new one. columns and
 * snapshotsByTime always change together under lock, which HeatmapFigure also holds while drawing.
 * onSettingsUpdated turns the color map into a 200-step gradient, and quantize maps an order size
 * to an index into it.
 */
package com.melsanex.platform.premium_study.order_flow;

import com.melsanex.common.CommonUtil;
import com.melsanex.common.ui.UIUtil;
import com.melsanex.platform.databean.ColorMap;
import com.melsanex.platform.sdk.common.DOMListener;
import com.melsanex.platform.sdk.common.DOMSnapshot;
import com.melsanex.platform.sdk.common.DataContext;
import com.melsanex.platform.sdk.common.DataSeries;
import com.melsanex.platform.sdk.common.Defaults;
import com.melsanex.platform.sdk.common.Enums;
import com.melsanex.platform.sdk.common.Instrument;
import com.melsanex.platform.sdk.common.PathInfo;
import com.melsanex.platform.sdk.common.Settings;
import com.melsanex.platform.sdk.common.Util;
import com.melsanex.platform.sdk.common.X11Colors;
import com.melsanex.platform.sdk.common.desc.BooleanDescriptor;
import com.melsanex.platform.sdk.common.desc.EnabledDependency;
import com.melsanex.platform.sdk.common.desc.IntegerDescriptor;
import com.melsanex.platform.sdk.common.desc.PathDescriptor;
import com.melsanex.platform.sdk.common.desc.PercentSliderDescriptor;
import com.melsanex.platform.sdk.common.desc.SettingDescriptor;
import com.melsanex.platform.sdk.common.desc.SettingGroup;
import com.melsanex.platform.sdk.common.desc.SettingTab;
import com.melsanex.platform.sdk.common.desc.SettingsDescriptor;
import com.melsanex.platform.sdk.common.desc.SliderDescriptor;
import com.melsanex.platform.sdk.study.Study;
import com.melsanex.platform.sdk.study.StudyHeader;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@StudyHeader(
  namespace = "com.melsanex",
  id = "ORDER_HEATMAP",
  rb = "com.melsanex.platform.study.nls.strings",
  name = "TITLE_ORDER_HEATMAP",
  label = "LBL_ORDER_HEATMAP",
  desc = "DESC_ORDER_HEATMAP",
  menu = "MENU_VOLUME",
  overlay = true,
  studyOverlay = false,
  supportsBarUpdates = false,
  underlayByDefault = true
)
public class OrderHeatmapStudy extends Study
{
  /**
   * Setting keys shared by the descriptors in initialize and the reads in onSettingsUpdated.
   */
  final static String MAX_LEVELS_KEY = "maxLevels", SHOW_ALL_KEY = "showAll", MIN_DEPTH_QTY_KEY = "mdQty", MIN_DEPTH_ENABLED_KEY = "mdEnabled", MAX_HISTORY_KEY = "maxHistory",
      MAX_HISTORY_ENABLED_KEY = "maxEnabled", EXTEND_KEY = "extend", LINES_KEY = "lines", COLOR_MAP_KEY = "colorMap", CONTRAST_KEY = "contrast", OPACITY_KEY = "opacity",
      SCALE_VISIBLE_KEY = "scaleVisible", MIN_SIZE_KEY = "minSize", MIN_SIZE_ENABLED_KEY = "minSizeEnabled", MAX_SIZE_KEY = "maxSize", MAX_SIZE_ENABLED_KEY = "maxSizeEnabled",
      MAX_FILTER_KEY = "maxFilter";

  private DataContext dataContext;
  /**
   * Finds the column for a bar start time; kept in step with columns so the DOM listener can look
   * up the current bar in one step.
   */
  private Map<Long, SnapshotColumn> snapshotsByTime = new HashMap<>();
  /**
   * Ordered oldest first: the backfill is reversed before use and addColumn appends, so the newest
   * column is at the end and trimming removes index 0.
   */
  List<SnapshotColumn> columns = new ArrayList<>();
  private DOMSnapshot lastDomSnapshot = null;
  /**
   * A unique id string used only as the monitor for columns and snapshotsByTime.
   */
  String lock = CommonUtil.createId();

  Map<Float, LevelBox> levelBoxes = new HashMap<>();
  /**
   * Written by HeatmapFigure.layout on each layout pass and read when columns are drawn.
   */
  double tickHeight, halfTickHeight, barWidth, startX, maxY, minY;
  Color[] gradientColors;
  /**
   * Gradient index width, 1/(n-1); with 200 colors it is about 0.005025.
   */
  private float colorStep;
  int maxLevels, minDepthQty, alpha;
  private int maxHistory, minSize, maxSize;
  double maxFilter;
  private double contrast;
  int smoothRadius;
  boolean showAll, minDepthEnabled, extendForward, scaleVisibleOnly, maxSizeEnabled;
  private boolean minSizeEnabled;
  PathInfo linePath;

  private HeatmapFigure heatmapFigure = new HeatmapFigure(this);

  @Override
  public void initialize(Defaults defaults)
  {
    SettingsDescriptor sd = createSD();
    SettingTab tab = sd.addTab(get("TAB_GENERAL"));
    SettingGroup group = tab.addGroup("", new SettingDescriptor[] { new IntegerDescriptor(MAX_LEVELS_KEY, get("LBL_MAX_LEVELS"), 50, 1, 9999, 1),
        new BooleanDescriptor(SHOW_ALL_KEY, get("LBL_SHOW_ALL"), false, false), new IntegerDescriptor(MIN_DEPTH_QTY_KEY, get("LBL_MIN_DEPTH_QTY"), 50, 1, 99999, 1),
        new BooleanDescriptor(MIN_DEPTH_ENABLED_KEY, get("LBL_ENABLED"), false, false), new IntegerDescriptor(MAX_HISTORY_KEY, get("LBL_MAX_HISTORY"), 1000, 1, 99999, 1),
        new BooleanDescriptor(MAX_HISTORY_ENABLED_KEY, get("LBL_ENABLED"), true, false),
        new ColorMapDescriptor(COLOR_MAP_KEY, get("LBL_COLOR_MAP"), new ColorMap(X11Colors.BLACK, X11Colors.BLUE, X11Colors.WHITE, X11Colors.YELLOW, X11Colors.RED)),
        new SliderDescriptor("smoothRadius", get("LBL_SMOOTHING"), 0, 0, 20), new PercentSliderDescriptor(OPACITY_KEY, get("LBL_OPACITY"), 1D, () -> Enums.Icon.OPACITY.get()),
        new PercentSliderDescriptor(CONTRAST_KEY, get("LBL_MIN_ORDER_FILTER"), 0.5D, () -> Enums.Icon.CONTRAST.get()), });
    group.addRow(new IntegerDescriptor(MIN_SIZE_KEY, get("LBL_MIN_ORDER_SIZE"), 50, 1, 9999999, 1), new BooleanDescriptor(MIN_SIZE_ENABLED_KEY, get("LBL_ENABLED"), false, false));
    group.addRow(new PercentSliderDescriptor(MAX_FILTER_KEY, get("LBL_MAX_ORDER_FILTER"), 0.7, 0.8));
    group.addRow(new IntegerDescriptor(MAX_SIZE_KEY, get("LBL_MAX_ORDER_SIZE"), 1000, 1, 9999999, 1), new BooleanDescriptor(MAX_SIZE_ENABLED_KEY, get("LBL_ENABLED"), false, false));
    group.addRow(
        new PathDescriptor(LINES_KEY, get("LBL_LINES"), defaults.getLineColor(), 1.0F, null, false, false, true));
    group.addRow(new BooleanDescriptor(SCALE_VISIBLE_KEY, get("LBL_SCALE_VISIBLE_ONLY"), false, false));
    group.addRow(new BooleanDescriptor(EXTEND_KEY, get("LBL_EXTEND_LATEST_FORWARD"), true, false));
    // The dependencies flagged false tie a field to the opposite state of its switch: max levels
    // to show all, contrast to the min size switch and max filter to the max size switch. This
    // matches quantize, which applies contrast only while min size is off.
    sd.addDependency(new EnabledDependency(false, SHOW_ALL_KEY, new String[] { MAX_LEVELS_KEY }));
    sd.addDependency(new EnabledDependency(MAX_HISTORY_ENABLED_KEY, new String[] { MAX_HISTORY_KEY }));
    sd.addDependency(new EnabledDependency(MIN_DEPTH_ENABLED_KEY, new String[] { MIN_DEPTH_QTY_KEY }));
    sd.addDependency(new EnabledDependency(MIN_SIZE_ENABLED_KEY, new String[] { MIN_SIZE_KEY }));
    sd.addDependency(new EnabledDependency(false, MIN_SIZE_ENABLED_KEY, new String[] { CONTRAST_KEY }));
    sd.addDependency(new EnabledDependency(MAX_SIZE_ENABLED_KEY, new String[] { MAX_SIZE_KEY }));
    sd.addDependency(new EnabledDependency(false, MAX_SIZE_ENABLED_KEY, new String[] { MAX_FILTER_KEY }));
    sd.addQuickSettings(MAX_LEVELS_KEY, SHOW_ALL_KEY, COLOR_MAP_KEY, "smoothRadius", OPACITY_KEY, CONTRAST_KEY, MIN_SIZE_KEY, MIN_SIZE_ENABLED_KEY, MAX_FILTER_KEY, MAX_SIZE_KEY,
        MAX_SIZE_ENABLED_KEY, LINES_KEY, SCALE_VISIBLE_KEY, EXTEND_KEY);
    sd.addDisplaySettings(MAX_HISTORY_KEY, "smoothRadius", OPACITY_KEY, LINES_KEY, SCALE_VISIBLE_KEY, EXTEND_KEY);
    sd.rowAlign(MAX_LEVELS_KEY, SHOW_ALL_KEY);
    sd.rowAlign(MIN_SIZE_KEY, MIN_SIZE_ENABLED_KEY);
    sd.rowAlign(MAX_SIZE_KEY, MAX_SIZE_ENABLED_KEY);

    createRD();
  }

  @Override
  public void onSettingsUpdated(DataContext ctx)
  {
    Settings s = getSettings();
    maxLevels = s.getInt(MAX_LEVELS_KEY);
    showAll = s.is(SHOW_ALL_KEY);
    minDepthQty = s.getInt(MIN_DEPTH_QTY_KEY);
    minSize = s.getInt(MIN_SIZE_KEY);
    minSizeEnabled = s.is(MIN_SIZE_ENABLED_KEY);
    maxSize = s.getInt(MAX_SIZE_KEY);
    maxSizeEnabled = s.is(MAX_SIZE_ENABLED_KEY);
    maxFilter = s.getDouble(MAX_FILTER_KEY);
    contrast = s.getDouble(CONTRAST_KEY);
    minDepthEnabled = s.is(MIN_DEPTH_ENABLED_KEY);
    // With the history limit switched off, columns are still capped at 5000.
    maxHistory = s.is(MAX_HISTORY_ENABLED_KEY) ? s.getInt(MAX_HISTORY_KEY) : 5000;
    scaleVisibleOnly = s.is(SCALE_VISIBLE_KEY);
    smoothRadius = s.getInt("smoothRadius");

    extendForward = s.is(EXTEND_KEY);
    linePath = s.getPath(LINES_KEY);

    // Same colors as the descriptor default; the stored value may be a ColorMap or its JSON text,
    // and a parse failure keeps the default.
    List<Color> colors = CommonUtil.toList(X11Colors.BLACK, X11Colors.BLUE, X11Colors.WHITE, X11Colors.YELLOW, X11Colors.RED);
    Object oldCm = s.get(COLOR_MAP_KEY);
    if (oldCm instanceof ColorMap)
      colors = ((ColorMap)oldCm).getAWTColors();
    else if (!Util.isEmpty(oldCm))
    {
      try {
        colors = new ColorMap(new JSONObject(oldCm.toString())).getAWTColors();
      }
      catch (Exception e) { e.printStackTrace(); }
    }
    // Opacity fraction scaled to alpha 0 to 255, so 1.0 gives 255 and 0.5 gives 127.
    alpha = (int)(s.getDouble(OPACITY_KEY, 1.0)*255.0);
    int gradSteps = 200;
    double step = 1.0/(colors.size() - 1.0);
    List<Color> gradColors = new ArrayList<>();
    for(int i = 0; i < gradSteps; i++) {
      double pos = (double)i/gradSteps;
      // Example with 5 colors (step 0.25): i = 60 gives pos 0.3, pos/step 1.2, lo 1 and hi 2, so
      // lPos 0.2 blends 20% from blue toward white. i = 50 lands exactly on blue. pos stays below
      // 1, so hi never passes the last index.
      int lo = (int)Math.floor(pos / step), hi = (int)Math.ceil(pos / step);
      if (lo == hi)
      {
        Color c1 = colors.get(lo);
        gradColors.add(UIUtil.c(c1.getRed(), c1.getGreen(), c1.getBlue(), alpha));
      }
      else
      {
        Color c1 = colors.get(lo), c2 = colors.get(hi);
        double lPos = (pos - lo*step)/step;
        int red = c1.getRed() + (int)(lPos*(c2.getRed() - c1.getRed())),
            grn = c1.getGreen() + (int)(lPos*(c2.getGreen() - c1.getGreen())),
            blu = c1.getBlue() + (int)(lPos*(c2.getBlue() - c1.getBlue()));
        gradColors.add(UIUtil.c(red, grn, blu, alpha));
      }
    }
    gradientColors = gradColors.toArray(new Color[0]);
    // 200 gradient entries give valid quantize results from 0 to 199.
    colorStep = 1.0F/(gradientColors.length - 1.0F);
  }

  @Override
  public void clearState()
  {
    // Clearing dataContext makes the next calculateValues rebuild the columns from DOM history,
    // and the listener ignores events until then.
    super.clearState();
    dataContext = null;
    synchronized(lock)
    {
      columns.clear();
      snapshotsByTime.clear();
    }
  }

  @Override
  protected void calculateValues(DataContext ctx)
  {
    Instrument instr = ctx.getInstrument();
    DataSeries data = ctx.getDataSeries();
    // The figure is added on every call, before any early return, so the chart has it even while
    // there is no data.
    addFigure(heatmapFigure);

    if (data.size() == 0) return;
    // Backfill runs once per data context; later updates arrive through domListener.
    if (dataContext == null)
    {
      try
      {
        List<DOMSnapshot> domHist = instr.getDOMHistory();
        if (Util.isEmpty(domHist)) return;
        long firstSnapshotTime = domHist.get(0).getTime();
        List<SnapshotColumn> tmpColumns = new ArrayList<>();
        // Walks bars from newest to oldest and stops at the first bar that ends before the oldest
        // stored snapshot.
        for(int i = data.size() - 1; i >= 0; i--)
        {
          long time = data.getStartTime(i);
          long endTime = data.getEndTime(i);
          if (endTime < firstSnapshotTime) break;
          DOMSnapshot ss = null;
          // Removes snapshots later than this bar's end from the history list, so each older bar
          // starts scanning at its own end. The latest remaining snapshot is used only if it is
          // not before the bar start. Example: a bar from 100 to 160 with snapshots at 90 and 150
          // takes 150; with only 90 left it gets no column.
          for(int idx = domHist.size() - 1; idx >= 0; idx--)
          {
            DOMSnapshot tss = domHist.get(idx);
            if (tss.getTime() > endTime) domHist.remove(idx);
            else
            {
              if (tss.getTime() >= time) ss = tss;
              break;
            }
          }
          if (ss != null)
          {
            tmpColumns.add(new SnapshotColumn(this, time, ss));
            // Backfill stops once the column count passes maxHistory.
            if (tmpColumns.size() > maxHistory) break;
          }
        }
        // Columns were gathered newest first and are reversed to the oldest-first order the rest
        // of the class expects.
        Collections.reverse(tmpColumns);
        Map<Long, SnapshotColumn> tmpMap = new HashMap<>();
        for(SnapshotColumn col: tmpColumns)
          tmpMap.put(col.startTime, col);
        // The new list and map are built outside the lock and swapped in together, so drawing
        // never sees them half built.
        synchronized(lock)
        {
          columns = tmpColumns;
          snapshotsByTime = tmpMap;
        }
      }
      finally
      {
        // Runs even when the history is empty and the try returns, so the listener is registered
        // and the backfill is not repeated; the redraw below is then skipped.
        dataContext = ctx;
        instr.addListener(domListener);
      }
      this.notifyRedraw();
    }
  }

  private void addColumn(long time, DOMSnapshot ds)
  {
    // Uses the same monitor the listener already holds, which Java allows because monitors are
    // reentrant.
    synchronized(lock)
    {
      SnapshotColumn col = new SnapshotColumn(this, time, ds);
      columns.add(col);
      snapshotsByTime.put(time, col);
      // Drops the oldest columns beyond maxHistory, removes them from the map and disposes them.
      while(columns.size() > maxHistory)
      {
        SnapshotColumn rem = columns.remove(0);
        snapshotsByTime.remove(rem.startTime);
        rem.dispose();
      }
    }
  }

  short quantize(float value, float hVal)
  {
    // Returns -1 to hide a level, otherwise an index into gradientColors. A size below minSize is
    // hidden when that filter is on. With maxSize on, the reference hVal is capped, so sizes at or
    // above maxSize saturate.
    if (minSizeEnabled && value < minSize) return -1;
    if (maxSizeEnabled && hVal > maxSize) hVal = maxSize;
    float pos = value/hVal;
    // Example with contrast 0.5 and hVal 100: value 30 gives pos 0.3 and is hidden; value 80 gives
    // 0.8/0.005025, about 159.2, which rounds to 159; value 150 is clamped to pos 1 and gives 199.
    if (!minSizeEnabled && pos < contrast) return -1;
    if (pos <= 0) return 0;
    if (pos > 1) pos = 1;
    return (short)Math.round(pos/colorStep);
  }

  /**
   * For each DOM event inside trading hours, takes the latest DOM snapshot and either updates the
   * column for the current bar's start time or adds one. An unchanged or null snapshot is ignored.
   */
  private DOMListener domListener = (dom) -> {
    DataContext ctx = dataContext;
    // Null before the backfill and after clearState, so events are dropped until calculateValues
    // sets it.
    if (ctx == null) return;
    DataSeries data = ctx.getDataSeries(); 
    Instrument instr = data.getInstrument();
    if (!instr.isInsideTradingHours(ctx.getCurrentTime(), ctx.isRTH()))  return;
    DOMSnapshot ds = instr.getLatestDOMHistory();
    if (ds == lastDomSnapshot || ds == null) return;
    lastDomSnapshot = ds;
    long startTime = data.getStartTime();
    synchronized(lock)
    {
      SnapshotColumn col = snapshotsByTime.get(startTime);
      
      if (col == null)
        addColumn(startTime, ds);
      else col.update(ds);
    }
  };
}
