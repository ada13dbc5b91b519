/*
 * Row holder for a parametric function with x(t) and y(t) expressions and lower and upper bounds.
 * Binding fills the four fields from the function, then attaches one watcher to each field. Each
 * watcher writes only its own value back into the function and shows any exception as that field's
 * error.
 */
package app.graph.editor.holder;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.graph.editor.function.ParametricFunction;

import com.soltavik.common.debug.DebugLog;
import com.solriria.calc.casio.retro.R;

import java.io.PrintWriter;

class ParametricViewHolder extends BaseFunctionViewHolder<ParametricFunction> {
    private static final String TAG = "PolarViewHolder";
    private EditText functionXInput, functionYInput;
    private EditText lowerBoundInput;
    private EditText upperBoundInput;

    ParametricViewHolder(View itemView) {
        super(itemView);
        functionXInput = (EditText) itemView.findViewById(R.id.edit_function_x);
        functionYInput = (EditText) itemView.findViewById(R.id.edit_function_y);
        lowerBoundInput = (EditText) itemView.findViewById(R.id.edit_lower_bound);
        upperBoundInput = (EditText) itemView.findViewById(R.id.edit_upper_bound);
    }

    private PrintWriter getPrintWriter() {
        return null;
    }

    public Number getNumber() {
        return null;
    }

    public Error getError() {
        return null;
    }

    @Override
    public void bindFunction(final ParametricFunction function) {
        super.bindFunction(function);
        functionXInput.setText(function.getFunctionX());
        functionYInput.setText(function.getFunctionY());
        // The double bounds are shown with String.valueOf, so a bound of zero appears as "0.0".
        lowerBoundInput.setText(String.valueOf(function.getLowerBound()));
        upperBoundInput.setText(String.valueOf(function.getUpperBound()));

        // All four watchers are attached after the fields are filled, so the initial fill causes
        // no write-back.
        functionXInput.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (DebugLog.DEBUG) DebugLog.log(TAG, "afterTextChanged() called with: s = [" + s + "]");
                try {
                    function.setFunctionX(functionXInput.getText().toString());
                } catch (Exception e) {
                    functionXInput.requestFocus();
                    functionXInput.setError(e.getMessage());
                }
            }
        });

        functionYInput.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (DebugLog.DEBUG) DebugLog.log(TAG, "afterTextChanged() called with: s = [" + s + "]");
                try {
                    function.setFunctionY(functionYInput.getText().toString());
                } catch (Exception e) {
                    functionYInput.requestFocus();
                    functionYInput.setError(e.getMessage());
                }
            }
        });

        lowerBoundInput.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (DebugLog.DEBUG) DebugLog.log(TAG, "afterTextChanged() called with: s = [" + s + "]");
                try {
                    // Double.parseDouble throws on empty or partly typed input. While typing "-1",
                    // the "-" alone fails and shows an error, and the bound keeps its earlier
                    // value until "-1" parses.
                    function.setLowerBound(Double.parseDouble(lowerBoundInput.getText().toString()));
                } catch (Exception e) {
                    lowerBoundInput.requestFocus();
                    lowerBoundInput.setError(e.getMessage());
                }
            }
        });

        // The two bounds are stored separately; this holder does not compare them with each other.
        upperBoundInput.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (DebugLog.DEBUG) DebugLog.log(TAG, "afterTextChanged() called with: s = [" + s + "]");
                try {
                    // Same parsing rule as the lower bound, so inputs such as "1e3" are accepted
                    // and become 1000.0.
                    function.setUpperBound(Double.parseDouble(upperBoundInput.getText().toString()));
                } catch (Exception e) {
                    upperBoundInput.requestFocus();
                    upperBoundInput.setError(e.getMessage());
                }
            }
        });
    }
}
