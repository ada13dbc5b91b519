/*
 * A TextWatcher whose three callbacks do nothing. The row holders subclass it anonymously and
 * override only afterTextChanged. Its other getters return null.
 */
package app.graph.editor.holder;

import android.text.Editable;
import android.text.TextWatcher;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.math.BigDecimal;

class EmptyTextWatcher implements TextWatcher {
    public Throwable lastThrowable;
    private OutputStream stream;
    private Long cachedLong;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    protected InstantiationError getInstantiationError() {
        return null;
    }

    protected BigDecimal getBigDecimal() {
        return null;
    }

    protected NoSuchFieldException getNoSuchFieldException() {
        return null;
    }

    protected OutputStreamWriter getOutputStreamWriter() {
        return null;
    }
}
