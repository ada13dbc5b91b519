package app.settings.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.preference.ListPreference;

import app.settings2.AppSettings;
import calc.config.AngleUnit;

import com.solriria.calc.casio.retro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Settings pages hosted in an activity, as the settings pager shows them. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorSettingsFragmentTest {

    private static <F extends Fragment> F show(F fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /** Choosing radians on the calculator page is what AppSettings then reads. */
    @Test
    public void choosingRadiansIsStoredForTheCalculator() {
        CalculatorSettingsFragment page = show(CalculatorSettingsFragment.newInstance());
        ListPreference angle = (ListPreference) page.findPreference(page.getString(R.string.pref_key_angle_unit));
        assertEquals("Degrees", String.valueOf(angle.getSummary()));

        String radian = page.getString(R.string.value_angle_mode_radian);
        if (angle.callChangeListener(radian)) {
            angle.setValue(radian);
        }

        assertEquals("Radians", String.valueOf(angle.getSummary()));
        assertEquals(AngleUnit.RADIAN, new AppSettings(page.getContext()).getAngleUnit());
    }

    /** The keyboard and graph pages find every preference their code binds. */
    @Test
    public void keyboardAndGraphPagesHoldTheKeysTheirCodeBinds() {
        KeyboardSettingsFragment keyboard = show(KeyboardSettingsFragment.newInstance());
        ListPreference fact = (ListPreference) keyboard.findPreference(
                keyboard.getString(R.string.pref_key_simple_keyboard_fact_button));
        assertEquals(keyboard.getString(R.string.keyboard_function_prime_factor), String.valueOf(fact.getSummary()));
        assertNotNull(keyboard.findPreference(keyboard.getString(R.string.pref_key_keyboard_style)).getSummary());

        GraphSettingsFragment graph = show(GraphSettingsFragment.newInstance());
        assertEquals("Cartesian", String.valueOf(
                graph.findPreference(graph.getString(R.string.pref_graph_coordinate)).getSummary()));
    }
}
