package app.keyboard;

import app.ui.display.StatSelectionContract;

/**
 * Presenter that also exposes the matrix editor screen and the view that hosts its dialogs.
 */
public interface ExtendedKeyboardPresenter extends KeyboardPresenter {
    /** The matrix editor screen. */
    StatSelectionContract.Presenter getScreen();

    /** The calculator view that shows the matrix dialogs. */
    StatSelectionContract.View getCalculatorView();
}
