/*
 * Reads and writes the calculator's settings in the app's default SharedPreferences. Almost every
 * key comes from a string resource, so the preference screens and this class agree on names. Most
 * readers catch a ClassCastException or a parse failure and fall back to a default, because
 * list-style settings are stored as strings while others hold ints, floats or booleans. Setters
 * apply asynchronously, either through one editor created in the constructor and kept for the
 * instance's life, or through a fresh editor per call in the put helpers. Graph ranges and the
 * restore flag are fixed values, and stored font and sound choices give way to defaults for users
 * without premium status.
 */
package app.settings2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.preference.PreferenceManager;

import app.calc.base.Calculator;
import calc.config.AngleUnit;
import calc.config.EvaluateConfig;
import calc.config.OutputFormat;
import app.numberformat.DisplayMode;
import app.graph.theme.ColorScheme;
import app.graph.theme.DarkColorScheme;
import app.graph.theme.LightColorScheme;
import app.math.matrix.Row;
import app.serial.JsonExpressionCodec;
import app.theme.FontLoader;

import com.soltavik.common.purchase.PremiumChecker;
import com.soltavik.common.utils.StringCodec;
import com.soltavik.common.utils.DensityUtil;
import com.solriria.calc.casio.retro.R;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Settings backed by the default shared preferences
 */

public class AppSettings implements JsonExpressionCodec, SettingsContract, GraphSettings {
    /**
     * Bounds in dp for the display text size; getDisplayFontSize converts both to pixels before
     * clamping the stored size.
     */
    public static final int MIN_FONT_SIZE = 15;
    public static final int MAX_FONT_SIZE = 100;
    /**
     * Range the key label scale is clamped to when read; setKeyFontScale stores values outside it
     * unchanged.
     */
    public static final float MIN_KEY_FONT_SCALE = 0.3f;
    public static final float MAX_KEY_FONT_SCALE = 3f;
    /**
     * Same value as the literal 10 that the precision getters fall back to and that setPrecision
     * uses as its upper bound.
     */
    public static final int DEFAULT_PRECISION = 10;
    /**
     * Key label scale returned by getKeyFontScale when nothing is stored.
     */
    private static final float DEFAULT_KEY_FONT_SCALE = 1.0f;
    /**
     * Serves both as the preference key holding the chosen font and as the key handed to
     * StringCodec to encode and decode that name. Changing it leaves any stored font unfound, so
     * getFontName falls back to the default.
     */
    private static final String FONT_KEY = "fasdasdasdasdasdajsdhada";
    private final Context context;
    private final SharedPreferences preferences;
    /**
     * Shared by the setters for display size, key scale, font name, format type and fraction mode.
     * apply commits every edit pending on this editor, so changes made through getEditor without
     * applying are written by the next of those setters.
     */
    private final SharedPreferences.Editor editor;

    /**
     * The editor is opened here and kept without a commit or apply, which is what the lint check
     * flags; each later use ends in apply.
     */
    @SuppressLint("CommitPrefEdits")
    public AppSettings(Context context) {
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.editor = preferences.edit();
    }

    /**
     * A workaround to get Integer value from ListPreference
     */
    private int readInt(String key, int defValue) {
        // ListPreference saves its choice as a String, so getInt throws ClassCastException for
        // such keys and the string is parsed instead. Example: stored int 12 gives 12, stored "12"
        // gives 12, and stored "abc" gives defValue. A missing key returns defValue straight from
        // getInt.
        try {
            return preferences.getInt(key, defValue);
        } catch (Exception e) {
            try {
                // A float or boolean under the key makes this call throw as well, and the inner
                // catch turns that into defValue.
                String string = preferences.getString(key, String.valueOf(defValue));
                return Integer.parseInt(string);
            } catch (Exception e1) {
                return defValue;
            }
        }
    }

    /**
     * Same as calling the constructor; every instance opens its own editor.
     */
    public static AppSettings create(Context context) {
        return new AppSettings(context);
    }

    /**
     * Set default value for settings if required
     *
     * @param context  context
     * @param override true if want override default
     */
    public static void resetDefaults(Context context, boolean override) {
        // Every stored setting is removed, and with override every file below writes its defaults
        // again. The keys are removed one by one rather than cleared, so that listeners hear which
        // keys changed (a clear reports a null key).
        if (override) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = preferences.edit();
            for (String key : preferences.getAll().keySet()) {
                editor.remove(key);
            }
            // apply updates the in-memory map at once, so the setDefaultValues calls below already
            // see every key removed before the disk write finishes.
            editor.apply();
        }

        // With override false, setDefaultValues skips files whose defaults were already recorded
        // as set; with true it reads each file again. Since it fills only keys that have no value,
        // a reset first empties the store so every default lands. Each file sits in its own try,
        // so a ClassCastException from one does not stop the rest.
        try {
            PreferenceManager.setDefaultValues(context, R.xml.preferences_display, override);
        } catch (ClassCastException ignored) {
        }
        try {
            PreferenceManager.setDefaultValues(context, R.xml.vph_gkemgbgsiogzxvegckraqaya_rtegpjjgwcnxucundhatgofi, override);
        } catch (ClassCastException ignored) {
        }

        try {
            PreferenceManager.setDefaultValues(context, R.xml.jdgucwrwmxruwguvbbklckyzacbkplfnvyjucboxgdsrmpsxk_kpz, override);
        } catch (ClassCastException ignored) {
        }
        try {
            PreferenceManager.setDefaultValues(context, R.xml.preferences_format, override);
        } catch (ClassCastException ignored) {
        }

        try {
            PreferenceManager.setDefaultValues(context, R.xml.yvdtyhkaohlzhxhy_ieuincnrhbncaddrvmncsmeuiglvdjhrfhgd, override);
        } catch (ClassCastException ignored) {
        }
        try {
            PreferenceManager.setDefaultValues(context, R.xml.prefercences_ruler, override);
        } catch (ClassCastException ignored) {
        }
        try {
            PreferenceManager.setDefaultValues(context, R.xml.mkvjewludfjppohetsumrhrhy_cgvsipeqerwwevvsabf_mmlyswc, override);
        } catch (ClassCastException ignored) {
        }
        try {
            PreferenceManager.setDefaultValues(context, R.xml.preference_editor, override);
        } catch (ClassCastException ignored) {
        }
        try {
            PreferenceManager.setDefaultValues(context, R.xml.preferences_graph, override);
        } catch (ClassCastException ignored) {
        }
    }

    /**
     * Pixel size of the display text dimension, rounded to whole pixels by getDimensionPixelSize.
     * It is used as the display font size when none is stored, and the caller casts it back to
     * int.
     */
    private float getDefaultTextSize() {
        Resources resources = context.getResources();
        return resources.getDimensionPixelSize(R.dimen.default_display_text_size);
    }

    /**
     * shortcut for context.getString()
     *
     * @param resId string
     */
    private String getStringById(int resId) {
        return context.getString(resId);
    }

    /**
     * Maps a stored grouping option to its separator character. Returns null for the none option
     * and for any value that matches no option.
     */
    private Character parseThousandsSeparator(String thousandsSeparator) {
        if (thousandsSeparator.equals(getStringById(R.string.value_thousand_sep_none))) {
            return null;
        } else if (thousandsSeparator.equals(getStringById(R.string.value_thousand_sep_point))
                || thousandsSeparator.equals(getStringById(R.string.value_thousand_sep_comma))) {
            // The point and comma options both yield the character that is not the decimal
            // separator, so these two options never clash with it. With a decimal point the result
            // is ',', and with a decimal comma it is '.'.
            return isDecimalPointSeparator() ? ',' : '.';
        } else if (thousandsSeparator.equals(getStringById(R.string.value_thousand_sep_space))) {
            return ' ';
        } else if (thousandsSeparator.equals(getStringById(R.string.value_thousand_sep_apostrophe))) {
            return '\'';
        }
        return null;
    }

    @Override
    public boolean isCalculateExpExactly() {
        return getBooleanOr(getStringById(R.string.pref_key_calculate_exp_exactly), false);
    }

    @Override
    public boolean isProgrammingRelaxedSyntax() {
        return getBooleanOr(getStringById(R.string.pref_key_programming_relaxed_syntax), true);
    }

    @Override
    public boolean isDecimalClearScreen() {
        //decimal key will clear screen
        return getBooleanOr(getStringById(R.string.key_decimal_clear_screen), false);
    }

    @Override
    public boolean isCursorAutoScroll() {
        //auto scroll cursor when move it
        return getBooleanOr(getStringById(R.string.key_cursor_auto_scroll), true);
    }

    @Override
    public int getDisplayFontSize() {
        // The stored value and its default are in pixels, while the bounds are converted from dp
        // for this screen, so the same stored size can be clamped differently on another device.
        // For example, if dpToPx works at a density of 2, the range is 30 to 200 and a stored 250
        // returns 200.
        int fontSize = readInt(getStringById(R.string.key_display_font_size), (int) getDefaultTextSize());
        int maxFontSize = DensityUtil.dpToPx(context, MAX_FONT_SIZE);
        int minFontSize = DensityUtil.dpToPx(context, MIN_FONT_SIZE);
        return Math.min(maxFontSize, Math.max(minFontSize, fontSize));
    }

    @Override
    public Typeface getTypeface() {
        // Goes through getFontName, so a premium font chosen earlier falls back to the default
        // face once premium status is gone.
        String fontName = getFontName();
        return FontLoader.loadTypeface(context, fontName);
    }

    @Override
    public boolean isBlinkCursor() {
        //blink cursor
        return getBooleanOr(getStringById(R.string.key_blink_cursor), true);
    }

    @Override
    public String getDivisionSign() {
        final String default_value = getStringById(R.string.keyboard_operator_divide);
        // An empty stored sign is treated like a missing one and replaced by the default symbol.
        String sign = getString(getStringById(R.string.pref_key_division_sign), default_value);
        if (sign.isEmpty()) {
            return default_value;
        } else {
            return sign;
        }
    }

    @Override
    public boolean isKeyboardScroll() {
        //horizontal scroll keyboard
        return getBooleanOr(getStringById(R.string.key_keyboard_scroll), true);
    }

    @Override
    public boolean isPageScroll() {
        //horizontal scroll page of calculator
        return getBooleanOr(getStringById(R.string.key_page_scroll), true);
    }

    @Override
    public boolean isVibrate() {
        //vibrate key click
        return getBooleanOr(getStringById(R.string.key_vibrate), true);
    }

    @Override
    public boolean isPlaySound() {
        //play sound when press a key
        return getBooleanOr(getStringById(R.string.key_play_sound), true);
    }

    public boolean isShowStatusBar() {
        //show status bar in calculator screen
        return getBooleanOr(getStringById(R.string.key_show_status_bar), false);
    }

    public float getKeyFontScale() {
        // Read with getFloat and no type guard, so the key must hold a float, which is what
        // setKeyFontScale writes.
        float keySize = preferences.getFloat(getStringById(R.string.key_key_font_size), DEFAULT_KEY_FONT_SCALE);
        // Clamped into [0.3, 3]: a stored 5.0 returns 3.0, and a stored 0.1 returns 0.3.
        keySize = Math.min(MAX_KEY_FONT_SCALE, keySize);
        keySize = Math.max(MIN_KEY_FONT_SCALE, keySize);
        return keySize;
    }

    public int getVibrateStrength() {
        //vibrate strength
        return readInt(getStringById(R.string.key_vibrate_strength), 30);
    }

    public boolean isUseDefaultKeyboardSize() {
        // This key is a literal rather than a string resource, so any code writing it must use the
        // same literal.
        return getBooleanOr("use_default_keyboard_size", true);
    }

    /**
     * Without premium status, any path other than the bundled default click is replaced on read,
     * compared case-insensitively. The stored path itself is left untouched, so it takes effect
     * again if premium status returns.
     */
    public String getSoundPath() {
        //sound path when click key
        String value = getString(getStringById(R.string.key_sound_path),
                "sounds/multimedia_button_click_030.mp3");
        //user not purchase
        if (!value.equalsIgnoreCase("sounds/multimedia_button_click_030.mp3")
                && !PremiumChecker.isPremium(context)) {
            value = "sounds/multimedia_button_click_030.mp3";
        }

        return value;
    }

    /**
     * Edits made on the returned editor are written only after apply or commit, which the
     * editor-based setters of this class also trigger.
     */
    public SharedPreferences.Editor getEditor() {
        return editor;
    }

    /** Whether the display starts empty instead of with the last session's lines; no setting turns restoring off. */
    public boolean isRestoreDisabled() {
        return false;
    }

    public boolean isMultiLinesDisplay() {
        //display more than one line
        return getBooleanOr(getStringById(R.string.pref_key_multi_lines_display), false);
    }

    /**
     * A missing or empty stored value gives the default. Otherwise the value is decoded with
     * FONT_KEY and kept, unless it names a premium font and the user lacks premium status. The
     * default is the default_font resource, or "monospace" when that resource is empty.
     */
    public String getFontName() {
        //font name
        String defFont = context.getString(R.string.default_font);
        if (defFont.isEmpty()) {
            defFont = "monospace";
        }
        //the font name is stored encoded under FONT_KEY
        String s = preferences.getString(FONT_KEY, null);
        if (s != null) {
            // An empty string returns the default before StringCodec is called.
            if (s.isEmpty()) {
                return defFont;
            }
            s = StringCodec.decode(s, FONT_KEY);
            boolean premium = PremiumChecker.isPremium(context);
            boolean premiumFont = FontLoader.isPremiumFont(context, s);
            if (!premium && premiumFont) {
                s = defFont;
            }
            return s;
        }
        return defFont;
    }

    /**
     * The polar theta range here and the x range below are fixed constants, not read from
     * preferences, so no setting changes them.
     */
    @Override
    public double getGraphMinTheta() {
        //min of theta when graph in polar mode
        return -Math.PI;
    }

    @Override
    public double getGraphMaxTheta() {
        //max of theta when graph in polar mode
        return Math.PI;
    }

    @Override
    public double getGraphMinX() {
        //min of x axis in graph mode
        return -20.D;
    }

    @Override
    public double getGraphMaxX() {
        //max of x axis in graph mode
        return 20.D;
    }

    @Override
    public boolean isCartesianCoordinate() {
        // A missing key counts as Cartesian; any other stored string, not just the polar value,
        // returns false.
        final String CARTESIAN_COORDINATE = getStringById(R.string.graph_cartesian_coordinate_value);
        String coordinate = getString(getStringById(R.string.pref_graph_coordinate), CARTESIAN_COORDINATE);
        return coordinate.equals(CARTESIAN_COORDINATE);
    }

    @Override
    public boolean isShowAxes() {
        //show axes on 2d graph page
        return getBooleanOr(getStringById(R.string.pref_key_graph_show_axes), true);
    }

    @Override
    public int getEngModePrecision() {
        int precision;
        try {
            // Unlike getPrecision, this reads with getString, so an int stored under the key
            // throws ClassCastException and yields 10, whereas getPrecision(ENG) would return that
            // int. Stored "7" gives 7 in both.
            precision = Integer.parseInt(preferences.getString(getStringById(R.string.key_precision_eng_mode), "10"));
        } catch (Exception e) {
            precision = 10;
        }
        return precision;
    }

    /**
     * ENG and ENG_SI share one stored precision, NORMAL is fixed at 30 whatever is stored, and any
     * other mode gets 10. A null mode makes the switch throw a NullPointerException, which the
     * catch turns into 10.
     */
    public int getPrecision(DisplayMode displayMode) {
        try {
            int precision;
            switch (displayMode) {
                case ENG:
                case ENG_SI:
                    precision = readInt(getStringById(R.string.key_precision_eng_mode), 10);
                    break;
                case NORMAL:
                    precision = 30;
                    break;
                case FIXED:
                    precision = readInt(getStringById(R.string.key_precision_fix_mode), 10);
                    break;
                case SCI:
                    precision = readInt(getStringById(R.string.key_precision_science_mode), 10);
                    break;
                default:
                    precision = 10;
            }
            return precision;
        } catch (Exception e) {
            return 10;
        }
    }

    public String getStringByResId(int resId, String defValue) {
        try {
            return preferences.getString(context.getString(resId), defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    /**
     * Stores the scale unclamped; getKeyFontScale limits it on read.
     */
    public void setKeyFontScale(float textSize) {
        String key = getStringById(R.string.key_key_font_size);
        editor.putFloat(key, textSize).apply();
    }

    @Override
    public void setDisplayFontSize(int textSize) {
        editor.putInt(getStringById(R.string.key_display_font_size), textSize).apply();
    }

    @Override
    public void writeInto(Row parsed, JSONObject dest) throws JSONException {
        Map<String, ?> all = preferences.getAll();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            dest.put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public void setBitWidth(Calculator.BitWidth bitWidth) {
        String key;
        String value;
        switch (bitWidth) {
            case BIT_8:
                key = getStringById(R.string.pref_key_bit_size);
                value = "8";
                break;
            case BIT_16:
                key = getStringById(R.string.pref_key_bit_size);
                value = "16";
                break;
            case BIT_32:
                key = getStringById(R.string.pref_key_bit_size);
                value = "32";
                break;
            case BIT_64:
                key = getStringById(R.string.pref_key_bit_size);
                value = "64";
                break;
            default:
                return;
        }
        putString(key, value);
    }

    @Override
    public void setAngleUnit(AngleUnit unit) {
        int valueResId;
        String key;
        switch (unit) {
            case DEGREE:
                valueResId = R.string.value_angle_mode_degree;
                key = getStringById(R.string.pref_key_angle_unit);
                break;
            case RADIAN:
                valueResId = R.string.value_angle_mode_radian;
                key = getStringById(R.string.pref_key_angle_unit);
                break;
            case GRADIAN:
                valueResId = R.string.value_angle_mode_gradian;
                key = getStringById(R.string.pref_key_angle_unit);
                break;
            default:
                return;
        }
        putString(key, getStringById(valueResId));
    }

    /**
     * Anything other than POLAR_COORDINATES is stored as the complex value, mirroring
     * getComplexOutput, which reads any other value as COMPLEX.
     */
    public void setComplexOutput(OutputFormat outputFormat) {
        String key = getStringById(R.string.key_def_output_complex);
        int valueResId;
        switch (outputFormat) {
            case POLAR_COORDINATES:
                valueResId = R.string.value_complex_output_polar;
                break;
            default:
                valueResId = R.string.value_complex_output_complex;
        }
        putValue(key, getStringById(valueResId));
    }

    @Override
    public void setPrecision(DisplayMode displayMode, int precision) {
        // Clamped to 1..10 before storing: 15 becomes 10, and 0 or a negative becomes 1. NORMAL
        // and any mode without a case store nothing, in line with getPrecision fixing NORMAL at
        // 30.
        int validPrecision = Math.max(1, Math.min(precision, 10));
        String key;
        switch (displayMode) {
            case FIXED:
                key = getStringById(R.string.key_precision_fix_mode);
                break;
            case ENG:
            case ENG_SI:
                key = getStringById(R.string.key_precision_eng_mode);
                break;
            case SCI:
                key = getStringById(R.string.key_precision_science_mode);
                break;
            default:
                return;
        }
        // putValue stores the number as a string, so readInt and the getString-based
        // getEngModePrecision and getSciPrecision can all read it.
        putValue(key, validPrecision);
    }

    @Override
    public void setThousandSeparator(String string) {
        putString(getStringById(R.string.key_pref_thousand_separator), string);
    }

    /**
     * Converts the value with toString, so a null value throws here. Like putString and
     * putBoolean, it opens a fresh editor and leaves the shared editor's pending edits alone.
     */
    public void putValue(String key, Object value) {
        preferences.edit().putString(key, value.toString()).apply();
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    @Override
    public void validate(JSONObject obj) {

    }

    @Override
    public void setInstantResult(boolean isInstantResult) {
        String key = getStringById(R.string.key_instant_result);
        putBoolean(key, isInstantResult);
    }

    @Override
    public boolean isShowGrid() {
        return getBooleanOr(getStringById(R.string.pref_key_graph_show_grid), true);
    }

    @Override
    public boolean isShowLabel() {
        return getBooleanOr(getStringById(R.string.pref_key_graph_show_label), true);
    }

    @Override
    public ColorScheme getGraphTheme() {
        final boolean useLightTheme = getBooleanOr(getStringById(R.string.pref_key_graph_light_theme), true);
        if (useLightTheme) {
            return new LightColorScheme();
        } else {
            return new DarkColorScheme();
        }
    }

    @Override
    public int getFixPrecision() {
        int precision;
        try {
            // readInt already falls back to 10 on a missing or unparseable value, so this catch
            // gives the same result a second way.
            precision = readInt(getStringById(R.string.key_precision_fix_mode), 10);
        } catch (Exception e) {
            precision = 10;
        }
        return precision;
    }

    /**
     * A ClassCastException means the key holds another type, such as an int, and defValue is
     * returned instead.
     */
    public String getString(String key, String defValue) {
        try {
            return preferences.getString(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public void setDecimalFormatType(DisplayMode type) {
        // Stores the enum ordinal, which getDecimalFormatType maps back through
        // DisplayMode.values(), so reordering or inserting DisplayMode constants changes what
        // saved settings mean.
        String key = getStringById(R.string.key_pref_decimal_format_type);
        editor.putInt(key, type.ordinal()).apply();
    }

    @Override
    public void setThousandthSeparator(String string) {
        putString(getStringById(R.string.key_pref_thousandth_separator), string);
    }

    @Override
    public void setFractionMode(boolean isFractionMode) {
        // The mode is stored as one of two resource strings. isFractionMode treats only the
        // fraction string as on, and a missing key also counts as fraction mode.
        final String key = getStringById(R.string.key_fraction);
        if (isFractionMode) {
            editor.putString(key, getStringById(R.string.fraction_)).apply();
        } else {
            editor.putString(key, getStringById(R.string.decimal_un)).apply();
        }
    }

    public boolean getBooleanOr(String key, boolean defValue) {
        // Returns defValue both when the key is missing and when it holds a non-boolean.
        try {
            return preferences.getBoolean(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    @Override
    public int getSciPrecision() {
        int precision;
        try {
            // Parsed from a string like getEngModePrecision: stored "4" gives 4, while an int
            // under the key or a non-number gives 10.
            String string = preferences.getString(getStringById(R.string.key_precision_science_mode), "10");
            precision = Integer.parseInt(string);
        } catch (Exception e) {
            precision = 10;
        }
        return precision;
    }

    @Override
    public void setDecimalSeparator(String separator) {
        putString(getStringById(R.string.key_decimal_separator), separator);
    }

    @Override
    public void setFontName(String name) {
        // The name is encoded with FONT_KEY and saved under that same key, where getFontName
        // decodes it.
        editor.putString(FONT_KEY, StringCodec.encode(name, FONT_KEY)).apply();
    }

    @Override
    public boolean isDecimalPointSeparator() {
        // 0 means a decimal point and any other number means a comma; a missing key or a
        // non-numeric string falls back to 0, a point. Example: stored "1" makes
        // getDecimalSeparatorChar return ','.
        int sep = readInt(getStringById(R.string.key_decimal_separator), 0);
        return sep == 0;
    }

    @Override
    public Character getThousandSeparator() {
        String thousandsValue = getString(getStringById(R.string.key_pref_thousand_separator), "");
        return parseThousandsSeparator(thousandsValue);
    }

    @Override
    public Character getThousandthSeparator() {
        String thousandthValue = getString(getStringById(R.string.key_pref_thousandth_separator), "");
        return parseThousandsSeparator(thousandthValue);
    }

    @Override
    public boolean isIndianDigitGrouping() {
        return getBooleanOr(getStringById(R.string.pref_key_use_indian_digit_grouping_style), false);
    }

    @Override
    public char getDecimalSeparatorChar() {
        return isDecimalPointSeparator() ? '.' : ',';
    }

    @Override
    public DisplayMode getDecimalFormatType() {
        // A missing key gives NORMAL's ordinal, and an ordinal stored as a string is parsed by
        // readInt.
        int ordinal = readInt(getStringById(R.string.key_pref_decimal_format_type), DisplayMode.NORMAL.ordinal());
        //noinspection ConstantConditions
        return DisplayMode.values()[ordinal];
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    @Override
    public boolean isInstantResult() {
        //calculate result auto with out press '='
        return getBooleanOr(getStringById(R.string.key_instant_result), true);
    }

    @Override
    public boolean isHistorySort() {
        //sort history
        return getBooleanOr(getStringById(R.string.key_pref_history_sort), true);
    }

    @Override
    public boolean isScreenOn() {
        //keep screen on when using calculator
        return getBooleanOr(getStringById(R.string.key_screen_on), true);
    }

    @Override
    public boolean isAutoAddZero() {
        //auto add 0 before or after operator
        return getBooleanOr(getStringById(R.string.key_pref_auto_add_zero), true);
    }

    @Override
    public boolean isAutoAddCloseBracket() {
        //auto add ) if you not add it
        return getBooleanOr(getStringById(R.string.key_pref_auto_add_close_bracket), false);
    }

    @Override
    public boolean isAutoRemoveUnnecessaryOp() {
        //auto remove operator
        // if div 2+ (sign det)
        //then: det/2+
        return getBooleanOr(getStringById(R.string.key_pref_auto_remove_unnecessary_op), true);
    }

    @Override
    public boolean isAutoAddMultiplyBeforeFraction() {
        //auto add * when input fraction
        //if 2/2(2+2) ok -> 2/2*(2+2)
        return getBooleanOr(getStringById(R.string.pref_key_auto_add_multiply_before_fraction), true);
    }

    @Override
    public boolean isFractionMode() {
        final String FRACTION_MODE = getStringById(R.string.fraction_);
        String mode = getString(getStringById(R.string.key_fraction), FRACTION_MODE);
        return mode.equals(FRACTION_MODE);
    }

    @Override
    public AngleUnit getAngleUnit() {
        String angleUnit = getString(
                getStringById(R.string.pref_key_angle_unit),
                getStringById(R.string.value_angle_mode_degree));
        if (getStringById(R.string.value_angle_mode_degree).equals(angleUnit)) {
            return AngleUnit.DEGREE;
        } else if (getStringById(R.string.value_angle_mode_radian).equals(angleUnit)) {
            return AngleUnit.RADIAN;
        }
        return AngleUnit.GRADIAN;
    }

    @Override
    public OutputFormat getComplexOutput() {
        String outputFormat = getString(
                getStringById(R.string.key_def_output_complex),
                getStringById(R.string.value_complex_output_complex));
        if (getStringById(R.string.value_complex_output_polar).equals(outputFormat)) {
            return OutputFormat.POLAR_COORDINATES;
        }
        return OutputFormat.COMPLEX;
    }

    @Override
    public boolean isAutoDetectDms() {
        //auto detect dms ( degree, minute, second )
        return getBooleanOr(getStringById(R.string.pref_key_auto_detect_dms), true);
    }

    @Override
    public boolean isImplicitMultiplication() {
        return getBooleanOr(getStringById(R.string.pref_key_implicit_multiplication), true);
    }

    @Override
    public
    @EvaluateConfig.PrecisionLevel
    int getPercentCalculateType() {
        final String key = getStringById(R.string.pref_key_percent_calculate_type);
        final String rpnValue = getStringById(R.string.percent_calculate_type_rpn_value);
        String percentType = getString(key, rpnValue);
        if (percentType.equals(rpnValue)) {
            return 1;
        }
        return 0;
    }

    @Override
    public Calculator.BitWidth getBitSize() {
        String bitWidthStr = getString(
                getStringById(R.string.pref_key_bit_size),
                "32");
        switch (bitWidthStr) {
            default:
            case "64":
                return Calculator.BitWidth.BIT_64;

            case "8":
                return Calculator.BitWidth.BIT_8;

            case "16":
                return Calculator.BitWidth.BIT_16;

            case "32":
                return Calculator.BitWidth.BIT_32;

        }
    }

    @Override
    public boolean isTableUseGx() {
        //use g(x) in table mode
        return getBooleanOr(getStringById(R.string.pref_key_table_use_gx), true);
    }

    @Override
    public boolean isStatFrequency() {
        //use frequency when input stat
        return getBooleanOr(getStringById(R.string.key_pref_stat_frequency), true);
    }

}
