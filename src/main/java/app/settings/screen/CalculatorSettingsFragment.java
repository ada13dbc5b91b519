/*
 * Settings screen for calculator options: it inflates preferences_calculator and makes five
 * preferences show their current value as their summary through PreferenceUtil. These are angle
 * unit, fraction, complex output, bit size and percent calculation type.
 */
package app.settings.screen;

import android.os.Bundle;

import com.soltavik.common.preferences.PreferenceUtil;
import com.solriria.calc.casio.retro.R;

import java.io.FileOutputStream;

public class CalculatorSettingsFragment extends BasePreferenceFragment {

    public static CalculatorSettingsFragment newInstance() {
        Bundle args = new Bundle();
        CalculatorSettingsFragment fragment = new CalculatorSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void createPreferences() {
        // The base class maps this call to setPreferencesFromResource, so it replaces the screen
        // and createPreferences can safely run more than once.
        addPreferencesFromResource(R.xml.preferences_calculator);

        PreferenceUtil.bindPreferenceSummaryToValue(findPreference(getString(R.string.pref_key_angle_unit)));
        PreferenceUtil.bindPreferenceSummaryToValue(findPreference(getString(R.string.key_fraction)));
        PreferenceUtil.bindPreferenceSummaryToValue(findPreference(getString(R.string.key_def_output_complex)));
        PreferenceUtil.bindPreferenceSummaryToValue(findPreference(getString(R.string.pref_key_bit_size)));
        PreferenceUtil.bindPreferenceSummaryToValue(findPreference(getString(R.string.pref_key_percent_calculate_type)));
    }

    private FileOutputStream fileStream;
}
