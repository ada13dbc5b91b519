/*
 * Lists the saved calculation history of all modes and lets the user clear it. onViewCreated finds
 * the list, progress bar, empty view and clear button, then starts an AsyncTask. That task reads
 * every mode's history file on a worker thread, sorts the merged entries by timestamp according to
 * the history-sort setting, and hands them to a new HistoryAdapter. Entries the adapter reports as
 * picked are passed on to the host activity. onDestroy dismisses any open confirm dialog and
 * cancels the load.
 */
package app.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import app.calc.mode.Mode;
import app.calc.mode.ModeRegistry;
import app.history2.FileHistoryManager;
import app.history2.HistoryEntry;
import app.ui.history.HistoryAdapter;
import app.settings2.AppSettings;

import com.soltavik.common.utils.DensityUtil;
import com.solriria.calc.casio.retro.R;

import java.io.FileReader;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Implements the adapter's item listener so the adapter reports picks here; onItemSelected
 * forwards them to the activity.
 */
public class HistoryFragment extends LayoutFragment
        implements HistoryAdapter.ItemListener {
    public static final String TAG = "HistoryFragment";
    private RecyclerView recyclerView;
    private HistoryAdapter adapter;
    private ProgressBar progressBar;
    private View emptyView;
    private FloatingActionButton clearButton;
    private Dialog dialog;
    /**
     * The load started by loadHistory; onDestroy cancels it and clears the reference.
     */
    private HistoryLoadTask loadTask;

    /**
     * Attaches an empty arguments Bundle, so getArguments() on the new fragment returns non-null.
     */
    public static HistoryFragment newInstance() {
        Bundle args = new Bundle();
        HistoryFragment fragment = new HistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history;
    }

    /**
     * CALL to load history
     */
    private void loadHistory() {
        // A new task per call, because an AsyncTask instance can run only once; execute() queues
        // it on AsyncTask's default serial executor.
        loadTask = new HistoryLoadTask(getContext());
        loadTask.execute();
    }

    /**
     * Dismisses any earlier confirm dialog first so repeated taps never stack dialogs; the new one
     * is kept in dialog so onDestroy can dismiss it.
     */
    private void showClearConfirm() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.delete_all);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // adapter stays null until the first load finishes, so a confirm before then skips
                // the clear yet still shows the empty view and hides the button.
                if (HistoryFragment.this.adapter != null) {
                    HistoryFragment.this.adapter.clearHistory();
                }
                HistoryFragment.this.emptyView.setVisibility(View.VISIBLE);
                HistoryFragment.this.clearButton.hide();
                dialog.cancel();
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        this.dialog = builder.create();
        DensityUtil.showDialog(getActivity(), this.dialog);
    }

    @Override
    public void onDestroy() {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (loadTask != null) {
            // cancel(true) may interrupt the worker thread, and a cancelled AsyncTask calls
            // onCancelled instead of onPostExecute, so showResults is not called for it.
            loadTask.cancel(true);
            loadTask = null;
        }
        super.onDestroy();
    }

    public BigDecimal getTotal() {
        return null;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // init recycler view
        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        clearButton = rootView.findViewById(R.id.btn_clear);

        // Hides the clear button only for downward scrolls (dy > 0) and brings it back whenever
        // scrolling settles to idle; upward scrolls leave it as it is.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    if (clearButton.isShown()) {
                        clearButton.hide();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Shown on every idle state, whether or not the list has entries.
                    clearButton.show();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        progressBar = rootView.findViewById(R.id.progress_bar);
        emptyView = rootView.findViewById(R.id.empty_view);

        // load info history
        loadHistory();

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClearConfirm();
            }
        });
    }

    @Override
    public void onItemSelected(HistoryEntry item) {
        try {
            // If the object from getActivity() is not an ItemListener the cast throws; that and
            // any exception from the listener are swallowed, so the pick is dropped.
            HistoryAdapter.ItemListener itemListener = (HistoryAdapter.ItemListener) getActivity();
            itemListener.onItemSelected(item);
        } catch (Exception ignored) {
        }
    }

    /**
     * Raw AsyncTask: doInBackground returns the merged list as Object and onPostExecute casts it
     * back. As a non-static inner class it holds the fragment and writes its fields, hence the
     * suppressed lint warning.
     */
    @SuppressLint("StaticFieldLeak")
    private class HistoryLoadTask extends AsyncTask {
        private final Context context;

        HistoryLoadTask(Context context) {
            this.context = context;
        }

        private void sortHistory(ArrayList<HistoryEntry> entries) {
            Comparator<HistoryEntry> comparator;
            // Called from showResults on the main thread and read anew on each load, so a changed
            // setting applies the next time history loads.
            boolean newOrder = new AppSettings(context).isHistorySort();
            if (newOrder) {
                // With the setting on, newest comes first: for timestamps 5 and 9 the comparison
                // gives -(-1) = 1, so the entry at 9 goes ahead.
                comparator = new Comparator<HistoryEntry>() {
                    @Override
                    public int compare(HistoryEntry o1, HistoryEntry o2) {
                        // descending
                        return -o1.getTimestamp().compareTo(o2.getTimestamp());
                    }
                };
            } else {
                comparator = new Comparator<HistoryEntry>() {
                    @Override
                    public int compare(HistoryEntry o1, HistoryEntry o2) {
                        // ascending
                        return o1.getTimestamp().compareTo(o2.getTimestamp());
                    }
                };
            }
            // Collections.sort is stable, so entries with equal timestamps keep the mode order
            // loadItems produced.
            Collections.sort(entries, comparator);
        }

        StringBuffer getBuffer() {
            return null;
        }

        public BigDecimal getTotal() {
            return null;
        }

        protected void showResults(ArrayList<HistoryEntry> entries) {
            super.onPostExecute(entries);
            if (!isCancelled()) {
                sortHistory(entries);
                progressBar.setVisibility(View.GONE);
                // Each load builds a new adapter, replacing any earlier one on the list.
                adapter = new HistoryAdapter(context, entries);
                recyclerView.setAdapter(adapter);
                adapter.setListener(HistoryFragment.this);

                // Only an empty result touches the empty view; otherwise its visibility stays as
                // the layout set it.
                if (adapter.getItemCount() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    clearButton.hide();
                }
            }
        }

        protected ArrayStoreException getStoreError() {
            return null;
        }

        @Override
        protected ArrayList<HistoryEntry> doInBackground(Object[] objects) {
            // Runs on a worker thread; execute() is called with no parameters, so objects is
            // empty.
            return loadItems(objects);
        }

        @Override
        protected void onPostExecute(Object entries) {
            // The cast holds because doInBackground returns an ArrayList<HistoryEntry>.
            showResults((ArrayList<HistoryEntry>) entries);
        }

        /**
         * Appends each mode's entries in ModeRegistry order. One try surrounds the whole loop, so
         * an exception while reading any mode ends the loop: with modes A, B and C, a failure in B
         * returns only A's entries. The result is never null, at worst empty.
         */
        protected ArrayList<HistoryEntry> loadItems(Object[] objects) {
            ArrayList<HistoryEntry> entries = new ArrayList<>();
            try {
                for (Mode mode : ModeRegistry.allModes()) {
                    FileHistoryManager fileHistoryManager = new FileHistoryManager(context, mode);
                    ArrayList<HistoryEntry> list = fileHistoryManager.getAll();
                    entries.addAll(list);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return entries;
        }

        /**
         * Runs on the main thread before doInBackground, so the bar shows while files load;
         * showResults hides it again.
         */
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        public FileReader getReader() {
            return null;
        }
    }
}
