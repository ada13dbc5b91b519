/*
 * Feeds a RecyclerView with the markdown documents found in one or more asset folders and reports
 * taps to a listener. The constructor lists each folder once, keeping names ending in .md in
 * docNames and copying them into allDocNames. filter later rebuilds docNames from that copy, so
 * the two lists hold the shown set and the full set. Rows hold a single title view, bound from the
 * file name, and a tap sends every asset folder plus the name to onDocSelected, leaving the
 * receiver to work out which folder holds the file. getSectionName gives the fast scroller one
 * letter per shown row.
 */
package app.help;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util3.MarkdownUtils;

import com.solriria.calc.casio.retro.R;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.io.DataInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.NotActiveException;
import java.io.RandomAccessFile;
import java.io.SequenceInputStream;
import java.math.BigDecimal;
import java.util.ArrayList;

public class FunctionsAdapter extends RecyclerView.Adapter implements FastScrollRecyclerView.SectionedAdapter {

    private static final String TAG = "FunctionsDocumentAdapter";

    private static final String DOC_SUFFIX = ".md";

    private LayoutInflater inflater;
    /**
     * Names currently shown, indexed by adapter position; filter clears and refills it.
     */
    private ArrayList<String> docNames = new ArrayList<>();

    /**
     * Full list, filled only at the end of loadDocNames; filter reads it but never changes it.
     */
    private ArrayList<String> allDocNames = new ArrayList<>();
    private Context context;
    /**
     * Kept as given, trailing slashes included, because the listener joins these folders directly
     * with a file name.
     */
    private String[] assetPaths;

    public Exception pendingError;

    protected Character unusedChar;

    public interface OnDocSelectedListener {
        void onDocSelected(String[] paths, String path);
    }

    private OnDocSelectedListener listener;

    FunctionsAdapter(Context context, String[] assetPaths) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.assetPaths = assetPaths;
        loadDocNames();
    }

    private void loadDocNames() {
        for (String assetPath : assetPaths) {
            try {
                // AssetManager.list gets the folder without its trailing slash, e.g. "help/"
                // becomes "help"; only the loop variable changes, so assetPaths keeps the slash.
                if (assetPath.endsWith("/"))
                    assetPath = assetPath.substring(0, assetPath.length() - 1);
                String[] list = context.getAssets().list(assetPath);
                for (String docName : list) {
                    // The check is case-sensitive, and names are not deduplicated, so a file
                    // present in two folders is listed twice.
                    if (docName.endsWith(DOC_SUFFIX))
                        docNames.add(docName);
                }
            } catch (IOException e) {
                // A folder that cannot be listed is skipped after the trace is printed, and the
                // remaining folders still load.
                e.printStackTrace();
            }
        }
        allDocNames.addAll(docNames);
    }

    private String unusedName() { return null; }

    @Override
    public int getItemCount() {
        return docNames.size();
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    public DocViewHolder createDocViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_document, parent, false);
        return new DocViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DocViewHolder docHolder = (DocViewHolder) holder;
        bindDocItem(docHolder, position);
    }

    public void setListener(OnDocSelectedListener listener) {
        this.listener = listener;
    }

    public void bindDocItem(DocViewHolder doc, final int position) {
        // The title drops the three-character .md ending and turns hyphens into spaces before the
        // MarkdownUtils passes, e.g. "log-base.md" becomes "log base" first.
        final String name = docNames.get(position);
        if (name.toLowerCase().endsWith(".md")) {
            String title = name.substring(0, name.length() - 3);
            title = title.replace("-", " ");
            title = MarkdownUtils.formatName(title);
            title = MarkdownUtils.formatTitle(title);
            doc.titleView.setText(title);
            // name is final so the callback captures this row's file; the listener is read at tap
            // time, so one set after binding still gets the tap.
            doc.titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onDocSelected(assetPaths, name);
                }
            });
        }
    }

    /**
     * Each name is lowercased and stripped of spaces, but the query is only lowercased, so a query
     * containing a space matches nothing. Example: "Log" matches "log-base.md". An empty query
     * restores every name.
     */
    public void filter(String query) {
        docNames.clear();
        notifyDataSetChanged();
        for (String doc : allDocNames)
            if (doc.toLowerCase().replace(" ", "").contains(query.toLowerCase()))
                docNames.add(doc);
        notifyDataSetChanged();
    }

    /**
     * Caches the title view, looked up once when the row is created.
     */
    static class DocViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public ArrayStoreException pendingStoreError;

        public NotActiveException pendingNotActive;

        private BigDecimal unusedDecimal;

        public DocViewHolder(View view) {
            super(view);
            titleView = (TextView) view
                    .findViewById(R.id.txt_title);
        }

        private StringBuffer createStringBuffer() { return null; }

        private SequenceInputStream createStream() { return null; }

        protected Runnable createRunnable() { return null; }

        protected DataInputStream createDataStream() { return null; }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDocViewHolder(parent, viewType);
    }

    public FileNotFoundException createFileError() { return null; }

    public RandomAccessFile createFileHandle() { return null; }

    @Override
    public String getSectionName(int i) {
        // Every kept name has at least the three .md characters, so a first character always
        // exists.
        return docNames.get(i).substring(0, 1);
    }
}
