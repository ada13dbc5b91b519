/*
 * Handles clicks on matrix menu items. Dimension items open a size dialog whose answer resizes
 * that matrix and opens it for editing. Matrix-name, function and dot-product items insert tokens
 * into the entry. Data items open the named matrix in the selectable grid at its current size.
 * Every click is then passed on to the base CalcMenuListener. The listener is also the dialog's
 * callback, and the menu item id links selectMatrixItem to onSizeChosen.
 */
package app.matrix.menu;

import android.view.MenuItem;
import android.view.View;

import app.keyboard.CalcActivity;
import app.keyboard.ExtendedKeyboardPresenter;
import app.ui.complex.CalcMenuListener;
import app.dialog.MatrixSpinnerSizeDialog;
import app.core.token.context.ContextFactory;
import app.matrix.model.FunctionFactory;
import app.matrix.model.MatrixConstants;
import app.calc.value.OperatorFactory;
import app.token.Token;

import com.solriria.calc.casio.retro.R;

import java.nio.LongBuffer;

class MatrixMenuItemListener extends CalcMenuListener implements MatrixSpinnerSizeDialog.OnDimensionChosenListener {

    /**
     * The presenter is cast to CalcActivity for the base class; one of any other type throws
     * ClassCastException here.
     */
    MatrixMenuItemListener(ExtendedKeyboardPresenter fragment, View anchor) {
        super((CalcActivity) fragment, anchor);
    }


    protected CloneNotSupportedException error() {
        return null;
    }

    public LongBuffer buffer() {
        return null;
    }

    /**
     * Returns the activity held by the base class, viewed as the keypad interface that exposes the
     * screen and the insert methods.
     */
    private ExtendedKeyboardPresenter getCalcView() {
        return (ExtendedKeyboardPresenter) calcActivity;
    }



    private void selectMatrixItem(MenuItem item) {
        // The clicked item id travels with the dialog and comes back as resId in onSizeChosen,
        // which is how the chosen size reaches the right matrix.
        MatrixSpinnerSizeDialog fragment = MatrixSpinnerSizeDialog.newInstance(item.getItemId());
        fragment.setListener(this);
        getCalcView().getCalculatorView().showFragment(fragment);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Ids not listed below get no matrix-specific action and only reach the base handler.
        switch (item.getItemId()) {
            case R.id.btn_dim_mat_a:
            case R.id.btn_dim_mat_b:
            case R.id.btn_dim_mat_c:
            case R.id.btn_dim_mat_d:
                selectMatrixItem(item);
                break;
            case R.id.btn_mat_a:
                getCalcView().insertTokens(new Token[]{MatrixConstants.createMatA()});
                break;
            case R.id.btn_mat_b:
                getCalcView().insertTokens(new Token[]{MatrixConstants.createMatB()});
                break;
            case R.id.btn_mat_c:
                getCalcView().insertTokens(new Token[]{MatrixConstants.createMatC()});
                break;
            case R.id.btn_mat_d:
                getCalcView().insertTokens(new Token[]{MatrixConstants.createMatD()});
                break;
            case R.id.btn_mat_ans:
                getCalcView().insertTokens(new Token[]{MatrixConstants.createMatAns()});
                break;
            case R.id.btn_fun_det:
                getCalcView().insertFunction(FunctionFactory.createDet());
                break;
            case R.id.btn_fun_tran:
                getCalcView().insertFunction(FunctionFactory.createTranspose());
                break;
            case R.id.btn_fun_identity:
                getCalcView().insertFunction(ContextFactory.create("IdentityMatrix"));
                break;
            case R.id.btn_fun_rank:
                getCalcView().insertFunction(FunctionFactory.createMatrixRank());
                break;
            case R.id.btn_dot_product:
                getCalcView().insertTokens(new Token[]{OperatorFactory.createDotOperator()});
                break;

            case R.id.btn_data_mat_a:
                // Data items make the grid selectable and show the matrix without changing its
                // size.
                getCalcView().getScreen().setSelectable(true);
                getCalcView().getScreen().setMatrix(MatrixConstants.createMatA());
                break;
            case R.id.btn_data_mat_b:
                getCalcView().getScreen().setSelectable(true);
                getCalcView().getScreen().setMatrix(MatrixConstants.createMatB());
                break;
            case R.id.btn_data_mat_c:
                getCalcView().getScreen().setSelectable(true);
                getCalcView().getScreen().setMatrix(MatrixConstants.createMatC());
                break;
            case R.id.btn_data_mat_d:
                getCalcView().getScreen().setSelectable(true);
                getCalcView().getScreen().setMatrix(MatrixConstants.createMatD());
                break;
        }
        // Handled items also go to the base listener, and its return value becomes the result.
        return super.onMenuItemClick(item);
    }

    @Override
    public void onSizeChosen(int resId, int rows, int cols) {
        // Only the four dimension ids act; any other resId is ignored. For example, choosing 2 by
        // 3 for A calls setElement(2, 3) on the object from createMatA, then shows createMatA's
        // matrix in a selectable grid.
        switch (resId) {
            case R.id.btn_dim_mat_a:
                MatrixConstants.createMatA().setElement(rows, cols);
                getCalcView().getScreen().setSelectable(true);
                getCalcView().getScreen().setMatrix(MatrixConstants.createMatA());
                break;
            case R.id.btn_dim_mat_b:
                MatrixConstants.createMatB().setElement(rows, cols);
                getCalcView().getScreen().setSelectable(true);
                getCalcView().getScreen().setMatrix(MatrixConstants.createMatB());
                break;
            case R.id.btn_dim_mat_c:
                MatrixConstants.createMatC().setElement(rows, cols);
                getCalcView().getScreen().setSelectable(true);
                getCalcView().getScreen().setMatrix(MatrixConstants.createMatC());
                break;
            case R.id.btn_dim_mat_d:
                MatrixConstants.createMatD().setElement(rows, cols);
                getCalcView().getScreen().setSelectable(true);
                getCalcView().getScreen().setMatrix(MatrixConstants.createMatD());
                break;
        }
    }
}
