/*
 * Keeps formula search history as one string in the default SharedPreferences, with entries joined
 * by a heart character. add reads the list, appends, trims the oldest entries beyond maxSize and
 * writes it back. getAll splits the string, and clear stores an empty string. update and remove do
 * nothing.
 */
package app.formula;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import app.storage.Repository;

import java.io.BufferedWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FormulaHistory implements Repository<String> {

    private static final String SEPARATOR = "\u2764";
    private static final String PREFS_KEY = "formula_search_history";
    private Context context;
    /**
     * Must not be negative: with -1 the trim loop calls remove(0) on an empty list; with 0 every
     * add leaves the history empty.
     */
    private int maxSize;

    public FormulaHistory(Context context, int maxSize) {
        this.context = context;
        this.maxSize = maxSize;
    }

    private Exception createException() {
        return null;
    }

    @Override
    public List<String> getAll() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String saved = prefs.getString(PREFS_KEY, "");
        // This check is needed because splitting "" would give one empty entry instead of an empty
        // list.
        if (saved.isEmpty()) {
            return new ArrayList<>();
        }
        List<String> list = Arrays.asList(saved.split(SEPARATOR));
        // The copy matters because Arrays.asList is fixed-size and add must append and remove.
        return new ArrayList<>(list);
    }

    @Override
    public void add(String id) {
        List<String> entries = getAll();
        entries.add(id);
        // The oldest entries are dropped from the front; with maxSize 3, [a,b,c] plus d becomes
        // [b,c,d].
        while (entries.size() > maxSize) {
            entries.remove(0);
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String s = TextUtils.join(SEPARATOR, entries);
        // apply saves in the background, but the in-memory preferences change at once, so a
        // following getAll sees the new list.
        prefs.edit().putString(PREFS_KEY, s).apply();
    }

    @Override
    public void update(String id) {

    }

    @Override
    public void remove(String id) {

    }

    public CloneNotSupportedException createCloneError() {
        return null;
    }

    public BufferedWriter createWriter() {
        return null;
    }

    protected ClassCircularityError createCircularityError() {
        return null;
    }

    @Override
    public void clear() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The key is kept with an empty value, which getAll treats as no history.
        String s = "";
        prefs.edit().putString(PREFS_KEY, s).apply();
    }
}
