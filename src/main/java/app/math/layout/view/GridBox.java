package app.math.layout.view;

import app.render.style.SymbolMetrics;

import java.util.List;

/**
 * Grid of a matrix or vector, centred on the math axis so it sits level with the operators around
 * it.
 */
public class GridBox extends GridContainer {

    /**
     * Creates a grid of the given matrix rows, first on top.
     */
    public GridBox(SymbolMetrics metrics, List<? extends LayoutElement> rows) {
        super(metrics, rows);
    }

    @Override
    protected int getGridBaseline(int height) {
        return height / 2 + getAxisHeight();
    }
}
