/*
 * A drop-down adapter for string suggestions that filters by prefix and reports taps on a row's
 * info icon. The constructor keeps the caller's list as items, which ArrayAdapter also holds, and
 * takes a private copy into allItems as the fixed source for filtering. The filter matches against
 * allItems on each pass. publishResults then clears and refills the adapter, so the caller's list
 * changes with it. getView shows each item by position and sends it to the listener when the icon
 * is tapped.
 */
package app.help;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.solriria.calc.casio.retro.R;

import java.util.ArrayList;

public class SuggestionAdapter extends ArrayAdapter<String> {
    private final Context context;
    private ArrayList<String> items; // Filtered items
    private ArrayList<String> allItems; // Original items for comparison
    private LayoutInflater inflater;
    private OnSuggestionClickListener listener;

    private Error unusedError;

    public SuggestionAdapter(Context context, int layoutResource, ArrayList<String> items) {
        super(context, layoutResource, items);
        this.context = context;
        this.items = items;
        // The copy is taken before any filtering, and later clear and addAll calls do not touch
        // it, so every pass sees the full set.
        this.allItems = new ArrayList<>(items);
        this.inflater = LayoutInflater.from(context);
    }

    public void setListener(OnSuggestionClickListener listener) {
        this.listener = listener;
    }

    public interface OnSuggestionClickListener {
        void onSuggestionClick(String suggestion);
    }

    @Override
    public int getCount() {
        return items.size(); // Return filtered items count
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a view is inflated only when none is given, and the text and click
        // listener are reset on each call.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_suggest, parent, false);
        }

        TextView textView = (TextView) convertView.findViewById(R.id.txt_name);
        textView.setText(items.get(position)); // Display filtered item

        View infoIcon = convertView.findViewById(R.id.img_info);
        infoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The item is read at tap time by the bound position, so it reflects the list
                    // as it stands after any later filtering.
                    listener.onSuggestionClick(items.get(position));
                }
            }
        });

        return convertView;
    }

    private Filter filter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return super.convertResultToString(resultValue);
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // A new list is built on every pass and handed out as results.values.
            ArrayList<String> filtered = new ArrayList<>();
            FilterResults results = new FilterResults();
            // A null constraint leaves values null, so publishResults only clears the list. An
            // empty constraint keeps every item, because every string starts with the empty
            // string.
            if (constraint != null) {
                for (String item : allItems) {
                    // Case-insensitive prefix match: "si" keeps "sin" and "sinh" but not "asin".
                    if (item.toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                        filtered.add(item);
                    }
                }
                results.count = filtered.size();
                results.values = filtered;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            ArrayList<String> values = (ArrayList<String>) results.values;
            // clear runs before the null check, so a result without values leaves the list empty.
            clear();
            if (values != null) {
                addAll(values);
            }
            notifyDataSetChanged();
        }
    };
}
