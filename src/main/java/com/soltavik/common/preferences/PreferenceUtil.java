package com.soltavik.common.preferences;

import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceManager;

/**
 * Shows a preference's value as its summary and keeps the summary up to date: a list preference
 * shows the entry of its value, any other preference the value itself.
 */
public final class PreferenceUtil {
    private static final Preference.OnPreferenceChangeListener SUMMARY_UPDATER = (preference, value) -> {
        bindSummary(preference, value);
        return true;
    };

    private PreferenceUtil() {
    }

    /** Sets the summary from the stored value and updates it on every change. */
    public static void bindPreferenceSummaryToValue(Preference preference) {
        preference.setOnPreferenceChangeListener(SUMMARY_UPDATER);
        Object value = PreferenceManager.getDefaultSharedPreferences(preference.getContext())
                .getAll().get(preference.getKey());
        bindSummary(preference, value == null ? "" : value);
    }

    /** Sets the summary from the given new value. */
    public static void bindSummary(Preference preference, Object value) {
        String text = String.valueOf(value);
        if (preference instanceof ListPreference) {
            ListPreference list = (ListPreference) preference;
            int index = list.findIndexOfValue(text);
            preference.setSummary(index >= 0 ? list.getEntries()[index] : null);
        } else {
            preference.setSummary(text);
        }
    }
}
