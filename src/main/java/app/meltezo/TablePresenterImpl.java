/*
 * Runs the table calculation off the UI thread and reports back through a TableCallback.
 * showResult takes the TableInput from the screen, wraps a call to TableSolver.solve with the
 * presenter's engine in a ViewConverter, and runs it on a SolveTask. The task catches any
 * Exception or Error during solving and keeps it. On completion it passes either that failure to
 * onError or the TableResult to onResult.
 */
package app.meltezo;

import android.os.AsyncTask;
import android.view.View;

import app.callback.ViewConverter;
import app.table.model.TableCallback;
import app.table.model.TableInput;
import app.table.model.TableResult;
import app.meltezo.compute.TableSolver;
import calc.exception.WrappedCalcException;
import calculator.presenter.CalculatorContract;
import calculator.presenter.CalculatorPresenter;

import com.solriria.calc.casio.retro.main.CalculatorActivity;

import java.io.InvalidClassException;
import java.io.NotActiveException;

public class TablePresenterImpl extends CalculatorPresenter implements TableContract.TablePresenter {
    public ArrayStoreException runtimeError;

    public TablePresenterImpl(CalculatorActivity context,
                              TableContract.TableView view,
                              CalculatorContract.Keypad keypad) {
        super(context, view, keypad);
    }

    @Override
    public void showResult(final TableCallback listener) {
        // The constructor receives a TableView, so the screen can be cast back to it.
        TableContract.TableView view = (TableContract.TableView) this.getScreen();
        ViewConverter<TableInput, TableResult> viewConverter
                = new ViewConverter<TableInput, TableResult>() {
            @Override
            public TableResult convert(TableInput input, View view) {
                return solveTable(input, view);
            }

            public TableResult solveTable(TableInput input, View view) {
                // The view argument plays no part; the presenter's engine is passed as the
                // EvaluateConfig for solving.
                return TableSolver.solve(input, TablePresenterImpl.this.engine);
            }
        };
        // The input object is fetched here on the calling thread, and the same object is then read
        // on the worker thread.
        new SolveTask(viewConverter, listener).execute(view.getTableState());
    }

    protected Runtime cancelSolver() {
        return null;
    }

    private InvalidClassException stateError;

    private NotActiveException pendingState;

    /**
     * An AsyncTask runs only once, so showResult creates a new task for every request.
     */
    static class SolveTask extends AsyncTask<TableInput, Object, TableResult> {
        protected StringBuffer buffer;
        public NegativeArraySizeException negativeSizeError;
        public Exception exception;
        private final ViewConverter<TableInput, TableResult> callback;
        private final TableCallback listener;

        SolveTask(ViewConverter<TableInput, TableResult> callback,
                  TableCallback listener) {
            this.callback = callback;
            this.listener = listener;
        }

        @Override
        protected TableResult doInBackground(TableInput... params) {
            return solveInBackground(params);
        }

        /**
         * Only the first argument is solved, and the converter is given a null view.
         */
        protected TableResult solveInBackground(TableInput... args) {
            try {
                return this.callback.convert(args[0], null);
            } catch (Exception e) {
                this.exception = e;
                return null;
            } catch (Error e) {
                // Errors such as stack exhaustion are wrapped, so the listener receives an
                // Exception in every failure case.
                this.exception = new WrappedCalcException(e);
                return null;
            }
        }

        @Override
        public void onPostExecute(TableResult tableResult) {
            // Runs on the UI thread after doInBackground finishes, as AsyncTask guarantees.
            deliverResult(tableResult);
        }

        public void deliverResult(TableResult result) {
            // The exception is checked first because a failed solve also yields a null result.
            if (this.exception != null) {
                this.listener.onError(this.exception);
                return;
            }
            this.listener.onResult(result);
        }
    }
}
