/*
 * Chooses the calculator's keyboard layouts and panel listener from the current theme and saved
 * preferences, and stores whether the keyboard is full or compact. Each layout lookup reads the
 * theme attribute useKeyboardLayoutSeparator, which is false when the theme leaves it out, and
 * returns one of two layout resources. The listener type follows the keyboard style preference.
 * The keyboard mode is kept as one boolean preference: saveMode writes it and getKeyboardMode
 * reads it back.
 */
package app.keyboard;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;

import app.calc.keyboard.CalcKeyboardPanel;
import app.calc.keyboard.KeyboardPanelBase;
import app.calc.keyboard.ViewActionListener;
import app.keyboard.KeyboardState.KeyboardMode;
import app.settings2.AppSettings;
import com.soltavik.common.debug.DebugLog;
import com.solriria.calc.casio.retro.R;

public class KeyboardManager implements KeyboardProvider {

    private final static String TAG = "KeyboardManager";

    // preference key storing whether the full keyboard layout is selected
    private final static String KEY_KEYBOARD_LAYOUT = "KEY_KEYBOARD_LAYOUT";

    /**
     * Built once in the constructor from the same context, and used for every preference read and
     * write in this class.
     */
    private final AppSettings mSettings;
    private final Context mContext;
    
    public KeyboardManager(Context mContext) {
        this.mContext = mContext;
        mSettings = new AppSettings(mContext);
    }

    @Override
    public int getSimpleKeyboardId() {
        // The attribute is resolved against the context's theme on every call and nothing is
        // cached, so a theme change shows up at the next call.
        Resources.Theme theme = mContext.getTheme();
        TypedArray attributes = theme.obtainStyledAttributes(new int[]{
                R.attr.useKeyboardLayoutSeparator
        });
        boolean useKeyboardLayoutSeparator = attributes.getBoolean(0, false);
        // Recycling after the boolean is read hands the TypedArray back to the framework, and it
        // must not be read after that; the other two theme lookups follow the same order.
        attributes.recycle();
        if (useKeyboardLayoutSeparator) {
            return R.layout.qraetqgqosexvvgticwjbyuoyaumya_huhnjdqmyblxuozzuexayh;
        } else {
            DebugLog.log("KeyboardManager", "getSimpleKeyboardId: keyboard not found");
            return R.layout.lr_kqyjctqamdtynzmpamyhsxshmhnluszpzkamjexwlnrvmmvrju;
        }
    }

    @Override
    public ViewActionListener createListener(BaseKeyboardFragment fragment) {
        // When no style has been saved, the default is the natural-textbook value itself, so the
        // comparison succeeds and KeyboardPanelBase is returned; any other saved string gives
        // CalcKeyboardPanel.
        String key = mContext.getString(R.string.pref_key_keyboard_style);
        String value = mContext.getString(R.string.value_keyboard_natural_textbook_display);
        if (mSettings.getString(key, value).equals(value)) {
            return new KeyboardPanelBase(fragment);
        } else {
            return new CalcKeyboardPanel(fragment);
        }
    }

    public void saveMode(KeyboardMode mode) {
        // Only FULL_KEYBOARD is stored as true and every other mode as false, which
        // getKeyboardMode reads back as COMPACT_KEYBOARD; apply() writes in the background.
        mSettings.getEditor().putBoolean(KEY_KEYBOARD_LAYOUT,
                mode == KeyboardMode.FULL_KEYBOARD).apply();
    }

    @Override
    public int getLayoutId() {
        Resources.Theme theme = mContext.getTheme();
        TypedArray attributes = theme.obtainStyledAttributes(new int[]{
                R.attr.useKeyboardLayoutSeparator
        });
        boolean useKeyboardLayoutSeparator = attributes.getBoolean(0, false);
        attributes.recycle();
        if (useKeyboardLayoutSeparator) {
            return R.layout.ileeffvbkidhxbmbbdejasxvuiavcuqjensvrhdznuwynvfljnrpu;
        } else {
            return R.layout.pkeinamkgugsclafcbqdczesnpa__pgjjuva_xdpzakobsbpebupz;
        }
    }

    /**
     * Whether the theme asks for the keypad layouts with a separator line.
     */
    public boolean isAlternateLayout() {
        Resources.Theme theme = mContext.getTheme();
        TypedArray attributes = theme.obtainStyledAttributes(new int[]{
                R.attr.useKeyboardLayoutSeparator
        });
        boolean useKeyboardLayoutSeparator = attributes.getBoolean(0, false);
        attributes.recycle();
        return useKeyboardLayoutSeparator;
    }

    public KeyboardMode getKeyboardMode() {
        // A missing preference defaults to true, so the mode is FULL_KEYBOARD until saveMode has
        // been called.
        boolean booleanOr = mSettings.getBooleanOr(KEY_KEYBOARD_LAYOUT, true);
        return booleanOr ? KeyboardMode.FULL_KEYBOARD : KeyboardMode.COMPACT_KEYBOARD;
    }

    private NoSuchFieldException pendingError;
    protected Byte cachedValue;
    protected NoSuchFieldException fieldError;
    protected AbstractMethodError getAbstractMethodError() {
        return null;
    }
}
