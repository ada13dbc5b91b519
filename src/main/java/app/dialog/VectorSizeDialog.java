/*
 * Lets the user set the length of one of four vectors. The vector is named by a button id stored
 * in the arguments. onViewCreated titles the dialog from that id. It also preselects the column
 * spinner from the dimensions of the vector that VectorVariables creates for the id. Apply turns
 * the spinner position into a size and passes the id and size to the listener. The apply case
 * falls through to cancel, so both dismiss.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import app.matrix.model.MatrixValue;
import app.calc.value.VectorVariables;
import app.ui.base.BaseTransparentDialogFragment;

import com.solriria.calc.casio.retro.R;

public class VectorSizeDialog extends BaseTransparentDialogFragment implements View.OnClickListener {
    /**
     * Arguments key for the button id that picks the vector. onViewCreated and onClick read it.
     */
    private static final String MATRIX_ID_KEY = "EXTRA_MATRIX_ID";
    private Spinner columnSpinner;
    private OnVectorSizeListener listener;


    @Override
    public int getLayoutResId() {
        return R.layout.myslqkmywnsotnwewrticfpkdezvekwqgudbddqkiwykxipciieis;
    }

    public static VectorSizeDialog newInstance(int matrixId) {
        Bundle bundle = new Bundle();
        bundle.putInt(MATRIX_ID_KEY, matrixId);
        VectorSizeDialog matrixEditorDialog = new VectorSizeDialog();
        matrixEditorDialog.setArguments(bundle);
        return matrixEditorDialog;
    }

    /**
     * @param id - VectorVariables : a, b, c, d
     * @return rows, column
     */
    private int[] getDimensions(int id) {
        MatrixValue vector;
        // Builds a fresh vector for the id and returns its dimensions. Only element 1, the column
        // count, is used as the length. An unknown id returns null.
        switch (id) {
            case R.id.btn_dim_vec_a:
                vector = VectorVariables.createVectorA();
                break;
            case R.id.btn_dim_vec_b:
                vector = VectorVariables.createVectorB();
                break;
            case R.id.btn_dim_vec_c:
                vector = VectorVariables.createVectorC();
                break;
            case R.id.btn_dim_vec_d:
                vector = VectorVariables.createVectorD();
                break;
            default:
                return null;
        }
        return vector.getDimensions();
    }


    private String getVectorTitle(int id) {
        switch (id) {
            case R.id.btn_dim_vec_a:
                return "Vector A";
            case R.id.btn_dim_vec_b:
                return "Vector B";
            case R.id.btn_dim_vec_c:
                return "Vector C";
            case R.id.btn_dim_vec_d:
                return "Vector D";
            default:
                return null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView txtTitle = (TextView) view.findViewById(R.id.txt_title);
        txtTitle.setText(getVectorTitle(getArguments().getInt(MATRIX_ID_KEY)));
        view.findViewById(R.id.btn_apply).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);

        columnSpinner = (Spinner) view.findViewById(R.id.spinner_column);
        int[] dimensions = getDimensions(getArguments().getInt(MATRIX_ID_KEY));
        // The spinner position is the size minus 2. A length of 3 selects position 1; an unknown
        // id defaults to size 2, which is position 0.
        int column = dimensions != null ? dimensions[1] : 2;
        columnSpinner.setSelection(column - 2);
    }

    public void setListener(OnVectorSizeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_apply:
                if (listener != null) {
                    // spinner entries start at size 2
                    int numCol = columnSpinner.getSelectedItemPosition() + 2;
                    // The size is derived from the spinner position rather than parsed from the
                    // item text.
                    listener.onSizeSet(getArguments().getInt(MATRIX_ID_KEY), numCol);
                }
            // Reached by fall-through from apply as well, so dismiss runs after the listener is
            // called.
            case R.id.btn_cancel:
                dismiss();
                // Ends the switch; clicks from any other id do nothing.
                break;
        }
    }

    /**
     * id is the button id from the arguments; size is the chosen length, at least 2.
     */
    public interface OnVectorSizeListener {
        void onSizeSet(int id, int size);
    }
}
