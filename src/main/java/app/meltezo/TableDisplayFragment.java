/*
 * Shows the table mode: an input area with an f(x)= hint, five tabs, a one-line output display and
 * a matrix whose columns hold x, f(x) and, when present, g(x). The presenter writes cell input
 * through updateCell, which lands in tableState, and later hands a TableResult to bindView, which
 * posts the grid build to the handler. tableState is loaded from SerialDatabase in onCreate and
 * replaced by the saved bundle copy in onViewCreated when one exists. It is written back in
 * onSaveInstanceState and onPause under one key. Clicking an f(x) or g(x) cell opens the matching
 * stored result.
 */
package app.meltezo;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.calc.display.AbstractDisplayFragment;
import app.calc.result.CalcResult;
import app.display.cursor.CalculatorView;
import app.math.matrix.Row;
import app.matrix.model.MatrixConstants;
import app.matrix.model.MatrixValue;
import app.serial.SerialBundleHelper;
import app.storage.SerialDatabase;
import app.table.model.TableInput;
import app.table.model.TableResult;
import app.token.StringToken;
import app.token.Token;

import com.soltavik.common.debug.DebugLog;
import com.soltavik.common.utils.DensityUtil;
import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.view.display.CalcDisplayView;
import com.solriria.calc.casio.retro.view.matrix.MatrixDisplayView;

import java.util.ArrayList;

public class TableDisplayFragment extends AbstractDisplayFragment
        implements TableContract.TableView,
        MatrixDisplayView.OnEntryClickListener {

    public static final String TAG = "TableDisplayFragment";
    private TabLayout tabLayout;
    private MatrixDisplayView matrixView;
    private CalcDisplayView displayOutput;
    private CalcDisplayView displayHint;
    private View inputContainer;

    /**
     * Live input that updateCell fills and the presenter reads. It starts empty, is replaced in
     * onCreate and, after a restart with saved state, is replaced again in onViewCreated.
     */
    private TableInput tableState = new TableInput();
    /**
     * One key serves both the instance-state bundle and the SerialDatabase store.
     */
    private static final String TABLE_FILE_KEY = "FILE_EXPRESSION_TABLE";

    /**
     * Last result shown. It is null until the first bindView, and onEntryClick ignores clicks
     * while it is null.
     */
    private TableResult solution;

    public static TableDisplayFragment newInstance() {
        Bundle args = new Bundle();
        TableDisplayFragment fragment = new TableDisplayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Hides the input area and hint so the matrix has the screen; it does not show the matrix
     * itself.
     */
    private void updateOutputType() {
        inputContainer.setVisibility(View.GONE);
        displayHint.setVisibility(View.GONE);
    }

    /**
     * Builds one matrix row per x value, with two columns, or three when g(x) is present. It reads
     * f(x) and g(x) at the same index, so both lists must be at least as long as x. For example, x
     * values 1, 2, 3 with g(x) on give a 3 by 3 grid whose second row is x=2, f(2), g(2).
     */
    private void showLegacyResult(TableResult table) {
        updateOutputType();
        solution = table;
        ArrayList<CalcResult> xResult = table.getX();
        ArrayList<CalcResult> fxResult = table.getFx();
        ArrayList<CalcResult> gxResult = table.getGx();
        Row rows[][] = new Row[xResult.size()][gxResult != null ? 3 : 2];
        for (int i = 0; i < xResult.size(); i++) {
            rows[i][0] = new Row(xResult.get(i).getExpression());
            rows[i][1] = new Row(fxResult.get(i).getExpression());
            if (gxResult != null)
                rows[i][2] = new Row(gxResult.get(i).getExpression());
        }
        MatrixValue result = MatrixConstants.wrap(rows);
        this.matrixView.setColumnTitles(buildColumnTitles(table));
        this.matrixView.setMatrix(result);
        this.matrixView.setVisibility(View.VISIBLE);
    }

    /**
     * Returns titles in the same order and number as the columns built in showLegacyResult: two,
     * or three when getGx is non-null.
     */
    private ArrayList<CharSequence> buildColumnTitles(TableResult table) {
        ArrayList<CharSequence> columns = new ArrayList<>();
        columns.add("x");
        columns.add("f(x)");
        if (table.getGx() != null)
            columns.add("g(x)");
        return columns;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_table_display, container, false);
    }

    @Override
    public void updateCell(int cell, Row first, Row second) {
        // Only stores the pair at this cell index in tableState; nothing is redrawn here.
        this.tableState.putPair(cell, first, second);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //init views
        this.inputContainer = view.findViewById(R.id.container_input);

        this.displayOutput = (CalcDisplayView) view.findViewById(R.id.display_output);
        this.displayOutput.setCursorEnable(false);
        this.displayOutput.setOnClickListener(this.resultClickListener);

        this.matrixView = (MatrixDisplayView) view.findViewById(R.id.matrix_display_view);
        this.matrixView.setOnEntryClickListener(this);

        this.displayHint = (CalcDisplayView) view.findViewById(R.id.display_hint);
        this.displayHint.setCursorEnable(false);
        // Initial prompt; setHint replaces it later.
        this.displayHint.setExpression(new Row(new Token[]{
                new StringToken("f(x)=")
        }));

        this.tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        { //try to get theme color for TabLayout(indicator-color)
            // Resolves the theme's displayTextStyle attribute to a style resource and uses its
            // textColor as the tab indicator color. It falls back to the theme's textColorPrimary
            // when that style sets no text color.
            TypedValue outValue = new TypedValue();
            Resources.Theme theme = this.getContext().getTheme();
            boolean wasResolved = theme.resolveAttribute(R.attr.displayTextStyle, outValue, true);
            // If the theme lacks the attribute, the indicator keeps its default color.
            if (wasResolved) {
                try {
                    TypedArray typedArray = this.getContext().obtainStyledAttributes(
                            outValue.resourceId,
                            new int[]{android.R.attr.textColor});
                    int color = typedArray.getColor(0, DensityUtil.resolveColorAttribute
                            (this.getContext(), android.R.attr.textColorPrimary));
                    this.tabLayout.setSelectedTabIndicatorColor(color);
                    typedArray.recycle();
                } catch (Exception e) {
                    // A failure while reading the style only leaves the indicator color unchanged;
                    // the view still loads.
                    e.printStackTrace();
                }
            }
        }
        //init tabLayout button

        this.tabLayout.addTab(this.tabLayout.newTab());
        // Together with the tab added just above, this creates five untitled tabs. selectTab
        // accepts indices 0 to 4 and ignores others.
        this.tabLayout.addTab(this.tabLayout.newTab());
        this.tabLayout.addTab(this.tabLayout.newTab());
        this.tabLayout.addTab(this.tabLayout.newTab());
        this.tabLayout.addTab(this.tabLayout.newTab());
        // Applies the current text size now that both displays exist; refresh returns early when
        // called before this point.
        this.refresh();
        // onCreate already loaded the database copy, so a saved bundle, when present, takes
        // precedence over it.
        if (savedInstanceState != null) {
            SerialBundleHelper serialBundleHelper = new SerialBundleHelper(this.getContext());
            this.tableState = serialBundleHelper.readSerial(savedInstanceState,
                    TABLE_FILE_KEY, TableInput.class, true);
        }
    }

    @Override
    public void bindView(final TableResult result) {
        // Posting defers the grid build to the handler's thread, so the caller never touches the
        // views directly.
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                TableDisplayFragment.this.showLegacyResult(result);
            }
        });
    }


    @Override
    public void onEntryClick(CalculatorView view, Row row, int line, int column,
                             boolean exact) {
        // line is the row index into the result lists; column 0 (x) has no action.
        if (solution != null)
            switch (column) {
                case 1: {
                    // Opens the f(x) result for that row and passes the clicked view along.
                    showResult(solution.getFx().get(line), (View) view);
                }
                break;
                case 2: {
                    // The g(x) column exists only when the result carries g(x).
                    if (solution.getGx() != null) {
                        showResult(solution.getGx().get(line), (View) view);
                    }
                }
                break;
            }
    }

    @Override
    public void setState(boolean inputVisibility, boolean resultVisibility) {
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "setState() called with: inputVisible = [" + inputVisibility + "]," +
                    " resultVisible = [" + resultVisibility + "]");
        }
        // Before onViewCreated no views exist, so the request is dropped rather than kept.
        if (this.inputContainer == null) return;
        this.inputContainer.setVisibility(
                inputVisibility ? View.VISIBLE : View.GONE);
        // The input area and hint share the input flag; the matrix follows the result flag.
        this.matrixView.setVisibility(
                resultVisibility ? View.VISIBLE : View.GONE);
        this.displayHint.setVisibility(
                inputVisibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLegacyResult(Row row) {
        // Single-row output goes to the output display and is ignored before the views are
        // created.
        if (this.displayOutput != null)
            this.displayOutput.setExpression(row);
    }

    /** The table screen has a single input line: no new display line is added. */
    @Override
    public boolean createNewDisplayView() {
        return false;
    }

    @Override
    public void setHint(Row row) {
        // The presenter may draw before the view exists; onViewCreated shows the first prompt.
        if (this.displayHint != null)
            this.displayHint.setExpression(row);
    }

    @Override
    public void selectTab(int index) {
        // Before onViewCreated there are no tabs, so the call is ignored.
        if (this.tabLayout == null) return;
        TabLayout.Tab tab = this.tabLayout.getTabAt(index);
        if (tab != null) {
            tab.select();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        SerialBundleHelper serialBundleHelper = new SerialBundleHelper(this.getContext());
        // Saved under the same key that onViewCreated reads on restore.
        serialBundleHelper.writeSerial(savedInstanceState, TABLE_FILE_KEY, this.tableState);
    }

    @Override
    public void refresh() {
        super.refresh();
        // displayOutput and displayHint are assigned together in onViewCreated, so checking one
        // covers both.
        if (this.displayOutput == null) return;
        this.displayOutput.setTextSize(this.textSize);
        this.displayHint.setTextSize(this.textSize);
    }

    @Override
    public TableInput getTableState() {
        // Returns the field itself, so the caller sees every pair that updateCell has stored up to
        // that moment.
        return this.tableState;
    }

    /** Loads the table input saved when the screen last left the foreground. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SerialDatabase serialDatabase = new SerialDatabase(this.getContext());
        try {
            // Reads the copy written by onPause; onViewCreated may overwrite it with instance
            // state.
            this.tableState = serialDatabase.readObject(TABLE_FILE_KEY, TableInput.class);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from the read falls back to an empty input.
            this.tableState = new TableInput();
        }
    }

    /** Keeps the table input when the screen leaves the foreground or the mode changes. */
    @Override
    public void onPause() {
        SerialDatabase serialDatabase = new SerialDatabase(this.getContext());
        // Writes before calling super, so the current input is stored each time the screen pauses.
        serialDatabase.writeObject(TABLE_FILE_KEY, this.tableState);
        super.onPause();
    }
}
