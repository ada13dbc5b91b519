package app.math.layout.view;

import app.render.style.SymbolMetrics;

import java.util.List;

/**
 * Stack of {@link MatrixRowBox} rows whose columns line up: every column is as wide as its widest
 * cell. Children that are not matrix rows are stacked as they are.
 */
public abstract class GridContainer extends ChildBox {

    /**
     * Creates a grid of the given rows, first on top.
     */
    protected GridContainer(SymbolMetrics metrics, List<? extends LayoutElement> rows) {
        super(metrics, rows);
    }

    @Override
    public void layout() {
        measureChildren();
        int count = getChildCount();
        int columns = 0;
        for (int i = 0; i < count; i++) {
            LayoutElement row = getChildAt(i);
            if (row instanceof MatrixRowBox) {
                columns = Math.max(columns, ((MatrixRowBox) row).getChildCount());
            }
        }
        int[] widths = new int[columns];
        for (int i = 0; i < count; i++) {
            LayoutElement row = getChildAt(i);
            if (row instanceof MatrixRowBox) {
                MatrixRowBox matrixRow = (MatrixRowBox) row;
                for (int j = 0; j < matrixRow.getChildCount(); j++) {
                    widths[j] = Math.max(widths[j], matrixRow.getChildAt(j).getWidth());
                }
            }
        }
        int width = 0;
        for (int i = 0; i < count; i++) {
            LayoutElement row = getChildAt(i);
            if (row instanceof MatrixRowBox) {
                ((MatrixRowBox) row).arrange(widths);
            }
            applySizeRule(row);
            if (!matchesWidth(row)) {
                width = Math.max(width, row.getWidth());
            }
        }
        int y = 0;
        for (int i = 0; i < count; i++) {
            LayoutElement row = getChildAt(i);
            if (matchesWidth(row)) {
                row.setBounds(0, y, width, row.getHeight());
            } else {
                row.setPosition(0, y);
            }
            y += row.getHeight();
        }
        setContentSize(width, y, getGridBaseline(y));
    }

    /**
     * Returns the grid's baseline, measured from the top of its content, for a grid of the given
     * height.
     */
    protected abstract int getGridBaseline(int height);

    /**
     * Size rule of a row in a grid: MATCH_PARENT fills the grid width, WRAP_CONTENT keeps the
     * measured size, other values are exact pixels.
     */
    public static class RowSize extends LayoutSize.Fixed {
        /**
         * Creates a row size rule.
         */
        public RowSize(int width, int height) {
            super(width, height);
        }
    }
}
