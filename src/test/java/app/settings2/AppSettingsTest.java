package app.settings2;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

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

    /** Reset removes the user's choices and writes the XML defaults of the pages it lists. */
    @Test
    public void resetDefaultsWritesThePagesDefaults() {
        String fixKey = context.getString(R.string.key_precision_fix_mode);
        preferences.edit().putString(fixKey, "3").commit();
        assertEquals(3, new AppSettings(context).getFixPrecision());

        AppSettings.resetDefaults(context, true);

        // The format page's defaults are written as the strings its list preferences store.
        assertEquals("10", preferences.getString(fixKey, null));
        assertEquals("0", preferences.getString(context.getString(R.string.key_pref_decimal_separator), null));
    }
}
