/*
 * Lists calculator modes in a RecyclerView, one row per section. The constructor groups
 * ModeRegistry.allModes() into sections once, and getItemCount and getItemViewType read that list.
 * A one-mode section gets an entry row and a longer one gets a comparison row. onBindViewHolder
 * fills each row from its section and wires clicks to the HistoryListener. The listener is read at
 * click time, so setListener may come before or after binding.
 */
package app.history.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.calc.mode.InequalityMode;
import app.calc.mode.Mode;
import app.calc.mode.ModeRegistry;

import com.solriria.calc.casio.retro.R;

import java.io.BufferedWriter;
import java.io.FileDescriptor;
import java.io.FilterWriter;
import java.io.ObjectStreamField;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.IntBuffer;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;

    /**
     * Built only in the constructor and never changed afterwards, so row positions stay stable;
     * each inner list is one row.
     */
    private final LinkedList<LinkedList<Mode>> sections;
    private final LayoutInflater inflater;
    protected FileDescriptor descriptor;

    /**
     * TYPE_ENTRY must stay 0, because onCreateViewHolder tests viewType != 0 instead of comparing
     * with these constants.
     */
    private static final int TYPE_ENTRY = 0;
    private static final int TYPE_COMPARISON = 1;

    protected Integer selected;

    public HistoryAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.sections = new LinkedList<>();

        // Must run after sections is created, since buildSections appends to it.
        buildSections();
    }

    // Consecutive inequality modes of the same degree share one section.
    private void buildSections() {
        // A mode opens a new section unless it is an InequalityMode that follows an InequalityMode
        // of the same degree. For example, modes A, I(degree 2), I(degree 2), I(degree 3) give
        // sections [A], [I2, I2], [I3]. The first mode must not be an InequalityMode: sections is
        // still empty then and getLast throws NoSuchElementException.
        for (Mode mode : ModeRegistry.allModes()) {
            boolean firstElementInSection = true;

            if (mode instanceof InequalityMode) {
                LinkedList<Mode> section = sections.getLast();
                Mode lastElement = section.getLast();
                if (lastElement instanceof InequalityMode) {
                    InequalityMode lastComparison = (InequalityMode) lastElement;
                    InequalityMode currentComparison = (InequalityMode) mode;
                    if (lastComparison.getDegree() == currentComparison.getDegree()) {
                        firstElementInSection = false;
                        section.addLast(mode);
                    }
                }
            }
            if (firstElementInSection) {
                LinkedList<Mode> section = new LinkedList<>();
                section.add(mode);
                sections.addLast(section);
            }
        }
    }

    private FilterWriter openFilterWriter() {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position is a section index, and the holder's class follows from getItemViewType for the
        // same position.
        final LinkedList<Mode> section = sections.get(position);

        if (holder instanceof EntryViewHolder) {
            EntryViewHolder h = (EntryViewHolder) holder;

            // Entry rows come only from one-mode sections, so get(0) is the section's only mode.
            final Mode mode = section.get(0);
            h.name.setText(mode.getTitle(context));

            CharSequence description = mode.getDescription(context);
            // VISIBLE is set again in the other branch because a recycled holder may still carry
            // GONE from an earlier row; the same holds for the document button below.
            if (description.toString().isEmpty()) {
                h.description.setVisibility(View.GONE);
            } else {
                h.description.setVisibility(View.VISIBLE);
                h.description.setText(description);
            }

            h.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSelect(mode);
                    }
                }
            });

            // A getExtra result of 0 hides the document button; any other value shows it and
            // routes its clicks to onInfo.
            int documentId = mode.getExtra();
            if (documentId == 0) {
                h.documentButton.setVisibility(View.GONE);
            } else {
                h.documentButton.setVisibility(View.VISIBLE);
                h.documentButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onInfo(mode);
                        }
                    }
                });
            }
        } else if (holder instanceof ComparisonViewHolder) {
            ComparisonViewHolder h = (ComparisonViewHolder) holder;

            // Button i selects section.get(i), so the order of the buttons list decides which mode
            // each button picks. A section shorter than the four buttons makes the later buttons
            // throw IndexOutOfBoundsException when clicked.
            for (int i = 0; i < h.buttons.size(); i++) {
                final int index = i;
                h.buttons.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onSelect(section.get(index));
                        }
                    }
                });
            }

            Mode mode = section.get(0);
            // The title comes from the section's first mode; for example x>0 is shown as x?0, and
            // a title without '>' is shown unchanged.
            SpannableStringBuilder builder = new SpannableStringBuilder(mode.getTitle(context));
            // Replace only the first '>' of the title
            for (int i = 0; i < builder.length(); i++) {
                if (builder.charAt(i) == '>') {
                    builder.replace(i, i + 1, "?");
                    break;
                }
            }
            h.name.setText(builder);

            // The description also comes from the first mode of the section.
            h.description.setText(section.get(0).getDescription(context));
        }
    }

    public void setListener(HistoryListener listener) {
        this.listener = listener;
    }

    /**
     * Null until setListener is called; every click handler checks it at click time, so clicks
     * before then do nothing.
     */
    private HistoryListener listener;

    @Override
    public int getItemViewType(int position) {
        // A section of one mode, even a lone InequalityMode of a unique degree, gets TYPE_ENTRY;
        // two or more modes give TYPE_COMPARISON.
        return sections.get(position).size() == 1 ? TYPE_ENTRY : TYPE_COMPARISON;
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != 0) {
            View view = inflater.inflate(R.layout.uwxkfedrmlfvxozmhpibakbaehrvhuors_lfllbwluqjuyhziz_rt, parent, false);
            return new ComparisonViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.ucblojxiddsgqllxmwpfflcpfrlcevjsrtmzeqtpnw_zwciohugvp, parent, false);
            return new EntryViewHolder(view);
        }
    }

    public StringBuffer getText() {
        return null;
    }

    public IntBuffer getIndexes() {
        return null;
    }

    protected BufferedWriter getWriter() {
        return null;
    }

    /**
     * Row-click callbacks: onSelect gets the chosen mode, and onInfo gets the mode whose document
     * button was pressed.
     */
    public interface HistoryListener {

        void onSelect(Mode mode);

        void onInfo(Mode mode);

    }

    static class EntryViewHolder extends RecyclerView.ViewHolder {

        final View rootView;
        final TextView name;
        final TextView description;
        final View documentButton;

        protected BigDecimal getValue() {
            return null;
        }

        private AssertionError lastError;

        EntryViewHolder(View itemView) {
            super(itemView);

            this.name = (TextView) itemView.findViewById(R.id.txt_name);
            this.description = (TextView) itemView.findViewById(R.id.txt_description);
            this.rootView = itemView.findViewById(R.id.root_view);
            this.documentButton = itemView.findViewById(R.id.btn_document);
        }

        private IncompatibleClassChangeError createError() {
            return null;
        }

        private ObjectStreamField createSchema() {
            return null;
        }

        private BigInteger amount;
        protected ClassFormatError pendingError;
        public ObjectStreamField schema;

    }

    static class ComparisonViewHolder extends RecyclerView.ViewHolder {

        final TextView name;
        final TextView description;

        List<View> buttons;
        View lessButton;
        View lessEqualButton;
        View greaterButton;
        View greaterEqualButton;

        ComparisonViewHolder(View itemView) {
            super(itemView);

            this.name = (TextView) itemView.findViewById(R.id.txt_name);
            this.description = (TextView) itemView.findViewById(R.id.txt_description);

            lessButton = itemView.findViewById(R.id.btn_less);
            lessEqualButton = itemView.findViewById(R.id.btn_less_equal);
            greaterButton = itemView.findViewById(R.id.btn_greater);
            greaterEqualButton = itemView.findViewById(R.id.btn_greater_equal);

            // Arrays.asList gives a fixed-size list in the order greater, less, greater-or-equal,
            // less-or-equal. Index i pairs with section.get(i) in onBindViewHolder, so reordering
            // this list changes which mode each button selects.
            buttons = Arrays.asList(greaterButton, lessButton, greaterEqualButton, lessEqualButton);
        }

        private BigInteger parseValue() {
            return null;
        }

        protected IntBuffer getIndexes() {
            return null;
        }

    }

}
