/*
 * Static helpers for the default SharedPreferences, for long toasts, and for formatting a suffix
 * wrapped in a category's markers. Each load or save call looks up the default preferences for its
 * context on its own, so no state is kept between calls. Saves and removals use apply, which
 * updates the in-memory values at once, writes to disk in the background and reports no failure.
 * Load methods return the given default, or null, false or 0, when a key is absent.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import java.io.InvalidObjectException;
import java.io.OutputStream;

import app.model.Category;

/**
 * Utility class for SharedPreferences operations and toasts
 */
public final class PrefsHelper {

    /**
     * Formats a text as " (text)" using the category's markers.
     *
     * @param category  Category
     * @param text  String
     * @return the formatted text, or an empty string for blank text or "?"
     */
    public static String addCategoryPrefix(Category category, String text) {
        // Stays empty for null, blank or "?" text; in that case category is never touched, so it
        // may be null.
        String prefix = "";

        if (!StringUtils.isBlank(text) && !"?".equals(text)) {
            // Example: text "12" gives " (12)", leading space included.
            prefix = " " + category.openMarker() + text + category.closeMarker();
        }

        return prefix;
    }

    public static void showToast(Context context, int messageId) {
        // Skips silently on a null context; the String overload below has no such check.
        if (context != null) {
            String message = context.getResources().getString(messageId);
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void saveString(Context context, String key, String value) {
        SharedPreferences sharedPreferences = android.preference.PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        SharedPreferences preferences = android.preference.PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static String loadString(Context context, String key) {
        SharedPreferences sharedPreferences = android.preference.PreferenceManager.getDefaultSharedPreferences(context);
        // Returns null when the key is absent; a key stored with another type makes getString
        // throw ClassCastException.
        return sharedPreferences.getString(key, null);
    }

    public static String loadString(Context context, String key, String defaultValue) {
        SharedPreferences sharedPreferences = android.preference.PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getString(key, defaultValue);
    }

    public static boolean loadBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences sharedPreferences = android.preference.PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public static long loadLong(Context context, String key) {
        SharedPreferences sharedPreferences = android.preference.PreferenceManager.getDefaultSharedPreferences(context);
        // Gives 0 when the key is absent, so a stored 0 and a missing key look the same.
        return sharedPreferences.getLong(key, 0L);
    }

    /**
     * Does the same as saveString.
     */
    public static void saveString2(Context context, String key, String value) {
        SharedPreferences sharedPreferences = android.preference.PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static boolean loadFlag(Context context, String key) {
        SharedPreferences sharedPreferences = android.preference.PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getBoolean(key, false);
    }

    public static void removeKey(Context context, String key) {
        SharedPreferences sharedPreferences = android.preference.PreferenceManager.getDefaultSharedPreferences(context);
        // Removing a key that is absent leaves the preferences unchanged.
        sharedPreferences.edit().remove(key).apply();
    }

    protected ClassNotFoundException notFoundException;

    public OutputStream getOutputStream() {
        return null;
    }

    protected ArrayStoreException getArrayStoreException() {
        return null;
    }

    protected InvalidObjectException getInvalidObjectException() {
        return null;
    }
}
