package app.settings2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import calc.config.AngleUnit;

import com.solriria.calc.casio.retro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings store: what the settings pages write is what the calculator reads back. */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

    /** Reset clears a radian choice and writes the XML defaults of the pages it lists. */
    @Test
    public void resetDefaultsBringsDegreesBack() {
        preferences.edit().putString(context.getString(R.string.pref_key_angle_unit),
                context.getString(R.string.value_angle_mode_radian)).commit();
        AppSettings settings = new AppSettings(context);
        assertEquals(AngleUnit.RADIAN, settings.getAngleUnit());

        AppSettings.resetDefaults(context, true);

        assertEquals(AngleUnit.DEGREE, settings.getAngleUnit());
        // The format page's defaults are written as the strings its list preferences store.
        assertEquals("0", preferences.getString(context.getString(R.string.key_pref_decimal_separator), null));
        assertEquals("10", preferences.getString(context.getString(R.string.key_precision_fix_mode), null));
    }

    /**
     * The format page stores the decimal separator as the string "0" or "1" under the key both
     * names share; the integer reader takes it, so a comma choice turns the separator to ','.
     */
    @Test
    public void decimalSeparatorStringFromTheFormatPageIsReadAsComma() {
        AppSettings settings = new AppSettings(context);
        assertTrue(settings.isDecimalPointSeparator());
        preferences.edit().putString(context.getString(R.string.key_pref_decimal_separator), "1").commit();
        assertFalse(settings.isDecimalPointSeparator());
        assertEquals(',', settings.getDecimalSeparatorChar());
    }
}
