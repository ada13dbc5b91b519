/*
 * Graph page options: polar theta and x ranges, coordinate system, whether axes, grid and labels
 * show, and colour scheme.
 */
package app.settings2;

import app.graph.theme.ColorScheme;

public interface GraphSettings {
    double getGraphMinTheta();

    double getGraphMaxTheta();

    double getGraphMinX();

    double getGraphMaxX();

    boolean isCartesianCoordinate();

    boolean isShowAxes();

    boolean isShowGrid();

    boolean isShowLabel();

    ColorScheme getGraphTheme();
}
