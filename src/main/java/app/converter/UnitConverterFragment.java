/*
 * Abstract converter screen that pairs a keypad-driven display with two unit spinners for one
 * category. onViewCreated commits the display and keypad child fragments, wires the swap button
 * and the spinners, and picks the units: keys from the factory first, then per-category
 * preferences, then defaults. It then selects the units in the spinners and, on first creation
 * only, posts typing of the initial value. setSourceUnit and setTargetUnit refresh the symbol
 * label and the favourites title only when the unit code really changed, and pass the unit on to a
 * currency display state. onPause stores both unit codes per category, and saved state carries the
 * units and the initial value across recreation.
 */
package app.converter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.converter.UnitConverterActivity;

import app.calc.format.ExpressionFormatter;
import app.calc.mode.ModeRegistry;
import app.keyboard.KeyboardPresenter;
import app.keyboard.SimpleKeyboardFragment;
import app.math.matrix.Row;
import app.model.Category;
import app.model.Direction;
import app.model.Unit;
import app.util.PrefsHelper;
import app.util.StringUtils;

import java.math.BigDecimal;

public abstract class UnitConverterFragment extends BaseUnitFragment
        implements CurrencySelectionHandler {
    
    private static final String TARGET_UNIT_INFO_KEY = "KEY_TARGET_UNIT_INFO";
    private static final String SOURCE_UNIT_INFO_KEY = "KEY_SOURCE_UNIT_INFO";
    private static final String INITIAL_SOURCE_VALUE_KEY = "KEY_INITIAL_SOURCE_VALUE";
    private Unit targetUnit, sourceUnit;
    private CurrencyInputView binder;
    /**
     * Start empty, so the first refresh counts as a change for any unit with a non-empty code.
     */
    private String lastSourceCode = "";
    private String lastTargetCode = "";
    /**
     * Set by the factory; when present, they take priority over the codes stored in preferences.
     */
    private String sourceUnitKey, targetUnitKey;
    private String initialSourceValue;
    
    private void setSymbolText(int viewId, String text) {
        
        // Any failure is swallowed, so a missing or wrong label view never stops a unit change.
        try {
            final TextView symbolView = findView(viewId);
            if (symbolView != null) {
                symbolView.setText(text);
            }
        } catch (Exception e) { /* just gulp */}
    }
    
    private void setupSpinner(View view, int spinnerId, Direction mode) {
        Spinner spinner = view.findViewById(spinnerId);
        // The adapter reads the current units back from this fragment to mark the selected row.
        UnitSpinnerAdapter adapter = new UnitSpinnerAdapter(getContext(), getCategory(), this, mode);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new CurrencySpinnerListener(this, mode));
    }
    
    private void setupDisplay() {
        // After recreation the child manager may still hold the display, so that instance is
        // reused; otherwise a new one is made.
        UnitConverterDisplayFragment display = (UnitConverterDisplayFragment) getChildFragmentManager().findFragmentByTag(UnitConverterDisplayFragment.TAG);
        if (display == null) {
            display = UnitConverterDisplayFragment.newInstance();
        }
        getChildFragmentManager().beginTransaction()
                .replace(R.id.container_display, display, UnitConverterDisplayFragment.TAG)
                .commitAllowingStateLoss();
        
        // The keypad is always created new and replaces any existing one in its container.
        SimpleKeyboardFragment output = SimpleKeyboardFragment.newInstance(true);
        output.setMode(ModeRegistry.unitConverter);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.container_keyboard, output, "SimpleKeyboardFragment");
        transaction.commitAllowingStateLoss();
        
        // Built only after both children exist; setSourceUnit, setTargetUnit and getSourceValue go
        // through it, so setSourceUnit and setTargetUnit must not run before setupDisplay.
        binder = new CurrencyInputView((AppCompatActivity) getActivity(), display, output);
    }
    
    private String sourceUnitPrefKey() {
        // Keys are per category: for category code X this gives "uc.sourceUnit.X", so each
        // category remembers its own units.
        return "uc.sourceUnit." + category.getCode();
    }
    
    private String sourceValuePrefKey() {
        return "uc.sourceValue." + category.getCode();
    }
    
    private String targetUnitPrefKey() {
        return "uc.targetUnit." + category.getCode();
    }
    
    private boolean sourceChanged() {
        // Needs sourceUnit to be non-null.
        return !lastSourceCode.equals(sourceUnit.getCode());
    }
    
    private boolean targetChanged() {
        return !lastTargetCode.equals(targetUnit.getCode());
    }
    
    private void restoreSourceValue() {
        // A value given by the factory or restored from the Bundle is kept as it is.
        if (!StringUtils.isBlank(initialSourceValue)) {
            return;
        }
        // The stored value is only used when no unit keys came in; a converter opened for a
        // specific unit pair does not get it.
        if (sourceUnitKey == null && targetUnitKey == null) {
            initialSourceValue = PrefsHelper.loadString(getContext(), sourceValuePrefKey());
        }
    }
    
    private void setupSpinners(View view) {
        setupSpinner(view, R.id.from_units_spinner, Direction.SOURCE);
        setupSpinner(view, R.id.to_units_spinner, Direction.TARGET);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.abnquhevyx_lufgickgkvjfkzpbghsljxugsfrp_eecodkicgfcso, container, false);
    }
    
    protected abstract BigDecimal calculateTarget(Context context, BigDecimal sourceValue);
    
    @Override
    protected void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        if (savedInstanceState != null) {
            targetUnit = (Unit) savedInstanceState.getSerializable(TARGET_UNIT_INFO_KEY);
            sourceUnit = (Unit) savedInstanceState.getSerializable(SOURCE_UNIT_INFO_KEY);
            // The current value is the default, so a Bundle without this key leaves it unchanged.
            initialSourceValue = savedInstanceState.getString(INITIAL_SOURCE_VALUE_KEY, initialSourceValue);
        }
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    
        setupDisplay();
        setupButtons(view);
        setupSpinners(view);
        // Uses the category that super.onViewCreated resolved. Units must be chosen before the two
        // spinner updates below, which select them.
        restoreUnits(category);
        updateSourceSpinner();
        updateTargetSpinner();
        if (savedInstanceState == null) {
            // Posted, so it runs once the display and keypad, committed above, exist.
            view.post(this::showInitialSourceValue);
        }
    }

    /**
     * Types the value the converter was opened with (from a history entry, a favourite or a
     * shortcut) into the keypad and converts it between the shown units; text the engine cannot
     * read is left out.
     */
    private void showInitialSourceValue() {
        if (StringUtils.isBlank(initialSourceValue)) {
            return;
        }
        // Re-applies both units so the labels, the favourites title and a currency display match
        // them before the value is typed.
        setSourceUnit(sourceUnit);
        setTargetUnit(targetUnit);
        try {
            binder.getKeypad().setRow(ExpressionFormatter.parse(initialSourceValue));
            // Pressing equals runs the conversion just as a tap on the key would.
            binder.getKeypad().pressKey(R.id.btn_equals);
        } catch (RuntimeException e) {
            // Not a value: the converter starts empty.
        }
    }

    /**
     * The value typed on the keypad, as the engine reads it.
     *
     * @return the value's text, or null when nothing valid is typed
     */
    public String getSourceValue() {
        // Null while setupDisplay has not run yet, or while the keypad has no display state.
        if (binder == null || binder.getKeypad().getDisplayState() == null) {
            return null;
        }
        Row row = binder.getKeypad().getDisplayState().getCurrentRow();
        if (row == null || row.isEmpty()) {
            return null;
        }
        try {
            return ExpressionFormatter.format(row);
        } catch (RuntimeException e) {
            return null;
        }
    }
    
    protected void selectSpinnerUnit(Spinner spinner, Unit unit) {
        // getPosition is used as the adapter index; the adapter lists the category's children in
        // order, so the two must agree.
        spinner.setSelection(unit.getPosition(), true);
    }
    
    /**
     * Order: the factory key, then the stored code; if neither finds a unit, the category's first
     * unit. When both keys are null, a unit restored from the Bundle stays.
     */
    protected void loadSourceUnit(Category category) {
        String key;
        if (sourceUnitKey != null) {
            key = sourceUnitKey;
        } else {
            Context context = getContext();
            if (context != null) {
                key = PrefsHelper.loadString(context, sourceUnitPrefKey());
            } else {
                key = null;
            }
        }
        if (key != null) {
            setSourceUnitQuietly(category.findChild(key));
        }
        if (getSourceUnit() == null) {
            // restoreUnits only calls this for a category with at least one unit, so index 0
            // exists.
            setSourceUnitQuietly(category.getChildren().get(0));
        }
    
    }
    
    @Override
    public void setSourceUnit(Unit unit) {
        sourceUnit = unit;
        // Runs before the display is told, so the label and the favourites title change first.
        refreshSource();
        KeyboardPresenter keyboardPresenter = binder.getKeypad().getDisplayState();
        // Only a display state that is a CurrencyConverterFragment receives the unit; other kinds
        // ignore unit changes.
        if (keyboardPresenter instanceof CurrencyConverterFragment) {
            ((CurrencyConverterFragment) keyboardPresenter).setFromCurrency(unit);
        }
    }
    
    protected void updateSourceSpinner() {
        selectSpinnerUnit(sourceSpinner, sourceUnit);
    }
    
    public void refreshTarget() {
        if (targetChanged()) {
            Context context = getContext();
            if (context != null) {
                setSymbolText(R.id.txt_target_symbol, targetUnit.getLocalizedSymbol(context));
            }
            lastTargetCode = targetUnit.getCode();
            // Both units must be set: this asks whether the current source and target pair is
            // stored as a favourite for this category.
            boolean isFavorite = prefs.contains(getCategoryCode(), getSourceUnit().getCode(), getTargetUnit().getCode());
            UnitConverterActivity activity = (UnitConverterActivity) getActivity();
            if (activity != null) {
                activity.getMenuHelper().setFavoriteState(isFavorite);
            }
        }
    }
    
    protected void updateTargetSpinner() {
        selectSpinnerUnit(targetSpinner, targetUnit);
    }
    
    /**
     * Swaps only the fields and the spinner selections; lastSourceCode and lastTargetCode stay as
     * they were, and the labels change only when setSourceUnit or setTargetUnit next runs.
     */
    public void swapUnits() {
        Unit tempUnit = sourceUnit;
        sourceUnit = targetUnit;
        targetUnit = tempUnit;
    
        updateSourceSpinner();
        updateTargetSpinner();
    }
    
    public void refreshSource() {
        if (sourceChanged()) {
            Context context = getContext();
            if (context != null) {
                setSymbolText(R.id.txt_src_symbol, sourceUnit.getLocalizedSymbol(context));
            }
            lastSourceCode = sourceUnit.getCode();
            boolean isFavorite = prefs.contains(getCategoryCode(), getSourceUnit().getCode(), getTargetUnit().getCode());
            UnitConverterActivity activity = (UnitConverterActivity) getActivity();
            if (activity != null) {
                activity.getMenuHelper().setFavoriteState(isFavorite);
            }
        }
    }
    
    protected abstract BigDecimal calculateSource(Context context, BigDecimal targetValue);
    
    /**
     * Order: the factory key, then the stored code, then the category's description used as a unit
     * code. If none finds a unit, the second unit is chosen, or the first when there is only one.
     * Example: units [m, km, ft] with nothing stored and no description give km.
     */
    protected void loadTargetUnit(Category category) {
        String key;
        if (targetUnitKey != null) {
            key = targetUnitKey;
            targetUnit = category.findChild(key);
        } else {
            Context context = getContext();
            
            if (context != null) {
                key = PrefsHelper.loadString(context, targetUnitPrefKey());
            } else {
                key = null;
            }
            if (key == null) {
                if (category.getDescription() != null) {
                    key = category.getDescription();
                    targetUnit = category.findChild(key);
                }
            } else {
                targetUnit = category.findChild(key);
            }
        }
        // Also keeps a unit restored from the Bundle when no key or description applied.
        if (targetUnit != null) return;
        
        if (category.getChildren().size() > 1) {
            targetUnit = category.getChildren().get(1);
        } else {
            targetUnit = category.getChildren().get(0);
        }
    }
    
    @Override
    public void setTargetUnit(Unit unit) {
        targetUnit = unit;
        refreshTarget();
        KeyboardPresenter keyboardPresenter = binder.getKeypad().getDisplayState();
        if (keyboardPresenter instanceof CurrencyConverterFragment) {
            ((CurrencyConverterFragment) keyboardPresenter).setToCurrency(unit);
        }
    }
    
    protected void restoreUnits(Category category) {
        // An empty category leaves both units as they were.
        if (category.getChildren().size() == 0) return;
        loadSourceUnit(category);
        loadTargetUnit(category);
        restoreSourceValue();
    }
    
    /**
     * Sets the field only: no label refresh, no favourites check and nothing is passed to the
     * display.
     */
    public void setSourceUnitQuietly(Unit unit) {
        this.sourceUnit = unit;
    }
    
    protected void setupButtons(View view) {
        sourceSpinner = view.findViewById(R.id.from_units_spinner);
        targetSpinner = view.findViewById(R.id.to_units_spinner);
        // Found through the root view that super.onViewCreated stored.
        View btnSwap = findView(R.id.btn_swap_unit);
        btnSwap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swapUnits();
            }
        });
    }
    
    public void setTargetUnitQuietly(Unit unit) {
        targetUnit = unit;
    }

    /**
     * The unit a converter falls back to when a selected unit is not of its family: the first
     * unit of the category.
     */
    protected Unit getFallbackUnit() {
        return getCategory().getChildren().get(0);
    }

    /** A unit picked in the source spinner becomes the source unit. */
    @Override
    public void setFromCurrency(Unit unit) {
        setSourceUnit(unit);
    }

    /** A unit picked in the target spinner becomes the target unit. */
    @Override
    public void setToCurrency(Unit unit) {
        setTargetUnit(unit);
    }
    
    public void setSourceUnitKey(String value) {
        this.sourceUnitKey = value;
    }
    
    @Override
    public Unit getSourceUnit() {
        return sourceUnit;
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved whole, so a recreated fragment starts from these units before loadSourceUnit and
        // loadTargetUnit apply any keys.
        outState.putSerializable(SOURCE_UNIT_INFO_KEY, sourceUnit);
        outState.putSerializable(TARGET_UNIT_INFO_KEY, targetUnit);
        outState.putString(INITIAL_SOURCE_VALUE_KEY, initialSourceValue);
    }
    
    public void setInitialSourceValue(String value) {
        this.initialSourceValue = value;
    }
    
    @Override
    public Unit getTargetUnit() {
        return targetUnit;
    }
    
    public void setTargetUnitKey(String value) {
        this.targetUnitKey = value;
    }
    
    @Override
    public void onPause() {
        if (getContext() != null) {
            // Stores the codes per category; this needs both units to be set by the time the
            // fragment pauses.
            PrefsHelper.saveString(getContext(), sourceUnitPrefKey(), sourceUnit.getCode());
            PrefsHelper.saveString(getContext(), targetUnitPrefKey(), targetUnit.getCode());
        }
        super.onPause();
    }
}
