/*
 * Settings screen for keyboard options. After writing the XML defaults and inflating
 * preferences_keyboard, it binds the division sign and keyboard style summaries through
 * PreferenceUtil. The five simple-keyboard button choices go through bindListPreference instead,
 * which also turns their entry labels from HTML into styled text.
 */
package app.settings.screen;

import android.os.Bundle;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceManager;

import com.soltavik.common.preferences.PreferenceUtil;
import com.solriria.calc.casio.retro.R;

import app.theme.HtmlUtils;

public class KeyboardSettingsFragment extends BasePreferenceFragment {

    public static KeyboardSettingsFragment newInstance() {
        Bundle args = new Bundle();
        KeyboardSettingsFragment fragment = new KeyboardSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void createPreferences() {
        PreferenceManager.setDefaultValues(getContext(), R.xml.preferences_keyboard, false);
        addPreferencesFromResource(R.xml.preferences_keyboard);

        PreferenceUtil.bindPreferenceSummaryToValue(findPreference(getString(R.string.pref_key_division_sign)));
        PreferenceUtil.bindPreferenceSummaryToValue(findPreference(getString(R.string.pref_key_keyboard_style)));

        Preference factButtonPre = findPreference(getString(R.string.pref_key_simple_keyboard_fact_button));
        bindListPreference(factButtonPre);

        Preference mPlusButtonPre = findPreference(getString(R.string.pref_key_simple_keyboard_mplus_button));
        bindListPreference(mPlusButtonPre);

        Preference mMinusButtonPre = findPreference(getString(R.string.pref_key_simple_keyboard_mminus_button));
        bindListPreference(mMinusButtonPre);

        Preference mcButtonPre = findPreference(getString(R.string.pref_key_simple_keyboard_mc_button));
        bindListPreference(mcButtonPre);

        Preference mrButtonPre = findPreference(getString(R.string.pref_key_simple_keyboard_mr_button));
        bindListPreference(mrButtonPre);
    }

    public UnsatisfiedLinkError createLinkError() {
        return null;
    }

    protected ClassCastException createCastError() {
        return null;
    }

    /**
     * Installs a listener that sets the summary to the entry matching the new value, or clears it
     * when no entry matches, and always accepts the change. It then converts every entry label
     * with HtmlUtils.fromHtmlCompat and writes the list back. Finally it calls the listener once
     * with the stored value, defaulting to an empty string, so the summary is right before any
     * change; an empty value gives index -1 and a null summary.
     */
    private void bindListPreference(Preference preference) {
        // A key missing from the XML gives null here, and that preference is skipped.
        if (preference == null)
            return;
        try {
            Preference.OnPreferenceChangeListener val = new Preference.OnPreferenceChangeListener() {

                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    String stringValue = newValue.toString();
                    ListPreference listPreference = (ListPreference) preference;
                    int prefIndex = listPreference.findIndexOfValue(stringValue);
                    CharSequence summary = null;
                    if (prefIndex >= 0) {
                        CharSequence entries[] = listPreference.getEntries();
                        summary = entries[prefIndex];
                    }
                    preference.setSummary(summary);
                    return true;
                }
            };
            preference.setOnPreferenceChangeListener(val);
            // Errors here are only printed, for example a preference that is not a ListPreference;
            // the listener installed above stays in place.
            try {
                CharSequence[] entries = ((ListPreference) preference).getEntries();
                for (int i = 0; i < entries.length; i++) {
                    CharSequence entry = entries[i];
                    entries[i] = HtmlUtils.fromHtmlCompat(entry);
                }
                ((ListPreference) preference).setEntries(entries);
                // Calling the listener directly saves nothing; it only fills the summary from the
                // saved value.
                val.onPreferenceChange(preference,
                        PreferenceManager.getDefaultSharedPreferences(preference.getContext())
                                .getString(preference.getKey(), ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception ignored) {
        }
    }
}
