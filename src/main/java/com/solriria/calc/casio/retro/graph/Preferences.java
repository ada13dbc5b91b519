package com.solriria.calc.casio.retro.graph;

import android.content.Context;
import android.view.ContextThemeWrapper;

import app.theme.ThemeHelper;
import app.util.PrefsHelper;

import com.soltavik.common.utils.DensityUtil;
import com.solriria.calc.casio.retro.R;

/**
 * The graph screen's stored values (the last opened document) in the app's default preferences,
 * and the accent colour of the theme the user chose. Bound to the application once, by init.
 */
public final class Preferences {
    private static Preferences instance;
    private final Context context;

    private Preferences(Context context) {
        this.context = context;
    }

    /**
     * Binds the helper to the application of the given context; later calls with the same
     * application keep the binding.
     */
    public static synchronized void init(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new Preferences(application);
        }
    }

    /**
     * The helper.
     *
     * @throws IllegalStateException before init was called
     */
    public static synchronized Preferences getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Preferences.init was not called");
        }
        return instance;
    }

    /**
     * The stored text under the key, or the default when nothing is stored there.
     */
    public static String getString(String key, String defaultValue) {
        return PrefsHelper.loadString(getInstance().context, key, defaultValue);
    }

    /**
     * Stores the value's text under the key.
     */
    public static void put(String key, Object value) {
        PrefsHelper.saveString(getInstance().context, key, String.valueOf(value));
    }

    /**
     * The accent colour (colorAccent) of the theme the user chose.
     */
    public int getAccentColor() {
        ContextThemeWrapper themed = new ContextThemeWrapper(context, 0);
        ThemeHelper.applyTheme(themed);
        return DensityUtil.resolveColorAttribute(themed, R.attr.colorAccent);
    }
}
