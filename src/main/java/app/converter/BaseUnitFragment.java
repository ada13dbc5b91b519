/*
 * Abstract base for converter screens: it holds the category code and its resolved Category, the
 * shared FavoritesManager, the two unit spinners and the root view. onCreate fetches the
 * favourites instance. onViewCreated stores the root view, restores code and category from saved
 * state, and looks the category up by code only if it is still missing. onSaveInstanceState writes
 * both back under the same keys, so a recreated fragment gets its Category from the Bundle instead
 * of the repository. Subclasses supply the source and target unit accessors.
 */
package app.converter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Spinner;

import app.favorites.FavoritesManager;
import app.history.repository.CategoryRepository;
import app.model.Category;
import app.model.Unit;

import java.nio.BufferOverflowException;

abstract public class BaseUnitFragment extends Fragment {
    /**
     * Used by both restoreState and onSaveInstanceState; the two must use the same key strings or
     * restored state comes back null.
     */
    private static final String CATEGORY_CODE_KEY = "KEY_CATEGORY_CODE";
    private static final String CATEGORY_KEY = "KEY_CATEGORY";
    public ProcessBuilder processBuilder;
    private TypeNotPresentException typeError;
    private View rootView;
    protected FavoritesManager prefs;
    protected String categoryCode;
    protected Category category;
    protected Spinner sourceSpinner;
    protected Spinner targetSpinner;
    private SecurityException securityError;
    private ClassLoader classLoader;
    
    public String getCategoryCode() {
        return categoryCode;
    }

    /**
     * The favourites this converter reads its favourite state from; the screen adds and removes
     * through the same instance so the two agree.
     */
    public FavoritesManager getFavorites() {
        return prefs;
    }
    
    protected Math getMath() {
        return null;
    }
    
    /**
     * A null bundle means first creation: nothing is overwritten, so a code set through
     * setCategoryCode before the view exists is kept.
     */
    protected void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            categoryCode = savedInstanceState.getString(CATEGORY_CODE_KEY);
            category = (Category) savedInstanceState.getSerializable(CATEGORY_KEY);
        }
    }
    
    protected BufferOverflowException getOverflowError() {
        return null;
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        // Restore runs before the lookup, so a saved Category wins and the repository is only
        // asked when none was saved.
        restoreState(savedInstanceState);
        if (category == null) {
            category = CategoryRepository.getInstance(getActivity()).findCategory(getCategoryCode());
        }
    }
    
    public abstract void setSourceUnit(Unit sourceUnit);
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned here, so getFavorites returns null if called before onCreate.
        prefs = FavoritesManager.getInstance(getContext());
    }
    
    public abstract void setTargetUnit(Unit targetUnit);
    
    public void setCategoryCode(String newCode) {
        this.categoryCode = newCode;
    }
    
    public Category getCategory() {
        // Resolved lazily from categoryCode; if the repository finds nothing, the field stays null
        // and the lookup is repeated on the next call.
        if (category == null) {
            category = CategoryRepository.getInstance(getActivity()).findCategory(getCategoryCode());
        }
        return category;
    }
    
    /**
     * Prefers this fragment's root view. Before onViewCreated it falls back to getActivity(), and
     * it returns null when getActivity() is null too.
     */
    public <T extends View> T findView(int viewId) {
        if (rootView != null) {
            return rootView.findViewById(viewId);
        } else if (getActivity() != null) {
            return getActivity().findViewById(viewId);
        } else {
            return null;
        }
    }
    
    public abstract Unit getSourceUnit();
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The Category is saved whole next to its code, which is what lets onViewCreated skip the
        // repository after recreation.
        outState.putString(CATEGORY_CODE_KEY, categoryCode);
        outState.putSerializable(CATEGORY_KEY, category);
    }
    
    public abstract Unit getTargetUnit();
}
