/*
 * Handles the vector popup menu and the dimension dialog for VectorFragment. A click can insert a
 * vector variable or the dot operator, insert Normalize or VectorAngle as a function, or show a
 * vector's data in the screen's selectable matrix view. A dimension item opens a VectorSizeDialog
 * tagged with its item id. The dialog later passes that id to onSizeSet, which stores the size and
 * opens the same data view. Every click is also passed on to the superclass.
 */
package app.vector;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.core.token.context.ContextFactory;
import app.token.Token;
import app.calc.value.OperatorFactory;
import app.calc.value.VectorVariables;
import app.dialog.VectorSizeDialog;
import app.ui.complex.CalcMenuListener;

import com.solriria.calc.casio.retro.R;

import java.io.NotActiveException;

class VectorMenuListener extends CalcMenuListener implements
        PopupMenu.OnMenuItemClickListener,
        VectorSizeDialog.OnVectorSizeListener {
    private final VectorFragment fragment;
    private NotActiveException pendingError;

    /**
     * The fragment is kept with its VectorFragment type so insertTokens, insertFunction and
     * getScreen can be called; the superclass receives it too.
     */
    VectorMenuListener(VectorFragment fragment, View anchor) {
        super(fragment, anchor);
        this.fragment = fragment;
    }

    public Number getNumber() {
        return null;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Token[] tokens;
        // An id not listed here does nothing in this switch and is handled only by the superclass
        // call below.
        switch (item.getItemId()) {
            case R.id.btn_vec_a:
                tokens = new Token[]{VectorVariables.createVectorA()};
                fragment.insertTokens(tokens);
                break;
            case R.id.btn_vec_b:
                tokens = new Token[]{VectorVariables.createVectorB()};
                fragment.insertTokens(tokens);
                break;
            case R.id.btn_vec_c:
                tokens = new Token[]{VectorVariables.createVectorC()};
                fragment.insertTokens(tokens);
                break;
            case R.id.btn_vec_d:
                tokens = new Token[]{VectorVariables.createVectorD()};
                fragment.insertTokens(tokens);
                break;
            case R.id.btn_vec_ans:
                tokens = new Token[]{VectorVariables.createVectorAns()};
                fragment.insertTokens(tokens);
                break;
            case R.id.btn_dot_product:
                tokens = new Token[]{OperatorFactory.createDotOperator()};
                fragment.insertTokens(tokens);
                break;

            // These two are inserted as named functions from ContextFactory, not as single tokens.
            case R.id.btn_normalize:
                fragment.insertFunction(ContextFactory.create("Normalize"));
                break;
            case R.id.btn_vector_angle:
                fragment.insertFunction(ContextFactory.create("VectorAngle"));
                break;

            // Data items first make the screen selectable, then hand it the vector to show.
            case R.id.btn_data_vec_a:
                fragment.getScreen().setSelectable(true);
                fragment.getScreen().setMatrix(VectorVariables.createVectorA());
                break;
            case R.id.btn_data_vec_b:
                fragment.getScreen().setSelectable(true);
                fragment.getScreen().setMatrix(VectorVariables.createVectorB());
                break;
            case R.id.btn_data_vec_c:
                fragment.getScreen().setSelectable(true);
                fragment.getScreen().setMatrix(VectorVariables.createVectorC());
                break;
            case R.id.btn_data_vec_d:
                fragment.getScreen().setSelectable(true);
                fragment.getScreen().setMatrix(VectorVariables.createVectorD());
                break;

            // The four dimension items share one path; the item id goes into the dialog so
            // onSizeSet can tell which vector was picked.
            case R.id.btn_dim_vec_a:
            case R.id.btn_dim_vec_b:
            case R.id.btn_dim_vec_c:
            case R.id.btn_dim_vec_d:
                VectorSizeDialog dialog = VectorSizeDialog.newInstance(item.getItemId());
                dialog.setListener(this);
                fragment.getCalculatorView().showFragment(dialog);
                break;
        }
        // Runs for every item, including those handled above, and its return value becomes this
        // method's result.
        return super.onMenuItemClick(item);
    }

    @Override
    public void onSizeSet(int id, int size) {
        // id is the dimension item id given to newInstance. The size is stored at element index 1
        // of that vector, and then the vector opens as the data items do; any other id is ignored.
        switch (id) {
            case R.id.btn_dim_vec_a:
                VectorVariables.createVectorA().setElement(1, size);
                fragment.getScreen().setSelectable(true);
                fragment.getScreen().setMatrix(VectorVariables.createVectorA());
                break;
            case R.id.btn_dim_vec_b:
                VectorVariables.createVectorB().setElement(1, size);
                fragment.getScreen().setSelectable(true);
                fragment.getScreen().setMatrix(VectorVariables.createVectorB());
                break;
            case R.id.btn_dim_vec_c:
                VectorVariables.createVectorC().setElement(1, size);
                fragment.getScreen().setSelectable(true);
                fragment.getScreen().setMatrix(VectorVariables.createVectorC());
                break;
            case R.id.btn_dim_vec_d:
                VectorVariables.createVectorD().setElement(1, size);
                fragment.getScreen().setSelectable(true);
                fragment.getScreen().setMatrix(VectorVariables.createVectorD());
                break;
        }
    }

    private NoSuchFieldException createError() {
        return null;
    }

}
