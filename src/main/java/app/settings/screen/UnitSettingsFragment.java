package app.settings.screen;

import android.os.Bundle;
import android.support.v7.preference.Preference;

import app.util.PrefsHelper;

import com.soltavik.common.preferences.PreferenceBinder;
import com.solriria.calc.casio.retro.R;

public class UnitSettingsFragment extends BasePreferenceFragment {

  /**
   * A null preference is skipped; otherwise the preference receives the negated flag.
   */
  static void setEnabledInverted(Preference preference, boolean enabledInverted) {
    if (preference != null) {
      preference.a(!enabledInverted);
    }
  }

  public static UnitSettingsFragment newInstance() {
    Bundle args = new Bundle();
    UnitSettingsFragment fragment = new UnitSettingsFragment();
    fragment.g(args);
    return fragment;
  }

  @Override
  protected void createPreferences() {
    f(R.xml.preference_unit);

    PreferenceBinder.bindSummary(findPreference((CharSequence) "pref_categorySorting"));
    PreferenceBinder.bindSummary(findPreference((CharSequence) "pref_unitSorting"));
    PreferenceBinder.bindSummary(findPreference((CharSequence) "pref_currencyRefreshInterval"));
    PreferenceBinder.bindSummary(findPreference((CharSequence) "pref_updateCurrencies"));
    // With auto-update on (true is also the default when unset), this passes false, so the
    // refresh-interval preference receives true.
    setEnabledInverted(findPreference((CharSequence) "pref_currencyRefreshInterval"),
        !PrefsHelper.loadBoolean(x(), "pref_autoUpdateCurrency", true));
  }

  /**
   * Both methods always return null.
   */
  protected AbstractMethodError emptyAbstractMethodError() {
    return null;
  }

  protected StackTraceElement emptyStackTraceElement() {
    return null;
  }
}
