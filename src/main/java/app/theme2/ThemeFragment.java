/*
 * Shows a preview of one calculator theme. newInstance stores the style resource and index in the
 * arguments, and onCreateView needs them: it wraps the context in that style, inflates the
 * fragment layout and then a keyboard layout chosen by KeyboardManager into the keyboard
 * container. onViewCreated then fills the display with a sample expression, using the first matrix
 * cell instead when the layout has a matrix view. A fragment created without newInstance has no
 * arguments, so getArguments() would be null here.
 */
package app.theme2;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.math.matrix.Matrix2;
import app.math.matrix.Row;
import app.display.cursor.CalculatorView;
import app.keyboard.KeyboardManager;
import app.matrix.model.MatrixConstants;
import app.math.operator.OperatorFactory2;
import app.token.Token;
import app.token.TokenFactory;
import app.calc.format.ExpressionFormatter;

import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.view.matrix.MatrixDisplayView;

import java.io.ByteArrayInputStream;

public class ThemeFragment extends Fragment {

    private static final String KEY_STYLE = "style";
    private static final String KEY_INDEX = "index";

    public static ThemeFragment newInstance(int style, int index) {
        Bundle args = new Bundle();
        args.putInt(KEY_STYLE, style);
        args.putInt(KEY_INDEX, index);

        ThemeFragment fragment = new ThemeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    protected ByteArrayInputStream openStream() { return null; }

    private Appendable output;

    protected IncompatibleClassChangeError createError() {return null;}

    private IllegalAccessError failure;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int style = getArguments().getInt(KEY_STYLE);
        // The wrapper applies the page's style to every view inflated through it, so each page
        // previews its own theme rather than the activity's.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getContext(), style);
        LayoutInflater cppLayoutInflater = LayoutInflater.from(contextThemeWrapper);
        View view = cppLayoutInflater
                .inflate(R.layout.fragment_theme, container, false);

        ViewGroup keyboardContainer = (ViewGroup) view.findViewById(R.id.fragment_keyboard);
        KeyboardManager keyboardManager = new KeyboardManager(contextThemeWrapper);
        int keyboardLayoutId = keyboardManager.isAlternateLayout() ?
                R.layout.keyboard_alternate :
                R.layout.keyboard_standard;
        // Passing the container as root attaches the keyboard to it directly.
        cppLayoutInflater.inflate(keyboardLayoutId, keyboardContainer);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupDisplays(view);
    }

    private void setupDisplays(View view) {
        CalculatorView input = (CalculatorView) view.findViewById(R.id.display_input);

        MatrixDisplayView matrixDisplayView = (MatrixDisplayView)
                view.findViewById(R.id.matrix_display_view);
        // Only layouts with a matrix view take this path: a 2x2 zero matrix is shown with cell
        // (0,0) selected, and that cell replaces display_input as the target.
        if (matrixDisplayView != null) {
            matrixDisplayView.setVisibility(View.VISIBLE);
            Matrix2 matrix2 = MatrixConstants.createMatrix(2, 2);
            matrix2.fillWithZeros();
            matrixDisplayView.setMatrix(matrix2);
            matrixDisplayView.setSelected(0, 0);

            input = matrixDisplayView.getCellView(0, 0);
        }

        // Neither view may exist in a given layout, in which case no expression is shown.
        if (input != null) {
            Row row = ExpressionFormatter.parse("1/2+Sqrt(2^3+Sin(2))+Pi*4.0");
            // A trailing addition and a blank token marked as an error make the preview show an
            // unfinished "+" with its error placeholder.
            row.add(OperatorFactory2.addition());
            Token blankToken = TokenFactory.createBlank();
            blankToken.setErrorToken(true);
            row.add(blankToken);
            input.setExpression(row);
            input.setCursorEnable(true);
            // Index row.size() puts the cursor after the last token.
            input.setCursorIndex(row.size());
        }

        // The result is not null-checked, so every theme layout must contain progress_eval.
        view.findViewById(R.id.progress_eval).setVisibility(View.GONE);
    }
}
