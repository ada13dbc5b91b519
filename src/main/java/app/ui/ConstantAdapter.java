package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.calc.result.ResultWrapper;
import app.calc.task.BaseTask;
import app.math.matrix.Row;
import app.token.Token;
import draviren.symbols.Constant;

import com.solriria.calc.casio.retro.R;

import java.util.List;

/**
 * Rows of the scientific constants list: symbol, name and value. Tapping a row hands the listener
 * a result holding that constant as the only token of its row.
 */
public class ConstantAdapter extends RecyclerView.Adapter<ConstantAdapter.ConstantViewHolder> {
    private final List<Constant> constants;
    private final BaseTask.Listener listener;

    /**
     * Shows the given list, kept by reference, and reports picks to the listener.
     */
    public ConstantAdapter(List<Constant> constants, BaseTask.Listener listener) {
        this.constants = constants;
        this.listener = listener;
    }

    /** One row per constant. */
    @Override
    public int getItemCount() {
        return constants.size();
    }

    /** Inflates a constant row. */
    @Override
    public ConstantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_constant, parent, false);
        return new ConstantViewHolder(view);
    }

    /** Shows the constant and sends it to the listener when the row is tapped. */
    @Override
    public void onBindViewHolder(ConstantViewHolder holder, int position) {
        final Constant constant = constants.get(position);
        holder.symbolView.setText(constant.getSymbol());
        holder.nameView.setText(constant.getName());
        holder.valueView.setText(constant.describe());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // A copy, so the list's constant never ends up inside an input row.
                    listener.onResult(new ResultWrapper(new Row(new Token[]{constant.copyToken()})));
                }
            }
        });
    }

    /** The three text views of a row, looked up once. */
    static class ConstantViewHolder extends RecyclerView.ViewHolder {
        final TextView symbolView;
        final TextView nameView;
        final TextView valueView;

        ConstantViewHolder(View itemView) {
            super(itemView);
            symbolView = itemView.findViewById(R.id.txt_symbol);
            nameView = itemView.findViewById(R.id.txt_name);
            valueView = itemView.findViewById(R.id.txt_value);
        }
    }
}
