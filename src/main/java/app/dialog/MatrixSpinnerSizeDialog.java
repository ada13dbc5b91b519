/*
 * Lets the user choose row and column counts for one of four matrices. The matrix is named by a
 * button id stored in the arguments. onViewCreated uses that id to set the title. It also
 * preselects both spinners from the dimensions of the matrix that MatrixConstants builds for the
 * id. Apply parses the selected spinner texts as integers and passes the id, rows and columns to
 * the listener. Both apply and cancel end in dismiss.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import app.matrix.model.MatrixConstants;
import app.matrix.model.MatrixValue;
import app.ui.base.BaseTransparentDialogFragment;

import com.solriria.calc.casio.retro.R;

public class MatrixSpinnerSizeDialog extends BaseTransparentDialogFragment implements View.OnClickListener {
    /**
     * Arguments key for the button id that picks the matrix. onViewCreated and onClick read it.
     */
    private static final String MATRIX_ID_KEY = "EXTRA_MATRIX_ID";

    private Spinner rowSpinner;
    private Spinner columnSpinner;

    private OnDimensionChosenListener listener;

    @Override
    public int getLayoutResId() {
        return R.layout.stl_zhkpcnjnrfuntuaiisxojvtzsbzkqkq_wyqwyyymehbjcsdmf;
    }

    /**
     * matrixId is expected to be one of the btn_dim_mat ids. Any other id gives a null title and
     * default spinner positions.
     */
    public static MatrixSpinnerSizeDialog newInstance(int matrixId) {
        Bundle bundle = new Bundle();
        bundle.putInt(MATRIX_ID_KEY, matrixId);
        MatrixSpinnerSizeDialog matrixEditorDialog = new MatrixSpinnerSizeDialog();
        matrixEditorDialog.setArguments(bundle);
        return matrixEditorDialog;
    }

    /**
     * @param id - MatrixVariables : a, b, c, d
     * @return rows, column
     */
    private int[] getDimensions(int id) {
        MatrixValue matrix;
        // Builds a fresh matrix for the id and returns its getDimensions array, read as {rows,
        // columns}. An unknown id returns null.
        switch (id) {
            case R.id.btn_dim_mat_a:
                matrix = MatrixConstants.createMatA();
                break;
            case R.id.btn_dim_mat_b:
                matrix = MatrixConstants.createMatB();
                break;
            case R.id.btn_dim_mat_c:
                matrix = MatrixConstants.createMatC();
                break;
            case R.id.btn_dim_mat_d:
                matrix = MatrixConstants.createMatD();
                break;
            default:
                return null;
        }
        return matrix.getDimensions();
    }

    private String getMatrixTitle(int id) {
        switch (id) {
            case R.id.btn_dim_mat_a:
                return "Matrix A";
            case R.id.btn_dim_mat_b:
                return "Matrix B";
            case R.id.btn_dim_mat_c:
                return "Matrix C";
            case R.id.btn_dim_mat_d:
                return "Matrix D";
            default:
                return null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView txtTitle = (TextView) view.findViewById(R.id.txt_title);
        txtTitle.setText(getMatrixTitle(getArguments().getInt(MATRIX_ID_KEY)));
        view.findViewById(R.id.btn_apply).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);

        rowSpinner = (Spinner) view.findViewById(R.id.spinner_row);
        columnSpinner = (Spinner) view.findViewById(R.id.spinner_column);

        int[] dimensions = getDimensions(getArguments().getInt(MATRIX_ID_KEY));
        // Turns counts into spinner positions by subtracting 1, which assumes the entries start at
        // 1. A 2 x 3 matrix selects positions 1 and 2; an unknown id selects position 1 in both
        // spinners.
        int row = dimensions != null ? dimensions[0] - 1 : 1;
        int column = dimensions != null ? dimensions[1] - 1 : 1;
        rowSpinner.setSelection(row);
        columnSpinner.setSelection(column);
    }

    public void setListener(OnDimensionChosenListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_apply: {
                if (listener != null) {
                    // The selected item text is parsed, so every spinner entry must be an integer
                    // string, or parseInt throws NumberFormatException.
                    int numRow = Integer.parseInt(rowSpinner.getSelectedItem().toString());
                    int numCol = Integer.parseInt(columnSpinner.getSelectedItem().toString());
                    listener.onSizeChosen(getArguments().getInt(MATRIX_ID_KEY), numRow, numCol);
                }
            }
            // The apply case has no break, so it falls through here and the dialog is dismissed
            // after the listener runs.
            case R.id.btn_cancel: {
                dismiss();
            }
        }
    }

    /**
     * id is the button id from the arguments, passed back unchanged.
     */
    public interface OnDimensionChosenListener {
        void onSizeChosen(int id, int row, int column);
    }
}
