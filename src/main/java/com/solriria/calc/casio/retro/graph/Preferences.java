package com.solriria.calc.casio.retro.graph;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.ContextThemeWrapper;

import app.theme.ThemeHelper;

import com.soltavik.common.utils.DensityUtil;
import com.solriria.calc.casio.retro.R;

/**
 * The graph screen's stored values (the last opened document) in the app's default preferences,
 * and the accent colour of the theme the user chose. Bound to the application once, by init.
 */
public final class Preferences {
    private static Preferences instance;
    private final Context context;
    private final SharedPreferences preferences;

    private Preferences(Context context) {
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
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
     * The stored text under the key, or the default when nothing (or no text) is stored there.
     */
    public static String getString(String key, String defaultValue) {
        try {
            return getInstance().preferences.getString(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    /**
     * Stores a value under the key: booleans, ints, longs and floats as themselves, anything
     * else as its text; null removes the key.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = getInstance().preferences.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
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
