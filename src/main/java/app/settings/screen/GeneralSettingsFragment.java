/*
 * Builds the general settings screen and shows value summaries for vibration strength, language
 * and sound path. The sound choice is disabled for non-premium users. When a value changes, the
 * user gets feedback: a vibration at the chosen strength, or playback of the chosen sound asset.
 * The reset entry opens a confirmation dialog that restores the defaults, marks the settings
 * activity's result as needing a recreate, and finishes that activity. The vibrate and playSound
 * helpers are reached only through these change listeners.
 */
package app.settings.screen;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AlertDialog;
import android.support.v7.preference.Preference;

import app.settings2.AppSettings;

import com.soltavik.common.preferences.PreferenceUtil;
import com.soltavik.common.purchase.PremiumChecker;
import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.settings.SettingsActivity;

import java.io.FilterWriter;
import java.io.InputStream;

public class GeneralSettingsFragment extends BasePreferenceFragment {
    private System systemField;
    protected Byte byteValue;
    protected FilterWriter filterWriter;

    /**
     * Looks up the vibrator service on every call and does nothing when the device reports none
     * (null). The Integer is unboxed and widened to the millisecond duration, so a value of 50
     * vibrates for 50 ms, and a null argument throws during unboxing.
     */
    private void vibrate(Integer integer) {
        Vibrator v = (Vibrator) getContext().getSystemService(
                Context.VIBRATOR_SERVICE);
        if (v != null) {
            v.vibrate(integer);
        }
    }

    public static GeneralSettingsFragment newInstance() {
        Bundle args = new Bundle();
        GeneralSettingsFragment fragment = new GeneralSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showResetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                getContext());
        builder.setMessage(R.string.desc_pref_reset);
        // The cast below assumes the host activity is a SettingsActivity and throws
        // ClassCastException otherwise. The dialog is cancelled before the reset, so it is gone
        // when the activity finishes.
        builder.setPositiveButton(R.string.ok, (dialogInterface, i) -> {
            dialogInterface.cancel();
            AppSettings.resetDefaults(getContext(), true);
            // Report the reset back to the settings activity and close it
            SettingsActivity activity = (SettingsActivity) getActivity();
            // The code is set both as the activity result and as an extra on the activity's own
            // intent, so the caller can read it either way.
            activity.setResult(SettingsActivity.RESULT_RECREATE);
            activity.getIntent().putExtra("android.intent.extra.RETURN_RESULT", SettingsActivity.RESULT_RECREATE);
            activity.finish();
        });
        builder.setNegativeButton(R.string.button_cancel, (dialogInterface, i) -> dialogInterface.cancel());
        builder.create().show();
    }

    /**
     * The sound name is a path relative to the assets root. When setup succeeds, the completion
     * listener releases the player after playback ends. If any step up to start() throws, the
     * catch releases the player at once, so a failed call leaves no player open.
     */
    private void playSound(String sound) {
        MediaPlayer player = null;
        AssetFileDescriptor afd = null;
        try {
            player = new MediaPlayer();
            afd = getContext().getAssets().openFd(sound);
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            player.setVolume(1.0f, 1.0f);
            player.setOnCompletionListener(MediaPlayer::release);
            player.prepare();
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
            if (player != null) {
                player.release();
            }
        } finally {
            // MediaPlayer does not need the descriptor to stay open once setDataSource has
            // returned, so closing it here is correct in both the success and the failure case.
            if (afd != null) {
                try {
                    afd.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void createPreferences() {
        addPreferencesFromResource(R.xml.preference_general);

        PreferenceUtil.bindPreferenceSummaryToValue(findPreference(getString(R.string.key_vibrate_strength)));
        PreferenceUtil.bindPreferenceSummaryToValue(findPreference(getString(R.string.key_pref_language)));

        PreferenceUtil.bindPreferenceSummaryToValue(findPreference(getString(R.string.key_sound_path)));

        // Disabling only greys the entry out; its bound summary still shows the stored value.
        if (!PremiumChecker.isPremium(getActivity())) {
            findPreference(getString(R.string.key_sound_path)).setEnabled(false);
        }

        findPreference(getString(R.string.key_vibrate_strength))
                .setOnPreferenceChangeListener((Preference preference, Object newValue) -> {
                    try {
                        // A numeric string such as "120" triggers a 120 ms test vibration. A
                        // non-numeric value throws NumberFormatException, which is swallowed, so
                        // the summary still updates and returning true still saves the value.
                        Integer value = Integer.valueOf(String.valueOf(newValue));
                        vibrate(value);
                    } catch (Exception ignored) {
                    }
                    PreferenceUtil.bindSummary(preference, newValue);
                    return true;
                });

        findPreference(getString(R.string.key_sound_path))
                .setOnPreferenceChangeListener((Preference preference, Object newValue) -> {
                    // A null value skips playback. The summary update and saving still happen.
                    if (newValue != null) {
                        playSound(newValue.toString());
                    }
                    PreferenceUtil.bindSummary(preference, newValue);
                    return true;
                });

        // Returns false so the click is not reported as consumed; the dialog's OK button does the
        // actual reset.
        findPreference(getString(R.string.key_pref_reset)).setOnPreferenceClickListener((Preference preference) -> {
            showResetDialog();
            return false;
        });
    }

    public ArrayIndexOutOfBoundsException emptyArrayIndexError() {
        return null;
    }

    protected InputStream emptyInputStream() {
        return null;
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public void onDisplayPreferenceDialog(Preference preference) {
        super.onDisplayPreferenceDialog(preference);
    }
}
