/*
 * Shared base for the function list's row holders. It finds the color swatch and remove button in
 * the row view, and binding puts the function's paint into the swatch. Each subclass calls
 * bindFunction here first, then fills and watches its own inputs.
 */
package app.graph.editor.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.graph.editor.function.Drawable2;

import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.graph.ColorView;

import java.io.BufferedWriter;
import java.io.InvalidObjectException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteOrder;

class BaseFunctionViewHolder<C extends Drawable2> extends RecyclerView.ViewHolder {
    private ColorView colorView;
    protected ArrayStoreException errorSlot;
    /**
     * Package-visible so FunctionAdapter can attach the remove click listener after binding.
     */
    View removeButton;
    private AssertionError assertionError;
    protected ByteOrder byteOrder;
    private InvalidObjectException invalidObjectError;

    BaseFunctionViewHolder(View itemView) {
        super(itemView);
        // Subclasses add a new text watcher on every bind, and each watcher holds onto the
        // function it was bound with. If the holder were reused for another row, old watchers
        // would keep writing into the previous function.
        setIsRecyclable(false);
        colorView = (ColorView) itemView.findViewById(R.id.color_view);
        removeButton = itemView.findViewById(R.id.btn_remove);
    }

    public void bindFunction(C function) {
        // A row layout without color_view leaves this null, and the paint is then just not
        // applied.
        if (colorView != null)
            colorView.setPathPaint(function.getPaint());
    }

    private UnsupportedEncodingException getUnsupportedEncodingException() {
        return null;
    }

    public OutOfMemoryError getOutOfMemoryError() {
        return null;
    }

    protected BufferedWriter getBufferedWriter() {
        return null;
    }
}
