/*
 * Shows and edits the coefficient grid for one equation mode, which newInstance stores in the
 * arguments and getMode reads back on each use. onCreate sizes two matrices from the mode, one for
 * the raw expressions and one for their rendered values, and zero-fills them. onViewCreated looks
 * up the views and restores the matrices from the saved bundle after a recreation, or from
 * SerialDatabase otherwise; onStop writes them back under mode-derived keys. Keypad edits land in
 * the selected cell through onExpressionEdited, and tapping a cell loads its expression into the
 * navigator and keypad.
 */
package app.calc.solver;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.calc.display.AbstractDisplayFragment;
import app.calc.display.DisplayMode;
import app.calc.mode.EquationMode;
import app.calc.mode.InequalityMode;
import app.calc.mode.PolynomialMode;
import app.calc.mode.SystemEquationMode;
import app.matrix.model.MatrixConstants;
import app.matrix.model.MatrixValue;
import app.calc.result.CalcResult;
import app.math.matrix.Matrix2;
import app.math.matrix.Row;
import app.storage.SerialDatabase;
import app.serial.SerialBundleHelper;
import app.theme.HtmlUtils;
import app.token.Token;
import app.math.token.TokenFactory;
import app.view.ScrollTarget;
import app.display.cursor.CalculatorView;
import app.display.util.GridPoint;

import com.soltavik.common.debug.DebugLog;
import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.view.display.CalcDisplayView;
import com.solriria.calc.casio.retro.view.matrix.MatrixDisplayView;

import java.util.ArrayList;
import java.util.Arrays;

public class ParamsDisplayFragment extends AbstractDisplayFragment
    implements SolverContract.SolverView, MatrixDisplayView.OnEntryClickListener {

    private static final String TAG = "ParamsDisplayFragment"; //$NON-NLS-1$
    /**
     * Shared by newInstance and getMode; every grid size, title and storage key is derived from
     * the mode stored under it.
     */
    protected static final String MODE_KEY = "mode"; //$NON-NLS-1$
    private static final String FOCUS_KEY = "KEY_FOCUS"; //$NON-NLS-1$
    /**
     * Raw expression row of each coefficient, indexed row then column. Presenters solve from this
     * same object through getExpressionMatrix.
     */
    private Matrix2 expressionMatrix;
    /**
     * Rendered value terms of each cell, sized like expressionMatrix and saved beside it.
     */
    private Matrix2 resultMatrix;
    private TextView hintView;
    private CalcDisplayView displayOutput;
    private MatrixDisplayView matrixView;

    public static ParamsDisplayFragment newInstance(EquationMode mode) {
        Bundle arg = new Bundle();
        arg.putSerializable(MODE_KEY, mode);
        ParamsDisplayFragment fragment = new ParamsDisplayFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_params_display, container,
                false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The result line starts hidden with no cursor; setMatrixMode swaps it with the grid.
        displayOutput = view.findViewById(R.id.display_output);
        displayOutput.setVisibility(View.GONE);
        displayOutput.setCursorEnable(false);
        displayOutput.setOnClickListener(resultClickListener);
        matrixView = view.findViewById(R.id.matrix_display_view);
        // The titles depend on getMode, so the arguments from newInstance must already be set
        // here.
        matrixView.setColumnTitles(buildColumnTitles());
        matrixView.setOnEntryClickListener(this);
        matrixView.setScrollView((ScrollTarget) view.findViewById(R.id.matrix_horizontal_scroll_view));
        hintView = view.findViewById(R.id.display_hint);
        // refresh sets the text size on both views, so it has to follow the lookups above.
        refresh();
        // A saved bundle means the fragment is being recreated; otherwise the state written by the
        // last onStop is loaded from the database.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        } else {
            restoreDefaults();
        }
        updateHint();
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        SerialBundleHelper serializer = new SerialBundleHelper(getContext());
        // The selection may be null; restoreState checks for a null point before applying it.
        serializer.writeSerial(state, FOCUS_KEY, matrixView.getSelectedIndex());
        serializer.writeSerial(state, getExpressionKey(), expressionMatrix);
        serializer.writeSerial(state, getResultKey(), resultMatrix);
    }

    private void restoreState(Bundle state) {
        try {
            final SerialBundleHelper serializer = new SerialBundleHelper(getContext());
            // A null or unreadable entry throws inside the try. The remaining steps, including
            // setMatrix and restoring the focus, are then skipped, and only the stack trace is
            // printed.
            Matrix2 expMatrix = serializer.readSerial(state, getExpressionKey(), Matrix2.class, true);
            // A stored matrix with other dimensions is ignored, which leaves the zero-filled one
            // from onCreate in place.
            if (expMatrix.newDimensions().equals(expressionMatrix.newDimensions())) {
                expressionMatrix.assignFrom(expMatrix);
            }

            Matrix2 resultMatrix = serializer.readSerial(state, getResultKey(), Matrix2.class, true);
            if (resultMatrix.newDimensions().equals(this.resultMatrix.newDimensions())) {
                this.resultMatrix.assignFrom(resultMatrix);
            }
            MatrixValue value = MatrixConstants.wrap(expressionMatrix);
            matrixView.setMatrix(value);
            GridPoint point = serializer.readSerial(state, FOCUS_KEY, GridPoint.class, true);
            if (point != null) {
                this.matrixView.setSelected(point.x, point.y);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateHint() {
        hintView.setVisibility(View.VISIBLE);
        hintView.setText(getMode().getTitle(getContext()));
    }

    @Override
    public void setTitle(String title) {
        // A null or empty title hides the hint. A non-empty one only changes the text, so a hint
        // hidden earlier stays hidden until updateHint or setLabel makes it visible.
        if (title != null && title.length() != 0) {
            if (hintView != null) {
                hintView.setText(title);
            }
        } else if (hintView != null) {
            hintView.setVisibility(View.GONE);
        }
    }

    /**
     * Loads what onStop stored, skipping entries that are missing (the first start) or whose
     * dimensions differ, then shows the coefficients with the first one selected.
     */
    private void restoreDefaults() {
        final SerialDatabase serializer = new SerialDatabase(getContext());
        Matrix2 expMatrix = serializer.loadMatrix(getExpressionKey());
        if (expMatrix != null && expMatrix.newDimensions().equals(expressionMatrix.newDimensions())) {
            this.expressionMatrix.assignFrom(expMatrix);
        }

        final Matrix2 resultMatrix = serializer.loadMatrix(getResultKey());
        if (resultMatrix != null && resultMatrix.newDimensions().equals(this.resultMatrix.newDimensions())) {
            this.resultMatrix.assignFrom(resultMatrix);
        }
        matrixView.setMatrix(expressionMatrix);
        matrixView.setSelected(true);
    }

    @Override
    public void refresh() {
        super.refresh();
        displayOutput.setTextSize(textSize);
        matrixView.setTextSize(textSize);
    }

    /** Selects the coefficient to the right, or the first of the next row. */
    @Override
    public void selectRight() {
        if (isMatrixVisible()) {
            matrixView.moveRight();
        }
    }

    /** Selects the coefficient below. */
    @Override
    public void selectDown() {
        if (isMatrixVisible()) {
            matrixView.moveDown();
        }
    }

    /** Selects the coefficient to the left, or the last of the row above. */
    @Override
    public void selectLeft() {
        if (isMatrixVisible()) {
            matrixView.moveLeft();
        }
    }

    /** Selects the coefficient above. */
    @Override
    public void selectUp() {
        if (isMatrixVisible()) {
            matrixView.moveUp();
        }
    }

    /** Selects the first coefficient. */
    @Override
    public void selectFirst() {
        if (isMatrixVisible()) {
            matrixView.moveFirst();
        }
    }

    /**
     * The next coefficient is the one to the right, then the first of the next row: a one-row
     * grid has no row below.
     */
    @Override
    public void selectNext() {
        selectRight();
    }

    /** Selects the last coefficient. */
    @Override
    public void selectLast() {
        if (isMatrixVisible()) {
            matrixView.moveLast();
        }
    }

    /** Sets the selected coefficient back to 0. */
    @Override
    public void handleUndo() {
        GridPoint selected = matrixView.getSelectedIndex();
        if (selected == null) {
            return;
        }
        // Both matrices get a zero cell so that the saved expression and its rendered value stay
        // in step.
        Row zero = new Row(new Token[]{TokenFactory.zero()});
        expressionMatrix.setCell(selected.x, selected.y, new Row(zero));
        resultMatrix.setCell(selected.x, selected.y, new Row(zero));
        matrixView.setMatrix(expressionMatrix);
        matrixView.setSelected(selected.x, selected.y);
    }

    /** Selects the next coefficient. */
    @Override
    public void handleNext() {
        selectNext();
    }

    /** Selects the previous coefficient. */
    @Override
    public void handlePrevious() {
        selectLeft();
    }

    /** Selects the first coefficient. */
    @Override
    public void handleReset() {
        selectFirst();
    }

    /** Shows the label, or the mode's title for an empty row. */
    @Override
    public void setLabel(Row label) {
        if (hintView == null) {
            return;
        }
        if (label == null || label.isEmpty()) {
            updateHint();
            return;
        }
        // Concatenates each token's symbol; for example, the tokens x, 1 and = give x1=.
        StringBuilder text = new StringBuilder();
        for (Token token : label) {
            text.append(token.getSymbol());
        }
        hintView.setVisibility(View.VISIBLE);
        hintView.setText(text);
    }

    @Override
    public void onStop() {
        // Written under the same keys that restoreDefaults reads, so each mode's grid comes back
        // the next time the view is created without a saved bundle.
        final SerialDatabase serializer = new SerialDatabase(getContext());
        serializer.writeObject(getExpressionKey(), this.expressionMatrix);
        serializer.writeObject(getResultKey(), this.resultMatrix);
        super.onStop();
    }

    /** The solver grid has one input line: no new display line is added. */
    @Override
    public boolean createNewDisplayView() {
        return false;
    }

    @Override
    public boolean isMatrixVisible() {
        return matrixView != null && matrixView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setMatrixMode(boolean enabled) {
        if (this.matrixView != null) {
            // The grid and the result line always get opposite visibilities.
            matrixView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }

        if (displayOutput != null) {
            displayOutput.setVisibility(enabled ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void showLegacyResult(Row output) {
        displayOutput.setExpression(output);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sizes follow the mode: a SystemEquationMode with 3 unknowns gives 3 rows by 4 columns,
        // and a degree-2 PolynomialMode gives 1 by 3. Zero-filling gives every cell a value before
        // anything is restored.
        expressionMatrix = new Matrix2(getRowCount(), getColumnCount());
        expressionMatrix.fillWithZeros();
        resultMatrix = new Matrix2(getRowCount(), getColumnCount());
        resultMatrix.fillWithZeros();
    }

    @Override
    public void onExpressionEdited(Row key, CalcResult value) {
        // With no selected cell the edit is dropped.
        GridPoint selectedIndex = matrixView.getSelectedIndex();
        if (selectedIndex != null) {
            int x = selectedIndex.x;
            int y = selectedIndex.y;
            matrixView.setValueAt(x, y, value, false);
            // x is the row and y the column, as in getCell and isLastCellSelected.
            expressionMatrix.setCell(x, y, key);
            // settings is inherited; the rendered terms stored here are what resultMatrix saves.
            resultMatrix.setCellTerms(x, y, value.render(settings));
        }
    }

    @Override
    public void onEntryClick(CalculatorView inputModel, Row input, int id, int primary, boolean secondary) {
        // id picks the row and primary the column; input and inputModel are not read.
        final Row expression = expressionMatrix.getCell(id, primary);
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "expression = " + expression);
        }
        getNavigator().setExpression(expression);
        // The cursor goes after the last token.
        getNavigator().setCursorIndex(expression.size());
        presenter.getKeypad().setRow(expression);
        // When secondary is true the cell opens for editing, with a cursor and the normal display
        // mode. Otherwise it is shown as an evaluated result without a cursor.
        if (secondary) {
            getNavigator().setCursorEnable(true);
            presenter.getKeypad().getDisplayState().setDisplayMode(DisplayMode.NORMAL);
        } else {
            getNavigator().setCursorEnable(false);
            presenter.getKeypad().getDisplayState().setDisplayMode(DisplayMode.EVAL_RESULT);
        }
    }

    @Override
    public Matrix2 getExpressionMatrix() {
        return expressionMatrix;
    }

    protected ArrayList<CharSequence> buildColumnTitles() {
        // System modes label the columns a, b, c and so on. subList throws when there are more
        // than 7 columns.
        if (getMode() instanceof SystemEquationMode) {
            final String[] all = {"a", "b", "c", "d", "e", "f", "g"};
            return new ArrayList<CharSequence>(Arrays.asList(all).subList(0, getColumnCount()));
        } else {
            // coefficient names followed by descending powers of x
            String[] names = {"a", "b", "c", "d", "e", "f", "g"};
            ArrayList<CharSequence> list = new ArrayList<CharSequence>();
            // size counts the power of x down from getColumnCount()-1 to 0 while i walks the
            // names. For example, 3 columns give ax with a superscript 2, then bx, then c. More
            // than 7 columns would run past the names array.
            for (int i = 0, size = getColumnCount() - 1; size >= 0; i++) {
                StringBuilder builder = new StringBuilder();
                builder.append(names[i]);
                if (size >= 1) {
                    builder.append("x");
                }
                if (size >= 2) {
                    String str = String.format("<sup><small>%s</small></sup>", "" + size);
                    builder.append(str);
                }
                list.add(HtmlUtils.fromHtmlCompat(builder.toString()));
                size--;
            }
            return list;
        }
    }

    @Override
    public boolean isLastCellSelected() {
        GridPoint selectedIndex = matrixView.getSelectedIndex();
        if (selectedIndex == null) {
            return false;
        }
        // x is compared with the last row and y with the last column.
        return selectedIndex.x == getRowCount() - 1
            && selectedIndex.y == getColumnCount() - 1;
    }

    @Override
    public void clearAll() {
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "clearAll() called"); //$NON-NLS-1$
        }
        // Both matrices go back to zero and the first cell is selected; the stored copies change
        // only at the next onStop.
        expressionMatrix.fillWithZeros();
        resultMatrix.fillWithZeros();
        matrixView.setMatrix(expressionMatrix);
        matrixView.setSelected(0, 0);
    }

    /**
     * Only SystemEquationMode has more than one row: n rows by n+1 columns, where n is
     * getUnknowns().
     */
    protected int getRowCount() {
        EquationMode mode = getMode();
        if (mode instanceof PolynomialMode) {
            return 1;
        } else if (mode instanceof InequalityMode) {
            return 1;
        } else if (mode instanceof SystemEquationMode) {
            return ((SystemEquationMode) mode).getUnknowns();
        } else {
            return 1;
        }
    }

    protected int getColumnCount() {
        EquationMode mode = getMode();
        if (mode instanceof PolynomialMode) {
            // Degree d gives d+1 coefficients, so degree 3 has 4 columns.
            return mode.getDegree() + 1;
        } else if (mode instanceof InequalityMode) {
            return mode.getDegree() + 1;
        } else if (mode instanceof SystemEquationMode) {
            return ((SystemEquationMode) mode).getUnknowns() + 1;
        } else {
            return 1;
        }
    }

    protected final String getExpressionKey() {
        EquationMode mode = getMode();
        if (mode instanceof InequalityMode) {
            // Inequality keys carry the degree, so degree 2 gives SolveInequalityMode2 and grids
            // of different sizes are stored apart. Other modes use their getKey.
            return "SolveInequalityMode" + mode.getDegree(); //$NON-NLS-1$
        } else {
            return mode.getKey() + "Expression.class"; //$NON-NLS-1$
        }
    }

    protected final String getResultKey() {
        final EquationMode mode = getMode();
        if (mode instanceof InequalityMode) {
            // The result key is the runtime class's simple name followed by the degree.
            return mode.getClass().getSimpleName() + mode.getDegree();
        } else {
            return getMode().getKey() + "Result.class"; //$NON-NLS-1$
        }
    }

    protected final EquationMode getMode() {
        // Read anew on every call; a fragment not built through newInstance has no mode here.
        return (EquationMode) getArguments().getSerializable(MODE_KEY);
    }
}
