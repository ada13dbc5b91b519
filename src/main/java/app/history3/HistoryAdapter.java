/*
 * Feeds a RecyclerView with a growing list of calculation results, each shown as a title plus
 * rendered expressions. The view type of a row is the result's input count: zero gives an
 * output-only row, and any other value gives a row that also shows the input. Rows are created by
 * createHolder and filled by bindItem, and both read the same items list. Rendering uses one
 * AppSettings instance that the constructor creates from the context.
 */
package app.history3;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.scan.CalculateResult;
import app.settings2.AppSettings;

import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.view.display.DisplayView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;

public class HistoryAdapter extends RecyclerView.Adapter {

    /**
     * Owned by this adapter; only addItem and clearItems change it, and each one sends the
     * matching change notification.
     */
    private ArrayList<CalculateResult> items = new ArrayList();
    private Context context;
    private AppSettings settings;
    private Class itemType;

    public HistoryAdapter(Context context) {
        this.context = context;
        // Created once here, so later settings changes reach rows only through whatever
        // AppSettings.create returns at construction.
        settings = AppSettings.create(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast always succeeds, because createHolder returns either OutputViewHolder or its
        // subclass InputViewHolder.
        OutputViewHolder outputHolder = (OutputViewHolder) holder;
        bindItem(outputHolder, position);
    }

    @Override
    public int getItemViewType(int position) {
        // For example, an item with an input count of 2 gets view type 2, so createHolder inflates
        // the input layout; a count of 0 gets the output layout.
        return items.get(position).getInputCount();
    }

    public OutputViewHolder createHolder(ViewGroup parent, int viewType) {

        View v;
        // Any nonzero value, including a negative one, selects the input layout.
        if (viewType != 0) {
            v = LayoutInflater.from(context)
                    .inflate(R.layout.item_history_input, parent, false);
            return new InputViewHolder(v);

        } else {
            v = LayoutInflater
                    .from(context)
                    .inflate(R.layout.item_history_output,
                            parent, false);
            return new OutputViewHolder(v);
        }
    }

    public void addItem(CalculateResult result) {
        items.add(result);
        // The new item is the last one, so its index is size minus one; this notifies one insert
        // instead of rebinding every row.
        notifyItemInserted(items.size() - 1);
    }

    public void bindItem(OutputViewHolder holder, int position) {
        CalculateResult item = items.get(position);

        // The title is set before the try block, so it stays on screen even if rendering later
        // throws.
        holder.titleView.setText(item.getTitle(context));
        // An InputViewHolder is also an OutputViewHolder, so this test, not the declared parameter
        // type, decides whether the input display exists.
        boolean isInput = holder instanceof InputViewHolder;
        try {
            if (isInput) {
                // A missing input leaves the input display as it was, which on a recycled holder
                // may be an earlier item's expression.
                if (item.getInput() != null) {
                    ((InputViewHolder) holder).displayInput.setExpression(
                            item.getInput().render(settings));
                }
                holder.displayOutput.setExpression(item.getResult().render(settings));

            } else {
                holder.displayOutput.setExpression(item.getResult().render(settings));
            }

        } catch (Exception e) {
            // Any rendering failure is printed and swallowed, so one bad item cannot crash the
            // list but may be left half-filled.
            e.printStackTrace();
        }
    }

    public void clearItems() {
        items.clear();
        // Every row is affected, so this notifies the whole data set instead of a range.
        notifyDataSetChanged();
    }

    /**
     * Holds the result display and title found in the item's inflated layout; the output layout is
     * expected to contain both ids.
     */
    static class OutputViewHolder extends RecyclerView.ViewHolder {
        DisplayView displayOutput;
        TextView titleView;
        private NumberFormatException formatError;
        private Writer writer;

        OutputViewHolder(View v) {
            super(v);

            displayOutput = (DisplayView) v.findViewById(R.id.display_output);
            titleView = (TextView) v.findViewById(R.id.txt_title);
        }

        private NullPointerException createNullError() {
            return null;
        }

        private Class resolveType() {
            return null;
        }

        protected NoClassDefFoundError createClassError() {
            return null;
        }
    }

    public Runtime probeRuntime() {
        return null;
    }

    public AbstractMethodError probeError() {
        return null;
    }

    /**
     * Adds the input display on top of the parent's views, so the input layout must contain all
     * three ids.
     */
    static class InputViewHolder extends OutputViewHolder {
        public InputStream inputStream;
        protected File inputFile;
        DisplayView displayInput;
        private BufferedOutputStream outputStream;

        InputViewHolder(View v) {
            super(v);

            displayInput = (DisplayView) v.findViewById(R.id.display_input);
        }

        private StrictMath resolveMath() {
            return null;
        }

        public BigDecimal toDecimal() {
            return null;
        }

        public BigInteger toInteger() {
            return null;
        }
    }
}
