package com.melsanex.common.ui.fx;

import java.util.List;

import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.paint.Paint;
import javafx.scene.shape.SVGPath;
import javafx.scene.transform.Scale;

/**
 * Stand-in for the maker's UI library (outside code): a vector icon built from SVG path strings.
 * The obfuscated names are the ones the SDK calls.
 */
public class i
{
  private final String id;
  private final List paths, paints;
  private final int width, height;

  public i(String id, List paths, List paints, int width, int height)
  {
    this.id = id; this.paths = paths; this.paints = paints; this.width = width; this.height = height;
  }

  /** A node of the non-null paths, each filled with the paint of its index where there is one, scaled to the size asked for. */
  public Node a(int w, int h)
  {
    Group g = new Group();
    g.setId(id);
    for(int n = 0; n < paths.size(); n++) {
      if (paths.get(n) == null) continue;
      SVGPath p = new SVGPath();
      p.setContent((String)paths.get(n));
      if (n < paints.size() && paints.get(n) != null) p.setFill((Paint)paints.get(n));
      g.getChildren().add(p);
    }
    g.getTransforms().add(new Scale((double)w/width, (double)h/height));
    return g;
  }
}
