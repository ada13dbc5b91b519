/*
 * Shows a searchable list of equations loaded from a JSON file in the app's files directory. When
 * created with a list of ids, it shows only those equations and hides the search fields.
 * onViewCreated sets up the list and inputs, then loadData reads the file on a background thread,
 * wraps the result in an EquationMatcher and posts back. Typing in either field runs
 * afterTextChanged, which cancels any running SearchTask and starts a new one with the reactants
 * and products text as its two clues. A Handler created with the fragment carries every view
 * update back to its thread.
 */
package app.chemistry.equations;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DividerItemDecoration;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.solriria.calc.casio.retro.R;

import chemistry.search.DataSource;
import chemistry.search.ResultCallback;
import chemistry.search.SearchTask;
import app.equation.model.Equation;
import app.equation.model.ModelReader;
import com.soltavik.common.debug.DebugLog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EquationSearchFragment extends Fragment implements TextWatcher {
    private static final String TAG = "ChemistryEquationsFragm";
    private static final String EQUATION_IDS_KEY = "equation_ids";
    private EquationAdapter adapter;
    private EditText reactantsInput;
    private EditText productsInput;
    private ContentLoadingProgressBar progressBar;
    private DataSource<Equation> equations;
    private SearchTask<Equation> searchTask;
    protected Runtime runtime;
    private ArrayList<String> equationIds;
    /**
     * Bound to the looper of the thread that constructs the fragment; the background threads post
     * every view change through it.
     */
    private Handler handler = new Handler();
    private View emptyView;

    /**
     * Factory for id-list mode; onViewCreated reads the ids back, and their presence hides the
     * search container.
     */
    public static EquationSearchFragment newInstance(ArrayList<String> equationIds) {
        Bundle args = new Bundle();
        args.putStringArrayList(EQUATION_IDS_KEY, equationIds);
        EquationSearchFragment fragment = new EquationSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the file off the calling thread. Showing the progress bar is posted rather than called
     * directly, because the views belong to the handler's thread.
     */
    private void loadData() {
        DebugLog.log(TAG, "initData() called");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.show();
                        }
                    });
                    final File file = new File(getContext().getFilesDir(), "chemistry/data.json");
                    final ArrayList<Equation> equations = ModelReader.loadEquations(file);
                    // Assigned on the worker thread. Until it is set, afterTextChanged returns
                    // early, so typing before loading finishes starts no search.
                    EquationSearchFragment.this.equations = new EquationMatcher(equations);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // All equations are passed along, but showResults fills the list only
                            // in id mode; search mode waits for typed clues.
                            showResults(equations);
                        }
                    });
                } catch (Exception e1) {
                    // Any failure, such as a missing or unreadable file, ends with the progress
                    // bar hidden and the empty view shown.
                    e1.printStackTrace();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Skips the update if the fragment was detached while loading ran.
                            if (!isAdded()) return;
                            progressBar.hide();
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Builds the id-mode list: it indexes equations by id as a string, then keeps the requested
     * ids in the order given and drops any not found. For ids 7, 3 and 99, with 99 absent, the
     * list shows 7 and then 3. The new thread only posts, so the mapping itself runs on the
     * handler's thread.
     */
    private void showResults(final ArrayList<Equation> equations) {
        if (!isAdded()) return;
        if (getContext() == null) return;
        progressBar.hide();
        if (equationIds != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.show();
                            final List<Equation> results = new ArrayList<>();
                            HashMap<String, Equation> map = new HashMap<>();

                            for (Equation equation : equations) {
                                // If two equations share an id, the later one in the list wins.
                                map.put(String.valueOf(equation.getId()), equation);
                            }
                            //find equation in list
                            for (String equationId : equationIds) {
                                Equation equation = map.get(equationId);
                                if (equation != null) {
                                    results.add(equation);
                                }
                            }

                            // Posted again, so the list update runs after this pass has finished.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    progressBar.hide();
                                    adapter.setItems(results);
                                }
                            });
                        }
                    });
                }
            }).start();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tjtebothxva_clmzaaqowblskjynzmnpzoihpgrhstwnohhkjzyla, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        adapter = new EquationAdapter(getContext());
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        recyclerView.setAdapter(adapter);

        progressBar = view.findViewById(R.id.progress_bar);
        progressBar.hide();

        reactantsInput = view.findViewById(R.id.edit_reactants);
        productsInput = view.findViewById(R.id.edit_products);
        emptyView = view.findViewById(R.id.empty_view);
        Bundle argument = getArguments();
        // With arguments present, neither text listener is added, so typing never searches. Only
        // the no-arguments case wires up the inputs and focuses the reactants field.
        if (argument != null) {
            equationIds = argument.getStringArrayList(EQUATION_IDS_KEY);
            if (equationIds != null) {
                view.findViewById(R.id.container_search).setVisibility(View.GONE);
            }
        } else {
            reactantsInput.addTextChangedListener(this);
            productsInput.addTextChangedListener(this);

            reactantsInput.requestFocus();
        }
        // Loading starts in both modes, because id mode needs the full list to pick from.
        loadData();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        DebugLog.log(TAG, "afterTextChanged() called with: editable = [" + editable + "]");
        if (equations == null) {
            return;
        }
        //stop previous task
        if (searchTask != null) {
            // Each edit cancels the search started by the previous edit before starting its own.
            searchTask.cancel(true);
        }
        String clue1 = reactantsInput.getText().toString();
        String clue2 = productsInput.getText().toString();
        // Clue order matters: EquationMatcher.matches reads index 0 as the reactants clue and
        // index 1 as the products clue.
        String[] clues = new String[]{clue1, clue2};

        searchTask = new SearchTask<>(equations, clues, new ResultCallback<Equation>() {
            @Override
            public void onStart() {
                progressBar.show();
                emptyView.setVisibility(View.GONE);
            }

            @Override
            public void onResult(List<Equation> equations) {
                // The empty view is shown only for empty results; onStart hides it again.
                if (equations.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                }
                adapter.setItems(equations);
                progressBar.hide();
            }
        });
        searchTask.execute();
    }

    @Override
    public void onDestroyView() {
        // Cancels any running search before the views its callback updates are torn down.
        if (searchTask != null) {
            searchTask.cancel(true);
        }
        super.onDestroyView();
    }
}
