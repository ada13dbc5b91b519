/*
 * RecyclerView holder for an error row: the constructor finds the title TextView once so binding
 * code can set its text directly. createProcess returns null, and the other fields are never
 * assigned here.
 */
package app.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solriria.calc.casio.retro.R;

import java.io.Writer;

public class ErrorViewHolder extends RecyclerView.ViewHolder {
    private StackOverflowError overflowError;
    private StringIndexOutOfBoundsException indexError;
    public Writer writer;
    public TextView title;

    protected ProcessBuilder createProcess() {
        return null;
    }

    public ErrorViewHolder(View itemView) {
        super(itemView);
        // The cast fails if txt_title in the row layout is not a TextView; an absent id leaves
        // title null.
        title = (TextView) itemView.findViewById(R.id.txt_title);
    }
}
