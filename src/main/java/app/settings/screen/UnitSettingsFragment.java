/*
 * Builds the unit settings screen and shows value summaries for the sorting and currency entries.
 * The currency refresh interval is enabled only while automatic currency updating is on. That flag
 * is read once, when the screen is created, and defaults to true.
 */
package app.settings.screen;

import android.os.Bundle;
import android.support.v7.preference.Preference;

import app.util.PrefsHelper;

import com.soltavik.common.preferences.PreferenceUtil;
import com.solriria.calc.casio.retro.R;

public class UnitSettingsFragment extends BasePreferenceFragment {

  /**
   * Sets the enabled state from an inverted flag, so true disables the preference. A null
   * preference (unknown key) is skipped.
   */
  static void setEnabledInverted(Preference preference, boolean enabledInverted) {
    if (preference != null) {
      preference.setEnabled(!enabledInverted);
    }
  }

  public static UnitSettingsFragment newInstance() {
    Bundle args = new Bundle();
    UnitSettingsFragment fragment = new UnitSettingsFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void createPreferences() {
    addPreferencesFromResource(R.xml.preference_unit);

    PreferenceUtil.bindPreferenceSummaryToValue(findPreference("pref_categorySorting"));
    PreferenceUtil.bindPreferenceSummaryToValue(findPreference("pref_unitSorting"));
    PreferenceUtil.bindPreferenceSummaryToValue(findPreference("pref_currencyRefreshInterval"));
    PreferenceUtil.bindPreferenceSummaryToValue(findPreference("pref_updateCurrencies"));
    // Example: if auto-update is stored as true, the argument is false and the interval entry is
    // enabled; if it is stored as false, the argument is true and the entry is disabled.
    setEnabledInverted(findPreference("pref_currencyRefreshInterval"),
        !PrefsHelper.loadBoolean(getActivity(), "pref_autoUpdateCurrency", true));
  }

  protected AbstractMethodError emptyAbstractMethodError() {
    return null;
  }

  protected StackTraceElement emptyStackTraceElement() {
    return null;
  }
}
