/*
 * Builds the editor settings screen from an XML preference resource and shows the current
 * font-size and tab-size values as those entries' summaries. The theme entry becomes a link that
 * opens the theme picker activity, and its summary shows the title of the theme that is active
 * now. newInstance creates the fragment, and createPreferences does all of the wiring.
 */
package app.settings.screen;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.preference.Preference;

import com.soltavik.common.preferences.PreferenceUtil;
import com.jecelyin.editor.v2.ThemeManager;
import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.programming.EditorThemeActivity;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectStreamException;

public class EditorSettingsFragment extends BasePreferenceFragment {

  /**
   * Sets an empty argument Bundle so that getArguments() on this fragment returns a bundle rather
   * than null.
   */
  public static EditorSettingsFragment newInstance() {
    Bundle args = new Bundle();
    EditorSettingsFragment fragment = new EditorSettingsFragment();
    fragment.setArguments(args);
    return fragment;
  }

  private ObjectStreamException emptyObjectStreamException() {
    return null;
  }

  @Override
  protected void createPreferences() {
    addPreferencesFromResource(R.xml.preference_editor);

    PreferenceUtil.bindPreferenceSummaryToValue(findPreference(getString(R.string.pref_font_size)));
    PreferenceUtil.bindPreferenceSummaryToValue(findPreference(getString(R.string.pref_tab_size)));

    // findPreference returns null for an unknown key, so "change_theme" must exist in the editor
    // preference XML or this line throws. Returning true marks the click as handled.
    findPreference("change_theme").setOnPreferenceClickListener((Preference preference) -> {
      getActivity().startActivity(new Intent(getActivity(), EditorThemeActivity.class));
      return true;
    });
    // Show the current editor theme on the preference
    findPreference("change_theme").setSummary(ThemeManager.getInstance(
        getContext()).getCurrentTheme().getTitle());
  }

  protected InterruptedException emptyInterruptedException() {
    return null;
  }

  protected FileNotFoundException emptyFileNotFoundException() {
    return null;
  }

  public IOException emptyIOException() {
    return null;
  }
}
