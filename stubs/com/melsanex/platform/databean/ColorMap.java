package com.melsanex.platform.databean;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the platform's colour map bean (host code): the colour stops of a gradient, lowest
 * first. Its JSON form is {"colors": ["#000000", "#0000ff", ...]}.
 */
public class ColorMap
{
  private final List<Color> colors;

  public ColorMap(Color... colors)
  {
    this.colors = new ArrayList<>(Arrays.asList(colors));
  }

  /** From the JSON form; throws if "colors" is missing or a colour is not #rrggbb. */
  public ColorMap(JSONObject json)
  {
    colors = new ArrayList<>();
    JSONArray a = json.getJSONArray("colors");
    for(int i = 0; i < a.length(); i++) colors.add(Color.decode(a.getString(i)));
  }

  public List<Color> getAWTColors() { return new ArrayList<>(colors); }
}
