package app.ui.display;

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
    }
}
