package app.math.layout.view;

import app.render.style.SymbolMetrics;

import java.util.List;

/**
 * One row of a matrix: its cells side by side on a common baseline. Inside a {@link GridBox} the
 * grid gives every column the width of its widest cell and centres each cell in its column.
 */
public class MatrixRowBox extends ChildBox {

    /**
     * Creates a row of the given cells.
     */
    public MatrixRowBox(SymbolMetrics metrics, List<? extends LayoutElement> cells) {
        super(metrics, cells);
    }

    /**
     * Lays the cells out with each column as wide as its own cell.
     */
    @Override
    public void layout() {
        measureChildren();
        int count = getChildCount();
        int[] widths = new int[count];
        for (int i = 0; i < count; i++) {
            applySizeRule(getChildAt(i));
            widths[i] = getChildAt(i).getWidth();
        }
        arrange(widths);
    }

    /**
     * Places the measured cells in columns of the given widths, each cell centred in its column
     * (or stretched across it when its size rule matches the parent), all on one baseline.
     */
    public void arrange(int[] columnWidths) {
        int count = getChildCount();
        int ascent = 0;
        int descent = 0;
        for (int i = 0; i < count; i++) {
            LayoutElement cell = getChildAt(i);
            ascent = Math.max(ascent, cell.getBaseline());
            descent = Math.max(descent, cell.getHeight() - cell.getBaseline());
        }
        int x = 0;
        for (int i = 0; i < count; i++) {
            LayoutElement cell = getChildAt(i);
            int column = i < columnWidths.length ? columnWidths[i] : cell.getWidth();
            int width = matchesWidth(cell) ? column : cell.getWidth();
            int height = matchesHeight(cell) ? ascent + descent : cell.getHeight();
            if (width != cell.getWidth() || height != cell.getHeight()) {
                cell.setBounds(cell.getX(), cell.getY(), width, height);
            }
            int top = matchesHeight(cell) ? 0 : ascent - cell.getBaseline();
            cell.setPosition(x + (column - width) / 2, top);
            x += column;
        }
        setContentSize(x, ascent + descent, ascent);
    }

    /**
     * Size rule of a cell in a matrix row: MATCH_PARENT fills the column width or the row height,
     * WRAP_CONTENT keeps the measured size, other values are exact pixels.
     */
    public static class CellSize extends LayoutSize.Fixed {
        /**
         * Creates a cell size rule.
         */
        public CellSize(int width, int height) {
            super(width, height);
        }
    }
}
