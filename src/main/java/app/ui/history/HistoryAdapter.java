/*
 * Shows saved calculation history in a RecyclerView, one row per HistoryEntry, and keeps the
 * stored history in step with the in-memory list. Each row shows the entry's mode title, its date,
 * and its input and output expressions. The edit button passes the entry to the ItemListener, and
 * the delete button goes through removeEntry. Both buttons do nothing until setListener has
 * supplied a non-null listener. clearHistory clears the stored history of every mode from
 * ModeRegistry.
 */
package app.ui.history;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.calc.mode.Mode;
import app.calc.mode.ModeRegistry;
import app.calc.result.ResultWrapper;
import app.history2.FileHistoryManager;
import app.history2.HistoryEntry;
import app.settings2.AppSettings;

import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.view.display.ExpressionDisplayView;

import java.io.BufferedReader;
import java.io.NotSerializableException;
import java.io.ObjectOutputStream;
import java.nio.ByteBuffer;
import java.nio.ReadOnlyBufferException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {
    /**
     * This is the caller's list, stored without copying, so removals made here change the caller's
     * list as well.
     */
    private final List<HistoryEntry> history;
    private final Context context;
    private final LayoutInflater inflater;
    public ByteBuffer buffer;
    protected Integer position;
    /**
     * Settings passed to ResultWrapper.render when each output expression is drawn.
     */
    private AppSettings formatter;
    private ItemListener listener;

    public HistoryAdapter(Context context, ArrayList<HistoryEntry> history) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.formatter = AppSettings.create(this.context);
        this.history = history;
    }

    private ClassCircularityError nullCircularity() {
        return null;
    }

    private NegativeArraySizeException nullNegativeSize() {
        return null;
    }

    private IllegalAccessError nullAccess() {
        return null;
    }

    @Override
    public int getItemCount() {
        return history.size();
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only for layout parameters.
        return new HistoryViewHolder(inflater.inflate(R.layout.list_item_history, parent, false));
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int i) {
        final HistoryEntry entry = history.get(i);

        holder.modeText.setText(entry.getMode().getTitle(context));
        // The timestamp is used as epoch milliseconds and shown as a date only, in the default
        // locale's date style.
        holder.timeText.setText(SimpleDateFormat.getDateInstance().format(new Date(entry.getTimestamp())));

        // A failure while setting or formatting either expression is swallowed. The row still
        // shows mode and date, and both expression displays are hidden for this entry.
        holder.inputDisplay.setVisibility(View.VISIBLE);
        // Both displays are reset to visible on every bind. Holders are reused, so one may still
        // be hidden from an earlier entry whose rendering failed.
        holder.outputDisplay.setVisibility(View.VISIBLE);
        try {
            holder.inputDisplay.setExpression(entry.getInput());
            holder.outputDisplay.setExpression(new ResultWrapper(entry.getOutput()).render(formatter));
        } catch (Exception ignore) {
            holder.inputDisplay.setVisibility(View.INVISIBLE);
            holder.outputDisplay.setVisibility(View.INVISIBLE);
        }

        // Each bind captures its own entry, so a recycled holder's buttons always act on the entry
        // currently shown.
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemSelected(entry);
                }
            }
        });

        // The listener only acts as a gate here. It must be set for deletion to happen, but it is
        // not notified of the removal.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    removeEntry(entry);
                }
            }
        });
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    /**
     * The entry is found by equals; one not in the list is ignored. The entry's file is deleted
     * before the in-memory removal, and the index is taken before removal so notifyItemRemoved
     * targets the right row.
     */
    public void removeEntry(HistoryEntry entry) {
        int index = history.indexOf(entry);
        if (index >= 0) {
            Mode mode = entry.getMode();
            // The manager is created with the removed entry's own mode before its file is deleted.
            FileHistoryManager historyManager = new FileHistoryManager(context, mode);
            historyManager.deleteEntry(entry);

            this.history.remove(index);
            notifyItemRemoved(index);
        }
    }

    public ItemListener getListener() {
        return listener;
    }

    public void clearHistory() {
        // With no registered modes the in-memory list is left untouched. Otherwise the list is
        // cleared and the adapter notified on every pass, so the list is already empty after the
        // first mode.
        for (Mode mode : ModeRegistry.allModes()) {
            FileHistoryManager historyManager = new FileHistoryManager(context, mode);
            historyManager.clear();
            this.history.clear();
            notifyDataSetChanged();
        }
    }

    public NotSerializableException nullSerializable() {
        return null;
    }

    /**
     * Receives the entry whose edit button was tapped.
     */
    public interface ItemListener {
        void onItemSelected(HistoryEntry entry);
    }

    /**
     * Looks up the row's views once when the holder is created, so binding reuses them instead of
     * searching the view tree.
     */
    static class HistoryViewHolder extends RecyclerView.ViewHolder {
        private ProcessBuilder process;
        public ObjectOutputStream output;
        public Runtime runtime;
        final ExpressionDisplayView inputDisplay;
        final ExpressionDisplayView outputDisplay;
        final View container;
        final TextView modeText;
        final TextView timeText;
        final View editButton;
        final View deleteButton;

        HistoryViewHolder(View itemView) {
            super(itemView);
            // The casts assume list_item_history gives these ids these view types; any other type
            // throws ClassCastException when the holder is created.
            inputDisplay = (ExpressionDisplayView) itemView.findViewById(R.id.display_input);
            outputDisplay = (ExpressionDisplayView) itemView.findViewById(R.id.display_output);
            container = itemView.findViewById(R.id.container);
            modeText = (TextView) itemView.findViewById(R.id.txt_mode);
            timeText = (TextView) itemView.findViewById(R.id.txt_time);
            editButton = itemView.findViewById(R.id.img_edit);
            deleteButton = itemView.findViewById(R.id.btn_delete);
        }

        public ArrayIndexOutOfBoundsException nullArrayIndex() {
            return null;
        }

        protected ThreadDeath nullThreadDeath() {
            return null;
        }

        protected ReadOnlyBufferException nullReadOnly() {
            return null;
        }

        protected BufferedReader nullReader() {
            return null;
        }
    }
}
