/*
 * The base class for studies. It keeps the settings descriptor and the settings made by createSD,
 * the figures to draw, a label bundle loaded on first use, and the host's redraw callback. A
 * subclass calls createSD from initialize, does its work in calculateValues (which calculate
 * forwards to), and adds figures with addFigure; the host reads getFigures and registers
 * setRedrawListener. The figure list is guarded by its own lock, and getFigures hands out a copy,
 * so the host can draw while a calculation adds figures.
 */
package com.melsanex.platform.sdk.study;

import com.melsanex.platform.sdk.common.DataContext;
import com.melsanex.platform.sdk.common.Defaults;
import com.melsanex.platform.sdk.common.Settings;
import com.melsanex.platform.sdk.common.Util;
import com.melsanex.platform.sdk.common.desc.SettingsDescriptor;
import com.melsanex.platform.sdk.draw.Figure;

import java.util.ArrayList;
import java.util.List;

/**
 * The base of every study. The platform creates the study, calls initialize once, sets the values
 * of its settings and calls onSettingsUpdated, then calculate whenever the data changes, and draws
 * the figures the study has added.
 */
public abstract class Study
{
  /**
   * This stays null until createSD runs, so a study that never calls createSD gives null from
   * getSettingsDescriptor and getSettings.
   */
  private SettingsDescriptor sd;
  private Settings settings;
  private final List<Figure> figures = new ArrayList<>();
  private Util.Strings strings;
  private Runnable redrawListener;

  /** Declares the study's settings, with createSD. */
  public void initialize(Defaults defaults) {}

  /** Reads the settings after the user changes them. */
  public void onSettingsUpdated(DataContext ctx) {}

  /** Forgets everything calculated, figures included. */
  public void clearState()
  {
    synchronized(figures) { figures.clear(); }
  }

  /** The platform's entry to the calculation. */
  public void calculate(DataContext ctx)
  {
    calculateValues(ctx);
  }

  protected abstract void calculateValues(DataContext ctx);

  /** The label for key from the resource bundle named by the study's header. */
  public String get(String key)
  {
    // On first use, the bundle name is read from the class's StudyHeader. A study class without
    // that annotation fails here with a NullPointerException.
    if (strings == null) strings = new Util.Strings(getClass().getAnnotation(StudyHeader.class).rb());
    return strings.get(key);
  }

  /** Creates the study's settings descriptor; its settings start at the descriptors' defaults. */
  protected SettingsDescriptor createSD()
  {
    // Each call replaces both the descriptor and the settings, so a second call discards the first
    // pair.
    sd = new SettingsDescriptor();
    settings = new Settings(sd);
    return sd;
  }

  /** Creates the runtime descriptor, which this SDK version leaves empty. */
  protected void createRD() {}

  public SettingsDescriptor getSettingsDescriptor() { return sd; }

  public Settings getSettings() { return settings; }

  /** Adds a figure to draw, once. */
  protected void addFigure(Figure f)
  {
    // contains compares with equals, so a figure added again on every calculate is kept only once.
    synchronized(figures) { if (!figures.contains(f)) figures.add(f); }
  }

  /** The figures to draw. */
  public List<Figure> getFigures()
  {
    synchronized(figures) { return new ArrayList<>(figures); }
  }

  /** Asks the host to repaint the study. */
  protected void notifyRedraw()
  {
    // Until the host sets a listener this does nothing. The listener runs on the thread that asks
    // for the redraw.
    if (redrawListener != null) redrawListener.run();
  }

  /** The host's repaint call. */
  public void setRedrawListener(Runnable listener) { redrawListener = listener; }
}
