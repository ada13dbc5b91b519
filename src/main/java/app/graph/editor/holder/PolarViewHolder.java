/*
 * Row holder for a polar function with its expression and start and end angles. Binding fills the
 * three fields, then attaches a watcher to each one. Each watcher sends its own field's value back
 * into the function and shows any exception as that field's error.
 */
package app.graph.editor.holder;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.graph.editor.function.PolarFunction;

import com.soltavik.common.debug.DebugLog;
import com.solriria.calc.casio.retro.R;

class PolarViewHolder extends BaseFunctionViewHolder<PolarFunction> {
    private static final String TAG = "PolarViewHolder";
    private EditText functionInput;
    private EditText startAngleInput;
    private EditText endAngleInput;

    PolarViewHolder(View itemView) {
        super(itemView);
        functionInput = (EditText) itemView.findViewById(R.id.edit_function);
        startAngleInput = (EditText) itemView.findViewById(R.id.edit_start_polar);
        endAngleInput = (EditText) itemView.findViewById(R.id.edit_end_polar);
    }

    @Override
    public void bindFunction(final PolarFunction function) {
        super.bindFunction(function);
        functionInput.setText(function.getFunctionString());
        // The angles are doubles shown with String.valueOf, so a start of zero appears as "0.0".
        startAngleInput.setText(String.valueOf(function.getStartAngle()));
        endAngleInput.setText(String.valueOf(function.getEndAngle()));
        // All three watchers are attached after setText, so the initial fill makes no write-back.
        // Each bind adds new ones.
        functionInput.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (DebugLog.DEBUG) DebugLog.log(TAG, "afterTextChanged() called with: s = [" + s + "]");
                try {
                    function.setFunction(functionInput.getText().toString());
                } catch (Exception e) {
                    functionInput.requestFocus();
                    functionInput.setError(e.getMessage());
                }
            }
        });

        startAngleInput.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (DebugLog.DEBUG) DebugLog.log(TAG, "afterTextChanged() called with: s = [" + s + "]");
                try {
                    // parseDouble fails on empty or partial input such as "-" or ".". The field
                    // then shows the error, and the start angle keeps its previous value.
                    function.setStartAngle(Double.parseDouble(startAngleInput.getText().toString()));
                } catch (Exception e) {
                    startAngleInput.requestFocus();
                    startAngleInput.setError(e.getMessage());
                }
            }
        });

        endAngleInput.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (DebugLog.DEBUG) DebugLog.log(TAG, "afterTextChanged() called with: s = [" + s + "]");
                try {
                    // The end angle is parsed and stored separately from the start angle; the two
                    // are not compared here.
                    function.setEndAngle(Double.parseDouble(endAngleInput.getText().toString()));
                } catch (Exception e) {
                    endAngleInput.requestFocus();
                    endAngleInput.setError(e.getMessage());
                }
            }
        });
    }
}
