/*
 * Row holder for an implicit function of x and y. Binding shows the function's current text and
 * then sends each edit back into the same function; if setFunction throws, the message shows on
 * the field. It follows the same steps as the Cartesian row.
 */
package app.graph.editor.holder;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.graph.editor.function.ImplicitFunction;

import com.soltavik.common.debug.DebugLog;
import com.solriria.calc.casio.retro.R;

import java.io.InvalidClassException;
import java.io.SequenceInputStream;

class ImplicitViewHolder extends BaseFunctionViewHolder<ImplicitFunction> {

    private static final String TAG = "CartesianViewHolder";
    protected SequenceInputStream sequenceStream;
    public Double cachedDouble;
    public InvalidClassException invalidClassError;
    private EditText functionInput;

    ImplicitViewHolder(View itemView) {
        super(itemView);
        functionInput = (EditText) itemView.findViewById(R.id.edit_function);
    }

    public Short getShort() {
        return null;
    }

    @Override
    public void bindFunction(final ImplicitFunction function) {
        super.bindFunction(function);
        functionInput.setText(function.getFunctionString());
        // Added after setText, so the initial fill does not call setFunction. Each bind adds a new
        // watcher.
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
    }
}
