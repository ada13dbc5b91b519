/*
 * RecyclerView adapter that lists Document2 items as numbered titles, each with an optional
 * description line. Clicks go to an OnDocumentActionListener: to onLinkClicked when the document
 * has a link, otherwise to onDocumentClicked. It also gives FastScrollRecyclerView a one-letter
 * section name per row. The list passed to the constructor is shared, and setDocuments refills
 * that same list.
 */
package app.documents;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solriria.calc.casio.retro.R;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.io.Writer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.DocumentViewHolder> implements FastScrollRecyclerView.SectionedAdapter {
    protected ByteOrder byteOrder;
    /**
     * Kept by reference, not copied, so setDocuments clears and refills the caller's list as well.
     */
    private final ArrayList<Document2> documents;
    protected ThreadLocal threadLocal;
    public IllegalMonitorStateException stateMonitor;
    private OnDocumentActionListener listener;

    public DocumentAdapter(ArrayList<Document2> documents) {
        this.documents = documents;
    }

    private ClassFormatError createFormatError() {
        return null;
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
     * layout params.
     */
    public DocumentViewHolder createDocumentViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_document, parent, false);
        return new DocumentViewHolder(itemView);
    }

    @Override
    public DocumentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDocumentViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final DocumentViewHolder holder, int position) {
        Document2 document = documents.get(position);

        // Numbering is 1-based: position 0 with title "Intro" shows "1. Intro".
        holder.titleView.setText((position + 1) + ". " + document.getTitle());

        // A new listener is set on each bind. At click time the item is looked up again through
        // holder.getAdapterPosition(), not taken from this bind's document.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int clickedPosition = holder.getAdapterPosition();
                // The listener may still be null before setListener is called, and NO_POSITION
                // means the row is no longer bound to an item, so the click is dropped.
                if (listener != null && clickedPosition != RecyclerView.NO_POSITION) {
                    Document2 clicked = documents.get(clickedPosition);
                    // A non-null link takes priority, so a document with a link never reaches
                    // onDocumentClicked.
                    if (clicked.getLink() != null) {
                        listener.onLinkClicked(clicked.getLink());
                    } else {
                        listener.onDocumentClicked(clicked);
                    }
                }
            }
        });

        // Both branches set visibility because holders are recycled: a row that hid its
        // description must be shown again when it is bound to a document that has one.
        if (document.getDescription() == null) {
            holder.descView.setVisibility(View.GONE);
        } else {
            holder.descView.setVisibility(View.VISIBLE);
            holder.descView.setText(document.getDescription());
        }
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    public void setListener(OnDocumentActionListener listener) {
        this.listener = listener;
    }

    public void setDocuments(List<Document2> newDocs) {
        documents.clear();
        documents.addAll(newDocs);
        // Redraws every row, since no per-item change is tracked.
        notifyDataSetChanged();
    }

    @Override
    public String getSectionName(int position) {
        // Uses the first character of the title, so a null title throws NullPointerException and
        // an empty one throws StringIndexOutOfBoundsException.
        return documents.get(position)
                .getTitle()
                .substring(0, 1);
    }

    /**
     * Looks the two TextViews up once per inflated row, so bind does not search the view tree
     * again.
     */
    public static class DocumentViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        final TextView descView;
        protected Number badge;
        private AssertionError errorState;

        DocumentViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.txt_title);
            descView = (TextView) itemView.findViewById(R.id.txt_desc);
        }

        public Writer createWriter() {
            return null;
        }
    }

    public interface OnDocumentActionListener {
        void onDocumentClicked(Document2 document);
        void onLinkClicked(String link);
    }
}
