/*
 * Shows unit search results in a RecyclerView, one row per Unit in items. setSearchText stores the
 * query and builds a literal, case-insensitive pattern from it. When bindResult fills a row with a
 * non-empty query, it underlines every match in the name, symbol and category hint. setItems swaps
 * the list and redraws all rows. A row tap goes to the ResultClickListener, if one is set.
 */
package app.unit.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solriria.calc.casio.retro.R;

import app.model.Category;
import app.model.Unit;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.SequenceInputStream;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchResultsAdapter extends RecyclerView.Adapter {

    private final Context context;
    public ByteOrder sortOrder;

    private List<Unit> items;
    private String searchText;
    private Pattern highlightPattern;

    private ResultClickListener clickListener;

    public StackTraceElement selectedLine;
    private Float scale;
    private ByteArrayOutputStream rawBuffer;

    public SequenceInputStream getStream() {
        return null;
    }

    /**
     * Inflates the row layout without attaching it, since RecyclerView attaches the view itself.
     */
    public SearchResultHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout._wzeflm_uglckkvear_yzhwimrfrnjodyekuvhgfxedxzuiqvyear, parent, false);
        return new SearchResultHolder(itemView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindResult((SearchResultHolder) holder, position);
    }

    /**
     * setSearchText is called here so highlightPattern exists before the first bind.
     */
    public SearchResultsAdapter(Context context, ArrayList<Unit> items, String searchText) {
        this.context = context;
        this.items = items;
        setSearchText(searchText);
    }

    public void setClickListener(ResultClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // items must not be null, or size() throws NullPointerException.
        return items.size();
    }

    // Underlines every match of the pattern in the text.
    private Spannable highlightMatches(Spannable text, Pattern pattern) {
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            text.setSpan(new UnderlineSpan(), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    public void bindResult(SearchResultHolder holder, int position) {
        final Unit unit = items.get(position);
        final Category category = unit.getCategory();
        // Null or empty text skips highlighting; the empty pattern would match a zero-length span
        // at every position.
        if(searchText == null || searchText.isEmpty()) {
            holder.nameView.setText(unit.resolveName(context));
            holder.symbolView.setText(unit.getLocalizedSymbol(context));
            holder.categoryView.setText(category.getHint());
        } else {
            holder.nameView.setText(highlightMatches(new SpannableString(unit.resolveName(context)), highlightPattern));
            holder.symbolView.setText(highlightMatches(new SpannableString(unit.getLocalizedSymbol(context)), highlightPattern));
            holder.categoryView.setText(highlightMatches(new SpannableString(category.getHint()), highlightPattern));
        }
        Drawable icon = context.getResources().getDrawable(category.getSortIndex());
        holder.iconView.setImageDrawable(icon);
        // clickListener is read at click time, so a listener set after binding still receives
        // taps.
        holder.rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener != null) {
                    clickListener.onResultClick(unit);
                }
            }
        });
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
        // Pattern.quote makes characters such as "(" or "/" match literally, and the flags let
        // "KM" match "km", including non-ASCII letters; null becomes the empty pattern.
        this.highlightPattern = Pattern.compile(Pattern.quote(searchText == null ? "" : searchText), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
    }

    public void setItems(ArrayList<Unit> items) {
        this.items = items;
        // The whole list is redrawn, since the adapter cannot tell which rows changed.
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's views once, when the holder is created, so bindResult only sets their
     * contents.
     */
    static class SearchResultHolder extends RecyclerView.ViewHolder {

        private BufferedWriter writer;
        TextView nameView;
        TextView symbolView;
        TextView categoryView;
        View rowView;
        ImageView iconView;
        protected ClassNotFoundException pendingError;
        public IllegalAccessException accessError;

        SearchResultHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.txt_unit_name);
            categoryView = itemView.findViewById(R.id.txt_category_name);
            iconView = itemView.findViewById(R.id.search_results_category_icon);
            symbolView = itemView.findViewById(R.id.txt_unit_symbol);
            rowView = itemView.findViewById(R.id.search_results_single_line);
        }

        public Exception getError() {
            return null;
        }

    }
}
