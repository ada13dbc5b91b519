/*
 * Settings screen for display options. createPreferences builds the AppSettings helper, writes the
 * XML defaults, inflates preferences_display and binds the language summary. It then calls
 * bindPreferenceListeners, which wires click handlers for the translation page, theme picker and
 * font picker, binds the orientation summary and hides the ads preference for premium users. The
 * theme and font pickers are started through the host activity, so their results are delivered to
 * the activity, not to this fragment.
 */
package app.settings.screen;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceManager;
import android.widget.Toast;

import com.soltavik.common.preferences.PreferenceUtil;
import com.soltavik.common.purchase.PremiumChecker;
import com.soltavik.common.utils.DensityUtil;
import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.font.FontSelectionActivity;
import com.solriria.calc.casio.retro.theme.ThemeSelectionActivity;

import app.settings2.AppSettings;
import app.theme.ThemeHelper;

import java.io.FileOutputStream;
import java.io.FileWriter;
import java.nio.LongBuffer;

public class DisplaySettingsFragment extends BasePreferenceFragment {

    public static DisplaySettingsFragment newInstance() {
        Bundle args = new Bundle();
        DisplaySettingsFragment fragment = new DisplaySettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Every lookup is null-checked, so a preference missing from the XML is skipped instead of
     * causing a crash. Each click listener returns false, which leaves the framework's default
     * click handling in place.
     */
    private void bindPreferenceListeners() {
        Preference donatePreference = findPreference(getString(R.string.key_help_translate));
        if (donatePreference != null) {
            donatePreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    openTranslationPage();
                    return false;
                }
            });
        }

        Preference changeTheme = findPreference(getString(R.string.key_pref_change_theme));
        if (changeTheme != null) {
            changeTheme.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    FragmentActivity activity = getActivity();
                    Intent intent = new Intent(activity, ThemeSelectionActivity.class);
                    // The request code identifies this picker in the activity's result callback;
                    // the font picker below uses a different code.
                    activity.startActivityForResult(intent, 1003);
                    return false;
                }
            });
            changeTheme.setSummary(ThemeHelper.getSavedThemeName(getContext()));
        }

        Preference changeFont = findPreference(getString(R.string.key_pref_change_font));
        if (changeFont != null) {
            changeFont.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    FragmentActivity activity = getActivity();
                    Intent intent = new Intent(activity, FontSelectionActivity.class);
                    activity.startActivityForResult(intent, 1004);
                    return false;
                }
            });
            changeFont.setSummary(settingsHelper.getFontName());
        }

        PreferenceUtil.bindPreferenceSummaryToValue(findPreference(getString(R.string.pref_key_screen_orientation)));

        Preference adsPreference = findPreference(getString(R.string.key_pref_show_ads));
        if (adsPreference != null) {
            // Shown only to users who are not premium.
            adsPreference.setVisible(!PremiumChecker.isPremium(getContext()));
        }
    }


    private FileWriter fileWriter;


    public FileOutputStream fileStream;
    private ProcessBuilder processBuilder;

    protected IllegalAccessError createAccessError() {
        return null;
    }

    protected TypeNotPresentException createTypeError() {
        return null;
    }

    protected NegativeArraySizeException createSizeError() {
        return null;
    }

    private AppSettings settingsHelper;

    /**
     * Any failure to start a viewer is reported as a long toast of the exception message instead
     * of being thrown, for example when no installed app handles the view intent.
     */
    private void openTranslationPage() {
        Uri uri = Uri.parse("http://translation.example/collaboration/project/259731");
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
            DensityUtil.toast(getActivity(), e.getMessage(), Toast.LENGTH_LONG);
        }
    }

    @Override
    protected void createPreferences() {
        // Assigned first because bindPreferenceListeners, called at the end, reads the font name
        // from it.
        this.settingsHelper = new AppSettings(getContext());
        // With readAgain false, the XML defaults are written only the first time, so values the
        // user already chose are kept.
        PreferenceManager.setDefaultValues(getContext(), R.xml.preferences_display, false);
        addPreferencesFromResource(R.xml.preferences_display);

        Preference languagePreference = findPreference(getString(R.string.key_pref_language));
        PreferenceUtil.bindPreferenceSummaryToValue(languagePreference);

        bindPreferenceListeners();
    }

    public LongBuffer longBuffer;
}
