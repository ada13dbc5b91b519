/*
 * Runs the statistics mode of the calculator on top of the matrix screen. It keeps the chosen
 * regression type, switches between a data-table editor and expression entry, and starts the
 * statistics computations. Menu items built by StatMenuBuilder come back through
 * StatMenuClickListener to the StatActions methods here. applyStatType loads a table into the
 * editor, and the calculate methods hand the keyboard a task listener and a config carrying the
 * type. Their listeners either leave editing and show the result on the screen presenter, or show
 * the error, and reset the presenter in both cases. The type lives in statType, is saved under
 * stat_mode, and is read by updatePrompt, createCalcSettings and deleteAll.
 */
package app.stat.menu;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import calculator.presenter.CalculatorContract;
import app.calc.display.DisplayMode;
import app.ui.display.StatSelectionContract;
import app.matrix.menu.MatrixFragment;
import app.calc.mode.MainMode;
import app.calc.mode.Mode;
import app.stats.StatEvaluator;
import app.stats.StatListeners;
import app.stats.regression.RegressionType;
import app.stats.regression.SeriesList;
import calc.config.EvaluateConfig;
import app.calc.result.CalcResult;
import app.calc.result.ResultWrapper;
import app.calc.task.BaseTask;
import app.matrix.model.MatrixValue;
import calc.stat.token.StatTokenFactory;
import app.token.StringToken;
import app.token.Token;
import com.soltavik.common.purchase.PremiumChecker;
import com.soltavik.common.premium.PremiumPrompt;
import app.math.matrix.Matrix2;
import app.math.matrix.Row;

import com.solriria.calc.casio.retro.R;

public class StatFragment extends MatrixFragment implements StatActions {
    private static final String KEYBOARD_LIST_KEY = "StatisticalKeyboardList";
    /**
     * Starts as the single-variable type; restoreState replaces it only when the saved bundle
     * holds a stat_mode entry.
     */
    private RegressionType statType = RegressionType.SINGLE_VAR;

    /** Joins only the statistics display and presenter; another mode's view is passed over. */
    @Override
    public void attachView(CalculatorContract.View2 view) {
        // Both the view and its screen must implement the statistics listeners; otherwise nothing
        // is attached, not even through the base matrix wiring.
        if (view instanceof StatListeners.CellEditListener
                && view.getScreen() instanceof StatListeners.MoveListener) {
            super.attachView(view);
        }
    }

    @Override
    public void onPreferenceChanged(SharedPreferences prefs, String key) {
        super.onPreferenceChanged(prefs, key);
        // A frequency preference change rebuilds the table only while the editor is open; endsWith
        // lets the changed key match even when something precedes the stored key name.
        if (getStatEditor().isSelecting()) {
            if (key.endsWith(presenter.formatString(R.string.key_pref_stat_frequency))) {
                // Reapplying the same type resizes the table so the frequency column is added or
                // dropped.
                applyStatType(statType);
            }
        }
    }

    @Override
    public void saveState(Bundle outState) {
        super.saveState(outState);
        // Stored by enum name, so renaming a RegressionType constant stops saved states holding
        // the old name from restoring.
        outState.putString("stat_mode", statType.name());
    }

    /** The hyp key's menu: the hyperbolic and SI-prefix items, then the statistics items. */
    @Override
    protected void inflateMenu(MenuInflater inflater, Menu menu) {
        inflater.inflate(R.menu.menu_stat, menu);
        new StatMenuBuilder(this, presenter).addStatMenuItems(menu);
    }

    @Override
    public void setStatType(RegressionType statType) {
        this.statType = statType;
    }

    @Override
    public void calculateOneVariable() {
        // The keyboard runs the one-variable task with a config that carries statType. On success
        // the listener leaves editing mode, switches to result display, and shows the result on
        // the screen presenter with its cursor off. On error it resets the presenter and shows the
        // error.
        prepareEvaluation();
        getStatKeyboard().onCellInserted(new BaseTask.Listener() {
            @Override
            public void onResult(CalcResult result) {
                getStatEditor().setSelectable(false);
                setDisplayMode(DisplayMode.EVAL_RESULT);

                ((StatSelectionContract.Presenter) screen).setCursorEnabled(false);
                ((StatSelectionContract.Presenter) screen).setSolution(result);
                ((StatSelectionContract.Presenter) screen).reset();

            }

            @Override
            public void onError(Exception error) {
                ((StatSelectionContract.Presenter) screen).reset();
                showError(error);
            }
        }, createCalcSettings());
    }

    @Override
    public void calculateTwoVariable() {
        // Same flow as calculateOneVariable, started through the keyboard's onCellDeleted.
        prepareEvaluation();
        getStatKeyboard().onCellDeleted(new BaseTask.Listener() {
            @Override
            public void onResult(CalcResult result) {
                getStatEditor().setSelectable(false);
                setDisplayMode(DisplayMode.EVAL_RESULT);

                ((StatSelectionContract.Presenter) screen).setCursorEnabled(false);
                ((StatSelectionContract.Presenter) screen).setSolution(result);
                ((StatSelectionContract.Presenter) screen).reset();

            }

            @Override
            public void onError(Exception error) {
                ((StatSelectionContract.Presenter) screen).reset();
                showError(error);
            }
        }, createCalcSettings());
    }

    @Override
    protected Mode getMode() {
        return MainMode.STAT;
    }

    /** Back while editing with input leaves the editor; returns whether it was used. */
    public boolean handleBackAction() {
        if (getStatEditor().isSelecting() && hasInput()) {
            prepareEvaluation();
            getStatEditor().setSelectable(false);
            return true;
        }
        return false;
    }

    /** Deletes the selected row while editing with input; returns whether it was used. */
    public boolean handleDeleteRow() {
        if (getStatEditor().isSelecting() && hasInput()) {
            deleteRow();
            return true;
        }
        return false;
    }

    @Override
    public boolean showRegressionGraph() {
        if (PremiumChecker.isPremium(presenter.getActivity())) {
            // The task's result is cast to SeriesList, and its items are handed to the presenter's
            // graph view.
            getStatKeyboard().onCellCleared(new BaseTask.Listener() {
                @Override
                public void onResult(CalcResult result) {
                    ((StatSelectionContract.Presenter) screen).reset();
                    SeriesList seriesList = (SeriesList) result;
                    ((StatSelectionContract.View) presenter).openGraph(seriesList.getItems());
                }

                @Override
                public void onError(Exception error) {
                    ((StatSelectionContract.Presenter) screen).reset();
                    showError(error);
                }
            }, createCalcSettings());
        } else {
            AppCompatActivity activity = presenter.getActivity();
            // Without premium, the prompt appears only if the activity implements PremiumPrompt;
            // otherwise nothing visible happens.
            if (activity instanceof PremiumPrompt) {
                ((PremiumPrompt) activity).showPremiumDialog();
            }
        }
        // Returns true on both branches, so the request counts as handled even when no graph
        // opens.
        return true;
    }

    @Override
    protected void updatePrompt() {
        super.updatePrompt();
        // With the editor closed and an empty entry line, the result area shows the type's enum
        // name as a one-token row, for example SINGLE_VAR.
        if (!getStatEditor().isSelecting() && getCurrentRow().isEmpty()) {
            getStatEditor().showResult(new ResultWrapper(new Row(new Token[]{
                    new StringToken(statType.name())})));
        }
    }

    @Override
    protected BaseTask.ResultFactory createEvaluator() {
        // While editing, cell input is evaluated by the base matrix evaluator. Otherwise the entry
        // is evaluated by the StatEvaluator singleton with the config that names the regression
        // type.
        if (getStatEditor().isSelecting()) {
            return super.createEvaluator();
        } else {
            return new BaseTask.ResultFactory() {
                @Override
                public CalcResult compute(Row tokens, EvaluateConfig config) {
                    return StatEvaluator.getInstance().evaluate(tokens, config);
                }
            };
        }
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        if (!savedInstanceState.containsKey("stat_mode")) return;
        // valueOf throws IllegalArgumentException if the stored name is no longer a RegressionType
        // constant.
        statType = RegressionType.valueOf(savedInstanceState.getString("stat_mode"));
    }

    @Override
    public void applyStatType(RegressionType statType) {
        setStatType(statType);
        StatListeners.MoveListener editor = getStatEditor();
        editor.setSelectable(true);

        // Column rule: one-variable data has one column, or two with frequency on; paired data has
        // two, or three with frequency on. Example: paired with frequency on and a factory table
        // of 2 columns is resized to rows by 3; the row count is kept.
        boolean oneVariable = getStatType().isSingleVariable();
        boolean showFrequency = getStatKeyboard().getViewModel().isStatFrequency();

        MatrixValue value;
        if (oneVariable) {
            value = StatTokenFactory.createSingleVariableToken();
            int[] dimensions = value.getDimensions();
            int col = dimensions[1];
            if (showFrequency) {
                if (col != 2) value.getMatrix().resize(dimensions[0], 2);
            } else {
                //One variables, no frequency
                if (col != 1) value.getMatrix().resize(dimensions[0], 1);
            }
        } else {
            value = StatTokenFactory.createPairedVariableToken();
            int[] dimensions = value.getDimensions();
            int col = dimensions[1];
            if (showFrequency) {
                //paired variable, show frequency
                if (col != 3) {
                    value.getMatrix().resize(dimensions[0], 3);
                }
            } else {
                if (col != 2) {
                    value.getMatrix().resize(dimensions[0], 2);
                }
            }
        }

        // The editor shows the resized table with its cursor off, and the display switches to
        // result mode.
        editor.setMatrix(value);
        editor.setCursorEnabled(false);
        setDisplayMode(DisplayMode.EVAL_RESULT);
    }

    @Override
    public void calculateRegression() {
        prepareEvaluation();
        // Same flow as calculateOneVariable, started through the keyboard's onCellChanged.
        getStatKeyboard().onCellChanged(new BaseTask.Listener() {
            @Override
            public void onResult(CalcResult result) {
                getStatEditor().setSelectable(false);
                setDisplayMode(DisplayMode.EVAL_RESULT);

                ((StatSelectionContract.Presenter) screen).setCursorEnabled(false);
                ((StatSelectionContract.Presenter) screen).setSolution(result);
                ((StatSelectionContract.Presenter) screen).reset();

            }

            @Override
            public void onError(Exception error) {
                ((StatSelectionContract.Presenter) screen).reset();
                showError(error);
            }
        }, createCalcSettings());
    }

    /**
     * While the data editor is shown the entry goes to the editor's line only; the matrix hint of
     * the base is left out.
     */
    @Override
    protected void updateDisplay() {
        if (getStatEditor().isSelecting()) {
            screen.setExpression(tokens);
            return;
        }
        super.updateDisplay();
    }

    @Override
    public EvaluateConfig createCalcSettings() {
        EvaluateConfig config = super.createCalcSettings();
        // Every evaluation started in this class uses this config, so the statistics engine sees
        // the current type.
        config.setRegressionType(statType);
        return config;
    }

    public StatListeners.MoveListener getStatEditor() {
        // Throws ClassCastException if the current screen does not implement MoveListener.
        return (StatListeners.MoveListener) getScreen();
    }

    public StatListeners.CellEditListener getStatKeyboard() {
        // Throws ClassCastException if the calculator view does not implement CellEditListener.
        return (StatListeners.CellEditListener) getCalculatorView();
    }

    /** Empties the input. */
    public boolean onDeleteTouched(View v) {
        // Clears the whole entry rather than one character, and returns false.
        clearInput();
        return false;
    }

    @Override
    public boolean handleStatKey(View v) {
        try {
            // A new builder is made on each press, so the popup reflects the current type and
            // editing state. Any exception while building or showing it is printed, and the press
            // returns false.
            StatMenuBuilder builder = new StatMenuBuilder(this, presenter);
            builder.showPopupMenu(v);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean onLongClick(View view) {
        return handleStatKey(view);
    }

    @Override
    protected PopupMenu.OnMenuItemClickListener createMenuListener(View anchor) {
        return new StatMenuClickListener(this, anchor);
    }

    @Override
    public boolean handleClick(View view) {
        if (view.getId() == R.id.btn_delete) {
            // While editing with input, the delete button skips the base handler and reports
            // false; every other click goes to the base.
            if (getStatEditor().isSelecting() && hasInput()) {
                return false;
            }
        }
        return super.handleClick(view);
    }

    @Override
    public RegressionType getStatType() {
        return statType;
    }

    @Override
    public void deleteRow() {
        prepareEvaluation();
        // Deleting the row is handed to the editor's moveUp.
        getStatEditor().moveUp();
    }

    /** Empties the data table of the current type down to one empty row, shown in the editor. */
    @Override
    public void deleteAll() {
        prepareEvaluation();
        // The column count comes from the factory token; the frequency setting is not read here.
        MatrixValue value = statType.isSingleVariable()
                ? StatTokenFactory.createSingleVariableToken()
                : StatTokenFactory.createPairedVariableToken();
        Matrix2 data = value.getMatrix();
        // Example: a paired table of any size becomes 1 row by its own column count, and each cell
        // gets an empty Row.
        data.resize(1, data.columns());
        for (int column = 0; column < data.columns(); column++) {
            data.putCell(0, column, new Row());
        }
        getStatEditor().setMatrix(value);
    }

    @Override
    public void insertRow() {
        prepareEvaluation();
        // Inserting the row is handed to the editor's reloadSelection.
        getStatEditor().reloadSelection();
    }
}
