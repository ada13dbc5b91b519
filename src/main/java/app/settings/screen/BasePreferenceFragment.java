/*
 * Common base for the settings screens: a subclass supplies createPreferences, and
 * onCreatePreferences runs it and then tints every preference icon with the theme's primary text
 * colour, including icons inside nested groups. addPreferencesFromResource is redirected so that
 * each call replaces the whole screen instead of appending to it.
 */
package app.settings.screen;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.PreferenceGroup;

import com.soltavik.common.utils.DensityUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;

public abstract class BasePreferenceFragment extends PreferenceFragmentCompat {
    private ClassFormatError classFormatError;

    /**
     * Walks the group depth-first; a nested category or screen is handled by recursion, so icons
     * at any depth get the same colour.
     */
    private void applyIconTint(PreferenceGroup parent) {
        for (int i = 0; i < parent.getPreferenceCount(); i++) {
            Preference preference = parent.getPreference(i);
            Drawable icon = preference.getIcon();
            if (icon != null) {
                DrawableCompat.setTint(icon, DensityUtil.resolveColorAttribute(getContext(), android.R.attr.textColorPrimary));
            }
            if (preference instanceof PreferenceGroup) {
                applyIconTint((PreferenceGroup) preference);
            }
        }
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Order matters: tinting walks getPreferenceScreen, which only exists after
        // createPreferences has installed it.
        createPreferences();
        applyIconTint(getPreferenceScreen());
    }

    protected abstract void createPreferences();

    public BufferedOutputStream getOutputBuffer() {
        return null;
    }

    public Iterable getItems() {
        return null;
    }

    protected VirtualMachineError getVmError() {
        return null;
    }

    /**
     * Rebuilds the screen by calling createPreferences again; both arguments are ignored and the
     * tint pass is not repeated.
     */
    public void reloadPreferences(Bundle savedInstanceState, String rootKey) {
        createPreferences();
    }

    @Override
    public void addPreferencesFromResource(int preferencesResId) {
        setPreferencesFromResource(preferencesResId, null);
    }

    private IOException getIoErrorPlaceholder() {
        return null;
    }

    private BufferedInputStream inputBuffer;
}
