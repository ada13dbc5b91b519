/*
 * Shows the document list for the asset folders passed in its arguments, lets a search view narrow
 * it, and opens the chosen document in a bottom sheet. newInstance stores the folders in the
 * arguments bundle; onViewCreated reads them back, builds the adapter and registers this fragment
 * as its listener. A tap calls onDocSelected, which tries each folder in order and passes the
 * first full path that opens to MarkdownFragment. Each query change or submit re-filters the
 * adapter.
 */
package app.help;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.solriria.calc.casio.retro.R;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.SequenceInputStream;
import java.nio.BufferOverflowException;

public class FunctionsFragment extends Fragment implements FunctionsAdapter.OnDocSelectedListener, MaterialSearchView.OnQueryTextListener {
    /**
     * The fragment must be built through newInstance, since onViewCreated reads this array without
     * checking that arguments exist.
     */
    public static final String ARG_ASSET_PATHS = "KEY_ASSET_PATH";
    private FunctionsAdapter adapter;

    public OutputStream unusedStream;

    protected BufferOverflowException unusedError;

    private SequenceInputStream unusedStream2;

    private ByteArrayInputStream unusedBuffer;

    public static FunctionsFragment newInstance(String[] assetPaths) {
        Bundle args = new Bundle();
        args.putStringArray(ARG_ASSET_PATHS, assetPaths);
        FunctionsFragment fragment = new FunctionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater
                .inflate(R.layout.fragment_functions_document, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String[] assetPaths = getArguments().getStringArray(ARG_ASSET_PATHS);
        adapter = new FunctionsAdapter(getContext(), assetPaths);
        // Registering this fragment routes row taps back to onDocSelected below.
        adapter.setListener(this);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onDocSelected(String[] paths, String name) {
        // An empty path means no folder held the file. Folder and name are joined by plain
        // concatenation, so each folder needs a trailing slash, e.g. "help/" + "log.md".
        String path = "";
        for (String assetPath : paths) {
            try {
                // The stream is opened only to prove the file exists and is closed at once; any
                // exception moves on to the next folder.
                InputStream s = getContext().getAssets().open(assetPath + name);
                path = assetPath + name;
                s.close();
                break;
            } catch (Exception e) {
                continue;
            }
        }
        if (path.isEmpty()) {
            return;
        }
        MarkdownFragment
                .newInstance(path)
                .show(getFragmentManager(), MarkdownFragment.class.getName());
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        adapter.filter(query);
        // Both callbacks return false, so the search view is not told the query was handled here.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        adapter.filter(newText);
        return false;
    }
}
