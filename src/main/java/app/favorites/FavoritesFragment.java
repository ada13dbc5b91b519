/*
 * Screen that lists the user's favorite conversions. onViewCreated gets a FavoritesManager, passes
 * its live item list to a FavoritesAdapter and wires up the clear button. Row deletions and clears
 * change that list in place, and onStop writes it back. Picking a favorite whose two units are
 * both enabled sends the category, both unit codes and the converter's current value back to the
 * calling activity as its result and finishes it.
 */
package app.favorites;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DividerItemDecoration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.settings.PrefKeys;

import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.converter.UnitConverterActivity;

import java.io.CharConversionException;
import java.io.ObjectStreamException;

public class FavoritesFragment extends Fragment implements FavoriteListener {
    protected StringBuffer buffer;
    private CharConversionException charError;
    private FavoritesAdapter adapter;
    private View rootView;
    private FavoritesManager favorites;
    private ObjectStreamException streamError;

    /**
     * The manager's own ArrayList is handed over, so deletions made in the adapter edit what
     * onStop saves.
     */
    private void setupRecycler(RecyclerView recyclerView) {
        this.adapter = new FavoritesAdapter(this.getActivity(), this.favorites.getItems());
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        recyclerView.setAdapter(this.adapter);
        // 1 is DividerItemDecoration.VERTICAL, giving one line between stacked rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(this.getContext(), 1));
        // Taps on a row then reach onFavoriteSelected.
        this.adapter.setListener(this);
    }

    /**
     * Both the source and the target unit must be enabled in the category; if either is disabled,
     * the tap does nothing.
     */
    private boolean isValidFavorite(FavoriteItem item) {
        return PrefKeys.checkUnitEnabled(this.getContext(), item.getCategoryCode(), item.getSourceUnitCode()) && PrefKeys.checkUnitEnabled(this.getContext(), item.getCategoryCode(), item.getTargetUnitCode());
    }

    private void showClearDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        builder.setMessage(R.string.favorites_confirm_clear_message).setTitle(R.string.favorites_confirm_clear_title);
        builder.setNegativeButton(R.string.favorites_confirm_clear_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.setPositiveButton(R.string.favorites_confirm_clear_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Clears in place so the adapter, which shares the list, sees it empty. Saving
                // waits for onStop.
                FavoritesFragment.this.favorites.getItems().clear();
                // Every row is gone, so the whole list is redrawn rather than rows being removed
                // one by one.
                FavoritesFragment.this.adapter.notifyDataSetChanged();
                FavoritesFragment.this.updateEmptyState();
            }
        });
        builder.create().show();
    }

    private void updateEmptyState() {
        // The hidden clear button is INVISIBLE, so it keeps its space.
        if(this.favorites.getItems().size() == 0) {
            this.rootView.findViewById(R.id.btn_clear_favorites).setVisibility(View.INVISIBLE);
            this.rootView.findViewById(R.id.layout_info_favorites).setVisibility(View.VISIBLE);
        }
        else {
            this.rootView.findViewById(R.id.btn_clear_favorites).setVisibility(View.VISIBLE);
            this.rootView.findViewById(R.id.layout_info_favorites).setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain recycler_view, btn_clear_favorites and layout_info_favorites,
        // which are looked up later.
        this.rootView = inflater.inflate(R.layout.categories_fragment, container, false);
        return this.rootView;
    }

    /**
     * With an empty list no dialog appears.
     */
    public void confirmClear ( ) {
        if(!this.favorites.getItems().isEmpty()) {
            this.showClearDialog();
        }
    }

    @Override
    public void onFavoriteSelected(FavoriteItem item) {
        if(!this.isValidFavorite(item)) {
            return;
        }

        String categoryCode = item.getCategoryCode();
        String sourceUnitCode = item.getSourceUnitCode();
        String targetUnitCode = item.getTargetUnitCode();
        // Passed along so the converter can reopen showing the value it already had.
        String initialValue = UnitConverterActivity.getCurrentValue();
        Activity activity = this.getActivity();
        // getActivity is null once the fragment is detached, and then no result is set.
        if(activity == null) {
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("selectedCategoryCode", categoryCode);
        intent.putExtra("selectedSourceUnitCode", sourceUnitCode);
        intent.putExtra("EXTRA_TARGET_UNIT_CODE", targetUnitCode);
        intent.putExtra("EXTRA_INITIAL_VALUE", initialValue);
        // The receiver must read these exact extra keys, which mix two naming styles.
        activity.setResult(Activity.RESULT_OK, intent);
        // Returns to the caller, which reads the result extras.
        activity.finish();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Persists deletions and clears made since the view was created.
        this.favorites.save();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getInstance builds a new manager each time, re-reading and pruning the stored favorites.
        this.favorites = FavoritesManager.getInstance(this.getContext());
        this.setupRecycler((RecyclerView)view.findViewById(R.id.recycler_view));
        view.findViewById(R.id.btn_clear_favorites).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                FavoritesFragment.this.confirmClear();
            }
        });
        // Sets the initial visibility of the clear button and the info panel to match the loaded
        // list.
        this.updateEmptyState();
    }
}
