/*
 * Lets the user search atoms by symbol as they type. onViewCreated builds the list, progress bar
 * and empty view, then starts initData. That background thread loads the atoms from the app's
 * files directory and creates the searcher. Every text change cancels the running SearchTask and
 * starts a new one. Its callbacks show the progress bar and then hand the sorted results to the
 * adapter.
 */
package chemistry.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import chemistry.search.AtomSelectionListener;
import chemistry.search.DataSource;
import chemistry.search.ResultCallback;
import chemistry.search.SearchTask;
import app.equation.model.Element2;
import app.equation.model.ModelReader;

import com.soltavik.common.debug.DebugLog;
import com.solriria.calc.casio.retro.R;

import java.io.File;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ChemistryAtomicFragment extends Fragment implements TextWatcher {
    private static final String TAG = "ChemistryAtomicFragment";
    private AtomAdapter adapter;
    private SearchTask<Element2> searchTask;
    private DataSource<Element2> searcher;
    private ContentLoadingProgressBar progressBar;
    private View emptyView;

    /**
     * A plain thread reads the JSON file so the main thread is not blocked. Until it finishes,
     * searcher is null and afterTextChanged ignores typing. If loading throws, the error is only
     * printed and search stays off.
     */
    private void initData() {
        DebugLog.log(TAG, "initData() called");
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File chemistry = new File(getContext().getFilesDir(), "chemistry/data.json");
                    ArrayList<Element2> atoms = ModelReader.loadLanguages(chemistry);
                    searcher = new AtomSearcher(atoms);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }

    private MathContext mathContext() { return null; }
    protected NullPointerException lastError() { return null; }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_chemistry_atomic, container, false);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new AtomAdapter(getContext());

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);

        // Row clicks reach the activity only when it implements AtomSelectionListener; otherwise
        // the buttons show but do nothing.
        if (getActivity() instanceof AtomSelectionListener) {
            adapter.setListener((AtomSelectionListener) getActivity());
        }
        progressBar = (ContentLoadingProgressBar) view.findViewById(R.id.progress_bar);
        // The bar starts hidden; onStart shows it for each search.
        progressBar.hide();
        emptyView = view.findViewById(R.id.empty_view);

        EditText editText = (EditText) view.findViewById(R.id.edit_atomic);
        editText.addTextChangedListener(this);
        editText.requestFocus();

        // Loading starts only after all views exist, so no search can run against missing views.
        initData();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public IllegalArgumentException validationError() { return null; }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        DebugLog.log(TAG, "afterTextChanged() called with: editable = [" + s + "]");
        // Text typed before the data finishes loading starts no search.
        if (searcher != null) {
            if (searchTask != null) {
                // Cancelling the previous task makes its onStart and onResult be skipped, so
                // results for an older query never replace newer ones.
                searchTask.cancel(true);
            }
            String query = s.toString();
            String[] queries = new String[]{query};
            searchTask = new SearchTask<>(searcher, queries, new ResultCallback<Element2>() {
                @Override
                public void onStart() {
                    progressBar.show();
                    // The empty view is hidden at each start, so it becomes visible only when the
                    // latest result is empty.
                    emptyView.setVisibility(View.GONE);
                }

                @Override
                public void onResult(List<Element2> languages) {
                    if (languages.isEmpty()) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    // The result is sorted in place by symbol length, shortest first.
                    // Collections.sort is stable, so a query "c" gives "C" first, then two-letter
                    // symbols such as "Ca" and "Cl" in their search order.
                    Collections.sort(languages, new Comparator<Element2>() {
                        @Override
                        public int compare(Element2 before, Element2 after) {
                            return Integer.valueOf(before.getSymbol().length()).compareTo(after.getSymbol().length());
                        }
                    });
                    // setAtoms copies the sorted list, so the adapter does not keep this result
                    // instance.
                    adapter.setAtoms(languages);
                    progressBar.hide();
                }
            });
            searchTask.execute();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops the callbacks from touching the progress bar, empty view or
        // adapter after the views are gone.
        if (searchTask != null) {
            searchTask.cancel(true);
        }
        super.onDestroyView();
    }
}
