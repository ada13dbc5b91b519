/*
 * Drives the table mode's entry sequence: the user enters f(x), optionally g(x), then Start, End
 * and Step, and each entry gets its own prompt and tab. The step field tracks the position.
 * evaluate checks each entry: function rows are validated and formatted here, and numbers go
 * through the presenter. Its listener then stores the row and its value in the screen's cell and
 * calls nextStep. Once step passes KIND_STEP, nextStep calls evaluate again, which asks the
 * presenter for the whole table and sets busy so only the clear key works until the TableResult
 * arrives. All clear on an empty input restarts at f(x).
 */
package app.table;

import android.view.View;

import calc.config.EvaluateConfig;
import app.calc.result.CalcResult;
import app.calc.task.BaseTask;
import app.calc.format.ExpressionFormatter;
import app.calc.format.ExpressionValidator;
import app.calc.result.ResultWrapper;
import app.math.token.NumberToken;
import app.token.StringToken;
import app.math.matrix.Row;
import app.keyboard.CalcActivity;
import calculator.presenter.CalculatorContract;
import app.calc.mode.MainMode;
import app.calc.mode.Mode;
import app.calc.display.DisplayMode;
import app.meltezo.TableContract;
import app.table.model.TableCallback;
import app.table.model.TableResult;
import app.view.button.ButtonHost;

import com.soltavik.common.debug.DebugLog;
import com.solriria.calc.casio.retro.R;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.RandomAccessFile;

public class TableFragment extends CalcActivity<TableContract.TableView, TableContract.TablePresenter> {
    private static final String TAG = "TableListener";

    /**
     * Index of the entry being edited, matching the TableStep constants: 0 is f(x) and 4 is Step.
     * A value above KIND_STEP means the table itself is being computed. It is -1 only briefly
     * inside onAllClearKey, and it goes back to 0 when a table result arrives.
     */
    private int step = 0;
    /** Set while the table is being computed; only the clear key works then. */
    private boolean busy;
    public IndexOutOfBoundsException lastError;

    /** Joins only the table display and presenter; another mode's view is passed over. */
    @Override
    public void attachView(CalculatorContract.View2 view) {
        if (view instanceof TableContract.TablePresenter
                && view.getScreen() instanceof TableContract.TableView) {
            super.attachView(view);
        }
    }

    private void nextStep() {
        step++;

        // The check runs after the increment, so only a move from f(x) can skip: without g(x), 0
        // becomes 1 and then 2, and the prompt shown is "Start?".
        if (!presenter.getViewModel().isTableUseGx() && step == 1) {//remove step g(x)
            step++;
        }

        // Past Step the prompt is null, so the old hint stays on screen while the table is
        // computed.
        Row hint = currentPrompt();
        if (hint != null)
            screen.setHint(hint);

        clearInput();//clear input
        // Loads whatever row was stored earlier for the new step, so a restarted sequence shows
        // the previous entries for editing.
        setRow(screen.getTableState().getExpressionAt(step));
        screen.setExpression(tokens);
        screen.setCursorIndex(this.tokens.size());

        screen.setCursorIndex(this.tokens.size());
        screen.refresh();
        screen.selectTab(step);
        // Reached after Step is entered (step 5), so accepting the last entry starts the table
        // computation without another key press.
        if (step > TableStep.KIND_STEP) {
            evaluate();
        }
    }

    /**
     * current prompt for user
     *
     * @return - hint as row
     */
    private Row currentPrompt() {
        // Steps outside 0 to 4, such as 5 during computation or -1, fall through to null.
        switch (step) {
            case TableStep.KIND_FX:
                return new Row(new StringToken("f(x)="));
            case TableStep.KIND_GX:
                return new Row(new StringToken("g(x)="));
            case TableStep.KIND_START:
                return new Row(new StringToken("Start?"));
            case TableStep.KIND_END:
                return new Row(new StringToken("End?"));
            case TableStep.KIND_STEP:
                return new Row(new StringToken("Step?"));
        }
        return null;
    }

    @Override
    protected Mode getMode() {
        // Goes through getTableMode so that a subclass can change the mode by overriding that one
        // method.
        return getTableMode();
    }

    @Override
    public boolean onAllClearKey() {
        if (tokens.size() == 0) {
            // Set to -1 so that nextStep's increment lands on 0 (f(x)); the g(x) skip cannot apply
            // because it only tests for 1.
            step = -1;
            nextStep();
            screen.setState(true, false);
            setDisplayMode(DisplayMode.NORMAL);
            return true;
        } else {
            return super.onAllClearKey();
        }
    }

    public void onRefresh() {
        resetAll();
    }

    @Override
    protected void updatePrompt() {
        super.updatePrompt();
        Row prompt = currentPrompt();
        if (prompt != null)
            screen.setHint(prompt);
    }

    @Override
    public boolean evaluate(BaseTask.Listener... listeners) {
        // True only after all five entries are in; every earlier step is an entry check that ends
        // in nextStep.
        if (step > TableStep.KIND_STEP) {
            TableCallback callback = new TableCallback() {
                @Override
                public void onResult(TableResult result) {
                    busy = false;
                    screen.reset();//hide progress
                    screen.bindView(result);//update

                    if (DebugLog.DEBUG) {
                        DebugLog.log(TAG, "onResult() called with: result = [" + result + "]");
                    }
                    // The next evaluate treats the input as f(x) again, although nextStep is not
                    // called here.
                    step = 0;
                    setDisplayMode(DisplayMode.EVAL_RESULT);
                }

                @Override
                public void onError(Exception e) {
                    busy = false;
                    showError(e);//show error
                    screen.reset();//hide progress
                }
            };
            // Set before the request so handleClick rejects every key except clear until one of
            // the callbacks clears it again.
            busy = true;
            screen.showProgress();//show progress
            presenter.showResult(callback);
        } else {
            BaseTask.Listener listener = new BaseTask.Listener() {
                @Override
                public void onResult(CalcResult result) {
                    // The entered row is stored with its value before clearing, because clear()
                    // empties the tokens read here.
                    screen.updateCell(step,
                            new Row(tokens), result.getExpression());
                    tokens.clear();
                    screen.reset();//hide progress
                    updatePrompt();
                    // Moves to the next prompt. After Step, this call also starts the table,
                    // because step then exceeds KIND_STEP.
                    nextStep();
                }

                @Override
                public void onError(Exception e) {
                    showError(e);//show error
                    screen.reset();//hide progress
                }
            };

            switch (step) {
                case TableStep.KIND_FX:
                case TableStep.KIND_GX:
                    // An empty function entry is taken as the constant 0.
                    if (tokens.size() == 0) {
                        setRow(new Row(new NumberToken(0)));
                    }
                    EvaluateConfig config = createCalcSettings().keepVariables("x");
                    //parse f(x) or g(x): a row that formats is accepted as it is
                    try {
                        // The row is validated and then formatted with a config built by
                        // keepVariables("x"). If either call throws, the error is shown and step
                        // does not advance, because break leaves the switch before onResult.
                        ExpressionValidator.validate(tokens);
                        ExpressionFormatter.format(tokens, config);
                    } catch (Exception e) {
                        listener.onError(e);
                        break;
                    }
                    // A function entry is accepted as the row itself, with no numeric value
                    // computed.
                    listener.onResult(new ResultWrapper(new Row(tokens)));
                    break;
                default:
                    // Start, End and Step are evaluated by the presenter, which reports back
                    // through the listener above; progress stays visible until then.
                    screen.showProgress();//show progress
                    presenter.showEntry(tokens, listener);
                    break;
            }
        }
        return true;
    }

    @Override
    public boolean handleClick(View view) {
        //only clear button is enabled
        if (isBusy()) {//check busy
            if (view.getId() == R.id.btn_clear) {
                return onAllClearKey();
            }
            return false;
        }
        // A key runs its command of the current layer. Only views that are not ButtonHost go to
        // the superclass.
        if (view instanceof ButtonHost) {
            ((ButtonHost) view).isAvailable();
        } else {
            super.handleClick(view);
        }
        return false;
    }

    /**
     * onClearInput, onReset and onResetInput, like onRefresh, all reset everything through
     * resetAll; the two boolean variants return false.
     */
    public boolean onClearInput() {
        resetAll();
        return false;
    }

    public void onReset() {
        resetAll();
    }

    public boolean onResetInput() {
        resetAll();
        return false;
    }

    /** Whether the table is being computed. */
    private boolean isBusy() {
        return busy;
    }

    protected MainMode getTableMode() {
        return MainMode.TABLE;
    }

    private VirtualMachineError buildError() {
        return null;
    }

    /**
     * The five step indices in entry order. TableFragment compares step with KIND_STEP, so any
     * larger value means every entry has been made. Both methods here return null.
     */
    public static class TableStep {
        public static final int KIND_FX = 0;
        public static final int KIND_GX = 1;
        public static final int KIND_START = 2;
        public static final int KIND_END = 3;
        public static final int KIND_STEP = 4;

        protected Double valueCache;
        protected RandomAccessFile dataFile;

        private DataInputStream inputStream;

        protected BufferedOutputStream createOutput() {
            return null;
        }

        private BufferedWriter createWriter() {
            return null;
        }
    }

}
