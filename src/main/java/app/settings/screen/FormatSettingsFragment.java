/*
 * Settings screen for number formatting. createPreferences writes the XML defaults, inflates
 * preferences_format and calls updateSeparatorOptions. That method narrows the grouping-separator
 * choices to fit the decimal separator and writes a sample number into the example preference. The
 * fragment then registers as a shared-preferences listener, so a later change to any of the three
 * separator keys runs updateSeparatorOptions again; onDestroy removes that registration.
 */
package app.settings.screen;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceManager;
import android.view.View;

import com.soltavik.common.preferences.PreferenceUtil;
import com.solriria.calc.casio.retro.R;

import app.dialog.DecimalFormatDialog;
import app.math.token.NumberToken;
import app.settings2.AppSettings;

public class FormatSettingsFragment extends BasePreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    private AppSettings separatorSettings;

    public static FormatSettingsFragment newInstance() {
        Bundle args = new Bundle();
        FormatSettingsFragment fragment = new FormatSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * When the decimal separator value is null or "0", the point option "1" is left out of both
     * grouping lists and a saved "1" becomes "2". Otherwise the comma option "2" is left out and a
     * saved "2" becomes "1". For example, decimal "0" with thousand separator "1" stores thousand
     * "2". That setValue persists the value, which can run this method again through the listener;
     * on that second pass the value no longer matches, so it stops.
     */
    private void updateSeparatorOptions() {
        ListPreference decSepPref = (ListPreference) findPreference(getString(R.string.key_pref_decimal_separator));
        ListPreference thousandSepPre = (ListPreference) findPreference(getString(R.string.key_pref_thousand_separator));
        ListPreference thousandthSepPre = (ListPreference) findPreference(getString(R.string.key_pref_thousandth_separator));

        String decSeparator = decSepPref.getValue();
        if (decSeparator == null || decSeparator.equals("0")) {
            String[] entries = {getString(R.string.thousand_sep_none), getString(R.string.thousand_sep_comma), getString(R.string.thousand_sep_space), getString(R.string.thousand_sep_apostrophe)};
            String[] entry_values = {"0", "2", "3", "4"};

            thousandSepPre.setEntries(entries);
            thousandSepPre.setEntryValues(entry_values);
            if (thousandSepPre.getValue().equals("1")) {
                thousandSepPre.setValue("2");
            }

            thousandthSepPre.setEntries(entries);
            thousandthSepPre.setEntryValues(entry_values);
            if (thousandthSepPre.getValue().equals("1")) {
                thousandthSepPre.setValue("2");
            }
        } else {
            String[] entries = {getString(R.string.thousand_sep_none), getString(R.string.thousand_sep_point), getString(R.string.thousand_sep_space), getString(R.string.thousand_sep_apostrophe)};
            String[] entry_values = {"0", "1", "3", "4"};

            thousandSepPre.setEntries(entries);
            thousandSepPre.setEntryValues(entry_values);
            if (thousandSepPre.getValue().equals("2")) {
                thousandSepPre.setValue("1");
            }

            thousandthSepPre.setEntries(entries);
            thousandthSepPre.setEntryValues(entry_values);
            if (thousandthSepPre.getValue().equals("2")) {
                thousandthSepPre.setValue("1");
            }
        }

        PreferenceUtil.bindPreferenceSummaryToValue(thousandSepPre);
        PreferenceUtil.bindPreferenceSummaryToValue(thousandthSepPre);

        // The sample repeats 123456789 on both sides of the decimal separator and groups each side
        // only when its separator is non-null. With a comma thousand separator, a point decimal
        // separator and no thousandth separator, it reads 123,456,789.123456789.
        String example = "";
        Character thousandSeparator = separatorSettings.getThousandSeparator();
        if (thousandSeparator != null) {
            example += "123" + thousandSeparator + "456" + thousandSeparator + "789";
        } else {
            example += "123456789";
        }

        example += separatorSettings.getDecimalSeparatorChar(); // decimal point

        Character thousandthSeparator = separatorSettings.getThousandthSeparator();
        if (thousandthSeparator != null) {
            example += "123" + thousandthSeparator + "456" + thousandthSeparator + "789";
        } else {
            example += "123456789";
        }

        Preference sampleFormatPre = findPreference(getString(R.string.pref_key_number_format_example));
        if (sampleFormatPre != null) {
            sampleFormatPre.setSummary(example);
        }
    }

    @Override
    public void onDestroy() {
        // Matches the registration in createPreferences, so the listener is not called after the
        // fragment is destroyed.
        PreferenceManager.getDefaultSharedPreferences(getContext()).unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    protected void createPreferences() {
        PreferenceManager.setDefaultValues(getContext(), R.xml.preferences_format, false);
        addPreferencesFromResource(R.xml.preferences_format);
        // Created before updateSeparatorOptions, which reads the separators through it.
        separatorSettings = new AppSettings(getContext());
        ListPreference decSepPre = (ListPreference) findPreference(getString(R.string.key_pref_decimal_separator));
        ListPreference thousandSepPre = (ListPreference) findPreference(getString(R.string.key_pref_thousand_separator));

        updateSeparatorOptions();

        PreferenceUtil.bindPreferenceSummaryToValue(decSepPre);
        PreferenceUtil.bindPreferenceSummaryToValue(thousandSepPre);

        // get preference
        Preference fixPre = findPreference(getString(R.string.key_precision_fix_mode));

        PreferenceUtil.bindPreferenceSummaryToValue(fixPre);

        Preference scientificPre = findPreference(getString(R.string.key_precision_science_mode));
        PreferenceUtil.bindPreferenceSummaryToValue(scientificPre);

        Preference engineeringPre = findPreference(getString(R.string.key_precision_eng_mode));
        PreferenceUtil.bindPreferenceSummaryToValue(engineeringPre);


        // Registered after the first updateSeparatorOptions call, so value changes made during
        // setup don't call back into this fragment.
        PreferenceManager.getDefaultSharedPreferences(getContext()).registerOnSharedPreferenceChangeListener(this);
        findPreference(getString(R.string.pref_key_select_decimal_format_mode)).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // Opens the decimal format dialog for a fixed sample number, passing a null view;
                // returning false leaves default click handling in place.
                DecimalFormatDialog.newInstance(new NumberToken(Double.valueOf(1231.1234567891124))).show(getActivity(), (View) null);
                return false;
            }
        });
    }

    public Math getMathPlaceholder() {
        return null;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Changes to any key other than the three separators are ignored here.
        if (key.equals(getString(R.string.key_pref_decimal_separator))
                || key.equals(getString(R.string.key_pref_thousand_separator))
                || key.equals(getString(R.string.key_pref_thousandth_separator))) {
            updateSeparatorOptions();
        }
    }
}
