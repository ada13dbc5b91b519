/*
 * Drives the calculator and its settings screen together under Robolectric to check that a choice
 * made in settings changes what the calculator shows once it comes back. Most tests launch the
 * calculator and open settings from the intent its settings button records, on a chosen pager
 * page. They then change a preference, close settings by handing its result code back to the
 * calculator, and read the display after tapping keys. The calculator's controller is held in a
 * field because closing settings restarts and resumes that same instance, so openSettings and
 * closeSettings must be called in pairs and in that order. Two tests also write settings through
 * AppSettings before launching.
 */
package com.solriria.calc.casio.retro.settings;

import static com.solriria.calc.casio.retro.main.ModeDriver.idle;
import static com.solriria.calc.casio.retro.main.ModeDriver.launchIntent;
import static com.solriria.calc.casio.retro.main.ModeDriver.tap;
import static com.solriria.calc.casio.retro.main.ModeDriver.type;
import static com.solriria.calc.casio.retro.main.ModeDriver.text;
import static com.solriria.calc.casio.retro.main.ModeDriver.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.widget.TextView;

import app.calc.format.ExpressionFormatter;
import app.numberformat.DisplayMode;
import app.settings2.AppSettings;
import calc.config.AngleUnit;

import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.main.CalculatorActivity;
import com.solriria.calc.casio.retro.view.display.CalcDisplayView;
import com.solriria.calc.casio.retro.view.display.DisplayView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Settings opened from the running calculator, and their effect on its answers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsFromCalculatorTest {

    /** The running calculator. */
    private ActivityController<CalculatorActivity> calculatorRun;

    /** Starts the calculator from its launcher entry. */
    private CalculatorActivity launch() {
        // setup() takes the activity through creation to resumed. The controller is stored so
        // closeSettings can later restart this same calculator instead of building a new one.
        calculatorRun = Robolectric.buildActivity(CalculatorActivity.class, launchIntent()).setup().visible();
        // Each step that changes screens is followed by idle before the test reads or taps
        // anything.
        idle();
        return calculatorRun.get();
    }

    /** Taps the settings button and opens the page asked for in the settings screen started. */
    private SettingsScreen openSettings(CalculatorActivity calculator, int page) {
        // Robolectric does not start the requested activity. The shadow only records the intent,
        // so the test reads it back here and builds the settings activity itself.
        tap(calculator, R.id.btn_setting);
        ShadowActivity.IntentForResult request = shadowOf(calculator).getNextStartedActivityForResult();
        assertEquals(SettingsActivity.class.getName(), request.intent.getComponent().getClassName());
        // Checking the request code pins that the calculator asked for a result, which
        // closeSettings later delivers with this same request's intent.
        assertEquals(CalculatorActivity.REQUEST_SETTINGS, request.requestCode);
        // Pausing and stopping the calculator mirrors it going into the background while settings
        // is on top. closeSettings depends on this stopped state when it calls restart().
        calculatorRun.pause().stop();
        // Settings is built from the recorded intent, so whatever extras the calculator put in it
        // reach the settings activity.
        ActivityController<SettingsActivity> run = Robolectric.buildActivity(SettingsActivity.class, request.intent)
                .setup().visible();
        ((ViewPager) run.get().findViewById(R.id.view_pager)).setCurrentItem(page, false);
        // Idling after the page switch lets the pager create that page's fragment before it is
        // looked up by tag.
        idle();
        // The tag follows the support FragmentPagerAdapter naming, android:switcher:<pager
        // id>:<position>; for page 3 it is the prefix, the pager id and ":3". The cast fails if
        // that page is not a preference fragment.
        return new SettingsScreen(run, request, (PreferenceFragmentCompat) run.get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + page));
    }

    /** Leaves the settings screen and hands its answer back to the calculator. */
    private CalculatorActivity closeSettings(SettingsScreen screen) {
        // finish() is skipped when settings is already finishing, as after reset, so the result
        // code it set itself is read unchanged.
        SettingsActivity settings = screen.run.get();
        if (!settings.isFinishing()) {
            settings.finish();
        }
        // The result code is read before destroy, so it is whatever settings set: RESULT_RECREATE
        // after a reset, or the Activity default when nothing was set.
        int result = shadowOf(settings).getResultCode();
        // Settings is taken all the way to destroyed before the calculator comes back, leaving no
        // second live activity.
        screen.run.pause().stop().destroy();
        // restart() is valid only because openSettings stopped this controller; it brings the same
        // calculator back to resumed.
        calculatorRun.restart().resume();
        // The result is delivered by hand with the original request intent and null data, so only
        // the result code carries information.
        shadowOf(calculatorRun.get()).receiveResult(screen.request.intent, result, null);
        idle();
        // Callers replace their calculator variable with this return value before tapping keys
        // again.
        return calculatorRun.get();
    }

    /** Types sin(π÷2) and = and returns the answer shown. */
    private static String sinOfHalfPi(CalculatorActivity calculator) {
        // SHIFT ×10ˣ is π.
        tap(calculator, R.id.btn_clear, R.id.btn_sin, R.id.btn_shift, R.id.btn_exp,
                R.id.btn_divied, R.id.btn_two, R.id.btn_closed_parentheses, R.id.btn_equals);
        // The same waitForText read is used for every answer in these tests, after the key
        // sequence ending in = has been tapped.
        return waitForText(calculator, R.id.display_output);
    }

    /** Radians chosen on the calculator page make sin(π÷2) give 1. */
    @Test
    public void radiansChosenInSettingsMakeSinOfHalfPiOne() {
        CalculatorActivity calculator = launch();
        // Page 3 is the page that holds the angle unit, result form and close-bracket preferences
        // used in these tests.
        SettingsScreen screen = openSettings(calculator, 3);
        ListPreference angle = (ListPreference) screen.page.findPreference(
                calculator.getString(R.string.pref_key_angle_unit));
        String radian = calculator.getString(R.string.value_angle_mode_radian);
        // callChangeListener runs first, as a user's pick would, so the preference's listener can
        // refuse the value; setValue stores it only when it is accepted.
        if (angle.callChangeListener(radian)) {
            angle.setValue(radian);
        }

        calculator = closeSettings(screen);

        // In radians sin(π÷2) is exactly 1. The reset test shows the degree answer for the same
        // keys.
        assertEquals("1", sinOfHalfPi(calculator));
    }

    /**
     * Decimal chosen as the result form on the calculator page makes 10÷3 a decimal; S⇔D shows its
     * exact form, and S⇔D again the decimal.
     */
    @Test
    public void decimalResultChosenInSettingsMakesTenThirdsADecimal() {
        CalculatorActivity calculator = launch();
        SettingsScreen screen = openSettings(calculator, 3);
        ((ListPreference) screen.page.findPreference(calculator.getString(R.string.key_fraction)))
                .setValue(calculator.getString(R.string.decimal_un));

        calculator = closeSettings(screen);

        tap(calculator, R.id.btn_one, R.id.btn_zero, R.id.btn_divied, R.id.btn_three, R.id.btn_equals);
        // 10÷3 appears as ten significant digits: a 3 before the point and nine 3s after it.
        assertEquals("3.333333333", waitForText(calculator, R.id.display_output));
        tap(calculator, R.id.btn_s_to_d);
        // After S⇔D the exact form is compared through ExpressionFormatter on the output's
        // expression rather than as a text read.
        assertEquals("10/3", ExpressionFormatter.format(
                ((CalcDisplayView) calculator.findViewById(R.id.display_output)).getExpression()));
        tap(calculator, R.id.btn_s_to_d);
        // A second S⇔D returns the same decimal, so the key switches between exactly these two
        // forms.
        assertEquals("3.333333333", waitForText(calculator, R.id.display_output));
    }

    /** Fix 4 writes the decimal form of 1.5÷4 with four decimals and leaves its fraction as it is. */
    @Test
    public void fixFourFormatsTheDecimalFormOnly() {
        // Settings are written before launch so the calculator picks them up as it starts, with no
        // settings screen involved.
        AppSettings settings = new AppSettings(RuntimeEnvironment.getApplication());
        settings.setDecimalFormatType(DisplayMode.FIXED);
        // Precision is stored per display mode, so the four digits are set for FIXED specifically.
        settings.setPrecision(DisplayMode.FIXED, 4);
        CalculatorActivity calculator = launch();
        tap(calculator, R.id.btn_one, R.id.btn_decimal_separator, R.id.btn_five, R.id.btn_divied, R.id.btn_four,
                R.id.btn_equals);
        CalcDisplayView output = calculator.findViewById(R.id.display_output);
        waitForText(calculator, R.id.display_output);
        // 1.5÷4 = 0.375 = 3/8. The result still comes out as a fraction, so Fix leaves it alone.
        assertEquals("3/8", ExpressionFormatter.format(output.getExpression()));
        tap(calculator, R.id.btn_s_to_d);
        // Under Fix 4 the decimal 0.375 is written with four decimals, which gives 0.3750.
        assertEquals("0.3750", waitForText(calculator, R.id.display_output));
    }

    /** Close brackets automatically, chosen on the calculator page, closes sin( as it is typed. */
    @Test
    public void closeBracketsChosenInSettingsClosesTheFunctionBracket() {
        CalculatorActivity calculator = launch();
        SettingsScreen screen = openSettings(calculator, 3);
        // performClick acts as a tap on this preference, which switches the close-bracket option
        // on.
        screen.page.findPreference(calculator.getString(R.string.key_pref_auto_add_close_bracket)).performClick();

        calculator = closeSettings(screen);

        tap(calculator, R.id.btn_sin, R.id.btn_three, R.id.btn_zero);
        // Only sin, 3 and 0 were tapped, so the ")" in sin(30) comes from the setting.
        assertEquals("sin(30)", text(((CalcDisplayView) calculator.findViewById(R.id.display_input)).getExpression()));
        tap(calculator, R.id.btn_equals);
        waitForText(calculator, R.id.display_output);
        // In the default degree mode sin(30) = 1/2, shown as an exact fraction.
        assertEquals("1/2", ExpressionFormatter.format(
                ((CalcDisplayView) calculator.findViewById(R.id.display_output)).getExpression()));
    }

    /** Landscape chosen on the display page turns the calculator when it comes back. */
    @Test
    public void orientationChosenInSettingsTurnsTheCalculator() {
        CalculatorActivity calculator = launch();
        // Page 0 is the display page that holds the screen orientation preference.
        SettingsScreen screen = openSettings(calculator, 0);
        ListPreference orientation = (ListPreference) screen.page.findPreference(
                calculator.getString(R.string.pref_key_screen_orientation));
        // The value stored here must lead to SCREEN_ORIENTATION_LANDSCAPE once the calculator is
        // back, which the last assertion checks.
        orientation.setValue("0");

        calculator = closeSettings(screen);

        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, calculator.getRequestedOrientation());
    }

    /** Reset on the general page answers 31201 and brings degrees back to the rebuilt calculator. */
    @Test
    public void resetInSettingsBringsDegreesBack() {
        // Radians are stored first, so the reset has a non-default angle unit to undo.
        new AppSettings(RuntimeEnvironment.getApplication()).setAngleUnit(AngleUnit.RADIAN);
        CalculatorActivity calculator = launch();
        // Page 4 is the general page that holds the reset entry.
        SettingsScreen screen = openSettings(calculator, 4);
        // Clicking reset opens a confirmation dialog, and the reset only runs once that dialog's
        // positive button is pressed.
        screen.page.findPreference(calculator.getString(R.string.key_pref_reset)).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the work started by the confirmation run before the state of settings is
        // checked.
        idle();
        assertTrue(screen.run.get().isFinishing());
        // Reset finishes settings itself with RESULT_RECREATE. closeSettings passes this code on
        // unchanged because it skips finish() when settings is already finishing.
        assertEquals(SettingsActivity.RESULT_RECREATE, shadowOf(screen.run.get()).getResultCode());

        calculator = closeSettings(screen);

        // The angle indicator of the rebuilt calculator shows the degree symbol again.
        assertEquals(AngleUnit.DEGREE.getSymbol(),
                ((TextView) calculator.findViewById(R.id.txt_angle_mode)).getText().toString());
        // π÷2 degrees: sin gives 0.0274...
        String answer = sinOfHalfPi(calculator);
        // π÷2 ≈ 1.5708, taken as degrees, is about 0.027416 rad, and its sine is about 0.027412,
        // so only the leading digits are compared. The answer itself is the failure message.
        assertTrue(answer, answer.startsWith("0.0274"));
    }

    /** Comma grouping and the "/" sign chosen in Settings show in the calculator on return. */
    @Test
    public void separatorAndDivisionSignChosenInSettingsShowOnReturn() {
        CalculatorActivity calculator = launch();
        // The division sign is on page 1 and the thousand separator on page 2, so settings makes
        // two full round trips.
        SettingsScreen keyboard = openSettings(calculator, 1);
        ((ListPreference) keyboard.page.findPreference(calculator.getString(R.string.pref_key_division_sign))).setValue("/");
        calculator = closeSettings(keyboard);
        SettingsScreen format = openSettings(calculator, 2);
        ((ListPreference) format.page.findPreference(calculator.getString(R.string.key_pref_thousand_separator)))
                .setValue(calculator.getString(R.string.value_thousand_sep_comma));
        calculator = closeSettings(format);

        type(calculator, "4938268");
        tap(calculator, R.id.btn_divied, R.id.btn_two, R.id.btn_equals);
        waitForText(calculator, R.id.display_output);

        // 4938268÷2 = 2469134. Grouping by three from the right gives 4,938,268 and 2,469,134, and
        // the input shows "/" as its division sign.
        assertEquals("4,938,268/2", shown(calculator, R.id.display_input));
        assertEquals("2,469,134", shown(calculator, R.id.display_output));
    }

    /** The texts of the symbols the display line with the given id lays out, joined. */
    private static String shown(CalculatorActivity calculator, int id) {
        // The string is built from the laid-out symbol boxes, so separators and the division sign
        // are checked as the display draws them.
        StringBuilder text = new StringBuilder();
        ((DisplayView) calculator.findViewById(id)).getFormulaView().visitSymbols(0, 0,
                (box, token, left, top) -> text.append(box.getText()));
        return text.toString();
    }

    /** A settings screen started by the calculator, with the page shown. */
    private static final class SettingsScreen {
        /**
         * The settings activity's controller, kept so closeSettings can finish, stop and destroy
         * it.
         */
        final ActivityController<SettingsActivity> run;
        /**
         * The calculator's recorded request; its intent is reused when the result is delivered
         * back.
         */
        final ShadowActivity.IntentForResult request;
        /**
         * The preference fragment of the page that was opened, where tests look up preferences by
         * key.
         */
        final PreferenceFragmentCompat page;

        SettingsScreen(ActivityController<SettingsActivity> run, ShadowActivity.IntentForResult request,
                       PreferenceFragmentCompat page) {
            this.run = run;
            this.request = request;
            this.page = page;
        }
    }
}
