package app.ui.display;

import app.calc.result.CalcResult;
import app.matrix.model.MatrixValue;
import calculator.presenter.CalculatorContract;

import java.nio.CharBuffer;

/**
 * Groups the view and presenter interfaces used by the matrix cell selection screen. The three
 * helper methods always return null.
 */
public class StatSelectionContract {
    protected NoClassDefFoundError error;
    protected CharBuffer buffer;

    private IllegalAccessError createError() {
        return null;
    }

    protected ClassLoader getLoader() {
        return null;
    }

    protected TypeNotPresentException createException() {
        return null;
    }

    /**
     * View interface
     */
    public interface View extends CalculatorContract.View2 {
        /**
         * Gives the screen typed as a presenter, so selection calls need no cast.
         */
        Presenter getPresenter();
    }

    /**
     * Presenter interface
     */
    public interface Presenter extends CalculatorContract.Screen, StatFragmentContract {
        void setMatrix(MatrixValue ans);

        void setSelectable(boolean isSelectable);

        boolean isSelecting();

        /**
         * Shows a result: in the selected cell while the editor is shown, else on the result
         * line (a hint such as "Matrix" on an empty input, too).
         */
        void showResult(CalcResult result);
    }

    /**
     * The statistics presenter: the matrix-selection view that also evaluates the data table.
     */
    public interface CellEditable extends View {
    }

    /**
     * The statistics data editor, which moves on to the next entry when one is filled in.
     */
    public interface Movable extends Presenter {
        /** Completes the selected row and selects the entry below, adding a row at the end. */
        void moveNextEntry();
    }
}
