/*
 * Row holder for a Cartesian function. Binding shows the function's current text, then sends each
 * later edit back into the same function object; if a value is rejected, the message shows on the
 * field.
 */
package app.graph.editor.holder;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.graph.editor.function.CartesianFunction;

import com.soltavik.common.debug.DebugLog;
import com.solriria.calc.casio.retro.R;

import java.io.PrintStream;

class CartesianViewHolder extends BaseFunctionViewHolder<CartesianFunction> {
    private static final String TAG = "CartesianViewHolder";
    private EditText functionInput;
    private IllegalAccessError illegalAccessError;
    private TypeNotPresentException typeNotPresentException;
    protected PrintStream printStream;
    protected Runtime runtime;

    CartesianViewHolder(View itemView) {
        super(itemView);
        functionInput = (EditText) itemView.findViewById(R.id.edit_function);
    }

    @Override
    public void bindFunction(final CartesianFunction function) {
        super.bindFunction(function);
        functionInput.setText(function.getFunctionString());
        // The listener is added after setText, so filling the field at bind time does not write
        // back into the function.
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
