package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;

import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.main.CalculatorActivity;

import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Leaving the calculator: a free user sees the exit dialog with its ad place, a paid user leaves. */
@RunWith(RobolectricTestRunner.class)
public class AdsExitDialogTest {

    /** Starts the calculator. */
    private static CalculatorActivity launch() {
        CalculatorActivity calculator = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return calculator;
    }

    /** Back shows the dialog with an ad in it; its exit button closes the calculator. */
    @Test
    public void freeUserLeavesThroughTheExitDialog() {
        CalculatorActivity calculator = launch();
        calculator.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        AdsExitDialog dialog = (AdsExitDialog) calculator.getSupportFragmentManager().findFragmentByTag("exit");
        assertFalse(calculator.isFinishing());
        assertEquals(1, ((ViewGroup) dialog.getView().findViewById(R.id.container_ad)).getChildCount());

        dialog.getView().findViewById(R.id.btn_exit).performClick();
        assertTrue(calculator.isFinishing());
    }

    /** A paid user leaves at once. */
    @Test
    public void paidUserLeavesWithoutTheDialog() {
        RuntimeEnvironment.getApplication().getSharedPreferences("billing_client_purchases", Context.MODE_PRIVATE)
                .edit().putStringSet("inapp", new HashSet<>(Collections.singleton("premium"))).commit();
        CalculatorActivity calculator = launch();
        calculator.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(calculator.getSupportFragmentManager().findFragmentByTag("exit"));
        assertTrue(calculator.isFinishing());
    }
}
