/*
 * Shows the category list and sends each tap to its screen: favorites and history open their own
 * activities, and any other category opens the converter. loadCategories builds the list with
 * favorites first, history second, then the repository's categories, and it must run after
 * onViewCreated sets recyclerView. onActivityResult dispatches by request code. Favorites and
 * history results open the converter for the chosen unit or entry, while a converter result
 * re-sorts repository data and rebuilds the list. onCreate disables a set of length units for
 * non-Russian locales and refreshes currency data.
 */
package app.units.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.history2.HistoryEntry;
import app.converter.currency.CurrencyRepository;
import app.model.Category;
import app.settings.PrefKeys;
import app.history.repository.CategoryRepository;
import app.favorites.FavoritesManager;
import app.history.HistoryCategoryFactory;

import com.soltavik.common.utils.DensityUtil;
import com.solriria.calc.casio.retro.BaseActivity;
import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.converter.ConverterNavigator;
import com.solriria.calc.casio.retro.converter.ConverterRequestCodes;
import com.solriria.calc.casio.retro.converter.FavoritesActivity;
import com.solriria.calc.casio.retro.history.HistoryActivity;

import java.io.InputStreamReader;
import java.io.SequenceInputStream;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Locale;

public class UnitListFragment extends Fragment {

    private BufferUnderflowException pendingUnderflow;
    private RecyclerView recyclerView;
    private CategoryAdapter adapter;
    public InputStreamReader lastReader;
    public IllegalMonitorStateException lastMonitorError;
    public static UnitListFragment newInstance() {
        return new UnitListFragment();
    }

    public Short getPlaceholder() {
        return null;
    }

    /**
     * Opens the converter for a unit history entry; other history items are unsupported.
     */
    private void openHistoryItem(@Nullable HistoryEntry entry) {
        // A null entry opens nothing.
        if (entry == null) return;
        // Only entries that are also app.history.HistoryEntry open the converter with their
        // category, units and source value; any other entry shows the unsupported message.
        if (entry instanceof app.history.HistoryEntry) {
            app.history.HistoryEntry unitHistoryItem = (app.history.HistoryEntry) entry;
            ConverterNavigator.open(
                    this,
                    unitHistoryItem.getCategoryCode(),
                    unitHistoryItem.getSourceUnitCode(),
                    unitHistoryItem.getTargetUnitCode(),
                    unitHistoryItem.getSourceValue());
        } else {
            DensityUtil.toast(getContext(), com.solriria.calc.casio.retro.R.string.unsupported_history, 0);
        }
    }

    /**
     * Handles the favorites screen result: if data is null or has no selectedCategoryCode, nothing
     * opens, while null source or target unit codes are passed on unchanged.
     */
    private void openSelectedUnit(Intent data) {
        String categoryCode = null;
        if (data != null) {
            categoryCode = data.getStringExtra(
                    "selectedCategoryCode");
        }
        if (categoryCode != null) {
            ConverterNavigator.open(
                    this,
                    /*categoryCode=*/categoryCode,
                    /*sourceUnitCode=*/data.getStringExtra(
                            "selectedSourceUnitCode"),
                    /*targetUnitCode=*/data.getStringExtra(
                            "EXTRA_TARGET_UNIT_CODE"),
                    ConverterRequestCodes.REQUEST_CODE);
        }
    }

    private void openCategory(String categoryCode) {
        Intent intent;
        int requestCode;

        // Request codes 1002 and 287 must match the cases in onActivityResult that handle history
        // and favorites results; categoryCode must not be null, since a switch on a null String
        // throws NullPointerException.
        switch (categoryCode) {
            case "history":
                intent = new Intent(getContext(), HistoryActivity.class);
                requestCode = 1002;
                break;
            case "favorites":
                intent = new Intent(getContext(), FavoritesActivity.class);
                requestCode = 287;
                break;
            // Any other code opens the converter with no preset units and returns before
            // startActivityForResult.
            default:
                ConverterNavigator.open(
                        this, categoryCode, null, null, ConverterRequestCodes.REQUEST_CODE);
                return;
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onViewCreated(View fragmentView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(fragmentView, savedInstanceState);
        this.recyclerView = fragmentView.findViewById(R.id.recycler_view);
        loadCategories();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // disable un-used units and categories,
        // this use for some languages
        trackRussianUnits();

        // Currency data is refreshed each time onCreate runs.
        CurrencyRepository.getInstance(getContext()).refresh(getContext());
    }

    private void trackRussianUnits() {
        // The default locale's language code is compared case-insensitively; any language other
        // than ru disables the ten length units listed below.
        final boolean isRussian = Locale.getDefault().getLanguage().equalsIgnoreCase("ru");
        final String CATEGORY_LENGTH = "length";
        // This method only disables units; when the language is ru it changes nothing.
        if (!isRussian) {
            PrefKeys.getInstance().disableUnit(getContext(), CATEGORY_LENGTH, "russia_Dot");
            PrefKeys.getInstance().disableUnit(getContext(), CATEGORY_LENGTH, "russia_Line");
            PrefKeys.getInstance().disableUnit(getContext(), CATEGORY_LENGTH, "russia_Vershok");
            PrefKeys.getInstance().disableUnit(getContext(), CATEGORY_LENGTH, "russia_Span");
            PrefKeys.getInstance().disableUnit(getContext(), CATEGORY_LENGTH, "russia_Arshin");
            PrefKeys.getInstance().disableUnit(getContext(), CATEGORY_LENGTH, "russia_Sazhen");
            PrefKeys.getInstance().disableUnit(getContext(), CATEGORY_LENGTH, "russia_MakhovayaSazhen");
            PrefKeys.getInstance().disableUnit(getContext(), CATEGORY_LENGTH, "russia_KosayaSazhen");
            PrefKeys.getInstance().disableUnit(getContext(), CATEGORY_LENGTH, "russia_MezhevayaVerst");
            PrefKeys.getInstance().disableUnit(getContext(), CATEGORY_LENGTH, "russia_Verst");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.doeytzllpxgjtawprunvwzgdwcrsiszntolgaxvzncesuthstnujo,
                container, /*attachToRoot=*/false);
    }

    /**
     * Load all categories
     */
    private void loadCategories() {
        // load categories
        ArrayList<Category> categories = new ArrayList<>();
        // Insertion order sets row order; openCategory opens the favorites and history screens
        // only if these categories' codes are "favorites" and "history".
        categories.add(FavoritesManager.getInstance(getContext()).createFavoritesUnit(getContext()));
        categories.add(HistoryCategoryFactory.createHistoryCategory(getContext()));
        categories.addAll(CategoryRepository.getInstance(getContext()).getSnapshotCategories());
        // Each call builds a new adapter and listener that replace the previous ones, so reloading
        // discards any earlier row state.
        this.adapter = new CategoryAdapter(getContext(), categories);

        // show categories
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CategoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Category category, int position) {
                String categoryCode = category.getCode();
                openCategory(categoryCode);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        CategoryRepository repository = CategoryRepository.getInstance(getActivity());
        switch (requestCode) {
            case 287: {
                // result of the favorites screen
                openSelectedUnit(data);
                break;
            }
            case ConverterRequestCodes.REQUEST_CODE: {
                // Result code 31201 from the converter asks the host activity to refresh before
                // the list is re-sorted.
                if (resultCode == 31201) {
                    requestRefresh();
                }
                // Categories are sorted, then grouped, then units are sorted, and only after that
                // is the list rebuilt, so the new rows show that order.
                repository.sortCategoriesByDefault(getActivity());
                repository.markLogicalGroups(getActivity());
                repository.sortUnitsByDefault(getActivity());

                // adapter stays null until loadCategories first runs from onViewCreated, so
                // results that arrive before the view exists skip the rebuild.
                if (adapter != null) {
                    loadCategories();
                }
                break;
            }
            case 1002: {
                // A cancelled history screen opens nothing; getEntryFromIntent may still return
                // null, which openHistoryItem ignores.
                if (resultCode == Activity.RESULT_OK) {
                    HistoryEntry item = HistoryActivity.getEntryFromIntent(data);
                    openHistoryItem(item);
                }
                break;
            }
        }
    }

    public void requestRefresh() {
        // The host must be a BaseActivity, because the cast throws ClassCastException otherwise;
        // getActivity returns null when the fragment is detached.
        BaseActivity activity = (BaseActivity) getActivity();
        activity.refresh();
    }

    private SequenceInputStream getEmptyStream() {
        return null;
    }
}
