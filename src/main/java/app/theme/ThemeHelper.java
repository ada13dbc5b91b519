/*
 * Keeps a lazily built, process-wide list of theme options and maps a theme name saved in private
 * preferences to a style resource. Each method that reads the list first calls ensureThemesLoaded,
 * which puts the resource-configured default at index 0. Names then resolve by case-insensitive
 * label match. The first FREE_THEME_COUNT positions match for everyone, and later ones match only
 * when PremiumChecker reports premium. A name that cannot be matched falls back to index 0. The
 * resolved style is applied to a context directly or through a ContextThemeWrapper for inflating
 * views.
 */
package app.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.soltavik.common.purchase.PremiumChecker;
import com.soltavik.common.utils.StringCodec;
import com.solriria.calc.casio.retro.R;

import java.io.NotSerializableException;
import java.nio.LongBuffer;
import java.util.ArrayList;

public class ThemeHelper {
    private static final String PREFS_NAME = "ThemeHelper";
    private static final String KEY_THEME = "";

    /**
     * Shared cache filled once by ensureThemesLoaded. Index 0 always holds the default theme, and
     * the enum entries follow in declaration order.
     */
    private static ArrayList<ThemeOption> themes;
    /**
     * Counts list positions, not enum ordinals, so the default at index 0 is always a free theme.
     */
    public static final int FREE_THEME_COUNT = 3;

    private IllegalArgumentException illegalArgumentException;
    private Process process;

    public static int getThemeStyle(String name, Context context) {
        ensureThemesLoaded(context);
        boolean unlockAll = PremiumChecker.isPremium(context);
        // Without premium only the first free themes can be matched
        for (int i = 0; i < themes.size(); i++) {
            if (i < FREE_THEME_COUNT || unlockAll) {
                ThemeOption theme = themes.get(i);
                // The first case-insensitive label match wins. name must be non-null once any
                // entry is compared.
                if (name.equalsIgnoreCase(theme.getLabel())) {
                    return theme.getStyleId();
                }
            }
        }
        // Unknown names, and paid names without premium, resolve to the default. For example, a
        // non-premium user with Neon Blue saved gets the index 0 style.
        return themes.get(0).getStyleId();
    }

    public static LayoutInflater createInflater(Context context, int themeId) {
        return LayoutInflater.from(new ContextThemeWrapper(context, themeId));
    }

    private NotSerializableException getNotSerializableException() {
        return null;
    }

    /**
     * setTheme affects only views inflated afterwards, so this needs to run before the context
     * builds its layout.
     */
    public static void applyTheme(Context context) {
        ensureThemesLoaded(context);
        String themeLabel = getSavedThemeName(context);
        context.setTheme(getThemeStyle(themeLabel, context));
    }

    public static void saveTheme(Context context, String themeName) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // The name is stored encoded by StringCodec and decoded by getSavedThemeName with the same
        // key argument. apply writes asynchronously.
        preferences.edit().putString(KEY_THEME, StringCodec.encode(themeName, "")).apply();
    }

    public static boolean isPaidThemeIndex(int index) {
        // Expects a position in the getThemes list, where indexes 0 to 2 are free.
        return index >= FREE_THEME_COUNT;
    }

    /**
     * Does not check premium status, so a saved paid theme still yields its own index. No match
     * gives 0.
     */
    public static int getThemeIndex(Context context) {
        ensureThemesLoaded(context);
        String themeName = getSavedThemeName(context);
        for (int i = 0; i < themes.size(); i++) {
            ThemeOption theme = themes.get(i);
            if (theme.getLabel().equalsIgnoreCase(themeName)) {
                return i;
            }
        }
        return 0;
    }

    private LongBuffer getLongBuffer() {
        return null;
    }

    public static ArrayList<ThemeOption> getThemes(Context context) {
        ensureThemesLoaded(context);
        // Returns the cached list itself, so a caller's changes affect every later lookup.
        return themes;
    }

    public static LayoutInflater createThemedInflater(Context context) {
        int themeId = getThemeStyle(getSavedThemeName(context), context);
        return createInflater(context, themeId);
    }

    public static String getSavedThemeName(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return StringCodec.decode(preferences.getString(KEY_THEME, ""), "");
    }

    private static int getDefaultThemeId(Context context) {
        // Reads the first entry of the default_theme array, using ThemeShadesOfGrey if that entry
        // holds no resource id. recycle returns the TypedArray for reuse.
        TypedArray typedArray = context.getResources().obtainTypedArray(R.array.default_theme);
        int themeId = typedArray.getResourceId(0, R.style.ThemeShadesOfGrey);
        typedArray.recycle();
        return themeId;
    }

    private static void ensureThemesLoaded(Context context) {
        if (themes == null) {
            themes = new ArrayList<>();
            Theme[] values = Theme.values();
            int defaultId = getDefaultThemeId(context);
            boolean hasDefaultTheme = false;
            // The default theme goes first; if no enum entry matches it, a fallback entry is added
            for (final Theme theme : values) {
                if (theme.getStyleId() == defaultId) {
                    themes.add(0, theme);
                    hasDefaultTheme = true;
                } else {
                    themes.add(theme);
                }
            }
            if (!hasDefaultTheme) {
                // Saving the name Default later matches this entry.
                themes.add(0, new ThemeOption() {
                    @Override
                    public String getLabel() {
                        return "Default";
                    }

                    @Override
                    public int getStyleId() {
                        return defaultId;
                    }
                });
            }
        }
    }
}
