/*
 * Row holder for a single point. Binding shows the point's x and y as decimal text, then parses
 * each edit of either field and stores it into the point. A value that will not parse leaves the
 * point as it was and shows the parse error on that field.
 */
package app.graph.editor.holder;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.graph.editor.function.PointFunction;

import com.soltavik.common.debug.DebugLog;
import com.solriria.calc.casio.retro.R;

import java.io.BufferedInputStream;
import java.io.CharConversionException;
import java.io.FileWriter;

class PointViewHolder extends BaseFunctionViewHolder<PointFunction> {
    private static final String TAG = "PointViewHolder";
    private EditText xInput;
    private EditText yInput;
    private FileWriter fileWriter;
    protected StackTraceElement stackTraceElement;
    public CharConversionException charConversionError;

    PointViewHolder(View itemView) {
        super(itemView);

        xInput = (EditText) itemView.findViewById(R.id.edit_x);
        yInput = (EditText) itemView.findViewById(R.id.edit_y);
    }

    private BufferedInputStream getBufferedInputStream() {
        return null;
    }

    private StringBuffer getStringBuffer() {
        return null;
    }

    @Override
    public void bindFunction(final PointFunction function) {
        super.bindFunction(function);
        // Both coordinates are shown with String.valueOf, so 2 appears as "2.0".
        xInput.setText(String.valueOf(function.getX()));
        yInput.setText(String.valueOf(function.getY()));
        // The watchers are added after the fields are filled, so binding itself does not call setX
        // or setY.
        xInput.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (DebugLog.DEBUG) DebugLog.log(TAG, "afterTextChanged() called with: s = [" + s + "]");
                try {
                    // Parsing comes before the setter, so invalid text never reaches the point. An
                    // empty field throws NumberFormatException, and "1." parses to 1.0.
                    double value = Double.parseDouble(xInput.getText().toString());
                    function.setX(value);
                } catch (Exception e) {
                    // The field keeps focus and shows the exception message until the text parses.
                    xInput.requestFocus();
                    xInput.setError(e.getMessage());
                }
            }
        });

        yInput.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (DebugLog.DEBUG) DebugLog.log(TAG, "afterTextChanged() called with: s = [" + s + "]");
                try {
                    // Same rule as x: setY runs only after the text parses as a double.
                    double value = Double.parseDouble(yInput.getText().toString());
                    function.setY(value);
                } catch (Exception e) {
                    yInput.requestFocus();
                    yInput.setError(e.getMessage());
                }
            }
        });
    }
}
