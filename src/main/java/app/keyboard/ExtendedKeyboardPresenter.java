package app.keyboard;

import app.matrix.model.MatrixInput;
import app.matrix.model.MatrixOutput;

/**
 * Presenter that also exposes the matrix input and output models.
 */
public interface ExtendedKeyboardPresenter extends KeyboardPresenter {
    MatrixInput getMatrixInput();

    MatrixOutput getMatrixOutput();
}
