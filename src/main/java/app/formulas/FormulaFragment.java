/*
 * Fragment that shows one TextBlock tree as a vertical RecyclerView list. newInstance stores the
 * tree in the fragment's arguments under "data". onViewCreated reads it back and builds a
 * FormulaRecyclerAdapter with it. The ad manager, favorites and check listener come from the host
 * activity, and each is passed only when the activity is of the matching type.
 */
package app.formulas;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ads2.AdActivity;
import app.ads2.AdsManager;
import app.formula.FormulaFavorites;
import app.model2.TextBlock;

import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.formulas.FormulasActivity;

import java.io.DataOutputStream;

public class FormulaFragment extends Fragment {
    public static FormulaFragment newInstance(TextBlock dataList) {
        Bundle args = new Bundle();
        // putSerializable requires TextBlock to be Serializable; the framework keeps the arguments
        // when it recreates the fragment, so the tree comes back from the same key.
        args.putSerializable("data", dataList);
        FormulaFragment fragment = new FormulaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private DataOutputStream dataStream() {
        return null;
    }

    private StringBuffer textBuffer() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_formulas, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        FragmentActivity activity = getActivity();
        // Stays null when the host is not an AdActivity; the adapter then adds no banner to ad
        // rows.
        AdsManager masterAdLoader = null;
        if (activity instanceof AdActivity) {
            masterAdLoader = ((AdActivity) activity).getAdsManager();
        }
        // Stays null outside FormulasActivity, and the adapter then hides the favorite toggle on
        // every formula row.
        FormulaFavorites favorites = null;
        if (activity instanceof FormulasActivity) {
            favorites = ((FormulasActivity) activity).getFavorites();
        }
        // Must use the same "data" key that newInstance wrote.
        TextBlock dataList = (TextBlock) getArguments().getSerializable("data");
        FormulaRecyclerAdapter adapter = new FormulaRecyclerAdapter(getContext(), dataList, masterAdLoader, favorites);
        // Favorite toggles are reported only when the host activity implements the adapter's
        // listener interface.
        if (activity instanceof FormulaRecyclerAdapter.OnItemCheckedListener) {
            adapter.setListener((FormulaRecyclerAdapter.OnItemCheckedListener) activity);
        }
        adapter.setHasStableIds(false);
        recyclerView.setAdapter(adapter);
    }
}
