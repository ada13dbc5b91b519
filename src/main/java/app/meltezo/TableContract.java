/*
 * Declares the contract between the table screen and its presenter. TableView, implemented by
 * TableDisplayFragment, stores per-cell input pairs, shows a TableResult, switches input and
 * result visibility, sets the hint, selects a tab and hands back its TableInput. TablePresenter
 * adds showResult, which reports the outcome through a TableCallback.
 */
package app.meltezo;

import app.math.matrix.Row;
import app.table.model.TableCallback;
import app.table.model.TableInput;
import app.table.model.TableResult;
import calculator.presenter.CalculatorContract;
import java.io.LineNumberReader;

public class TableContract {
    protected ClassNotFoundException classNotFoundError;
    protected Appendable appendable;
    public LinkageError linkageError;
    protected IllegalAccessException createIllegalAccessError() {
        return null;
    }

    public Thread getWorkerThread() {
        return null;
    }

    public interface TableView extends CalculatorContract.Screen {
        void updateCell(int cell, Row first, Row second);

        void bindView(TableResult tableResult);

        void setState(boolean inputVisibility, boolean resultVisibility);

        void setHint(Row hintExpression);

        void selectTab(int index);

        TableInput getTableState();

    }

    public interface TablePresenter extends CalculatorContract.View2 {
        void showResult(TableCallback tableCallback);

    }

    private Thread createWorkerThread() {
        return null;
    }

    private LineNumberReader lineReader;

}
