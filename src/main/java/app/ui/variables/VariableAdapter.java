/*
 * Shows user variables in a RecyclerView, one row per entry, with the name and value in two text
 * views. The list is kept by reference rather than copied, and getItemCount reads its size on each
 * call, so the owner must call the adapter's notify methods after changing it. onCreateViewHolder
 * and onBindViewHolder delegate to createHolder and bindHolder, which inflate the row layout and
 * fill it.
 */
package app.ui.variables;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solriria.calc.casio.retro.R;

import app.model3.Variable;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.nio.IntBuffer;
import java.util.List;

public class VariableAdapter extends RecyclerView.Adapter {
    private final List<Variable> variables;
    private final Context context;
    private Runnable onDataChanged;
    protected IllegalAccessException loadError;

    VariableAdapter(Context context, List<Variable> variables) {
        this.context = context;
        this.variables = variables;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because createHolder is the only source of holders and it always builds
        // this ViewHolder type.
        bindHolder((ViewHolder) viewHolder, position);
    }

    @Override
    public int getItemCount() {
        return variables.size();
    }

    protected BufferedInputStream inputStream;

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params resolve against it.
        View view = inflater.inflate(R.layout.cz_ytlfjifgezrgg_dijyvszseminkg_sknjhcurcojprolqmvdnz, parent, false);
        return new ViewHolder(view);
    }

    public void bindHolder(ViewHolder holder, int position) {
        // position must lie in 0 to size-1, or get throws IndexOutOfBoundsException.
        Variable variable = variables.get(position);
        holder.nameView.setText(variable.getName());
        holder.valueView.setText(variable.getValue());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public IntBuffer intBuffer;
        final TextView nameView;
        final TextView valueView;

        private InterruptedException interruptedError;

        public TypeNotPresentException typeError;

        public ViewHolder(View itemView) {
            super(itemView);
            // Both views are looked up once per holder, so rebinding a recycled row skips
            // findViewById.
            nameView = (TextView) itemView.findViewById(R.id.txt_name);
            valueView = (TextView) itemView.findViewById(R.id.txt_value);
        }

        private BufferedWriter buildWriter() {
            return null;
        }
    }
}
