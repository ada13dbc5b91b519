package app.dialog;

import static com.solriria.calc.casio.retro.main.ModeDriver.buyPremium;
import static com.solriria.calc.casio.retro.main.ModeDriver.idle;
import static com.solriria.calc.casio.retro.main.ModeDriver.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import com.solriria.calc.casio.retro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Leaving the calculator: a free user sees the exit dialog with its ad place, a paid user leaves. */
@RunWith(RobolectricTestRunner.class)
public class AdsExitDialogTest {

    /** Back shows the dialog with an ad in it; its exit button closes the calculator. */
    @Test
    public void freeUserLeavesThroughTheExitDialog() {
        AppCompatActivity calculator = launch();
        calculator.onBackPressed();
        idle();

        AdsExitDialog dialog = (AdsExitDialog) calculator.getSupportFragmentManager().findFragmentByTag("exit");
        assertFalse(calculator.isFinishing());
        assertEquals(1, ((ViewGroup) dialog.getView().findViewById(R.id.container_ad)).getChildCount());

        dialog.getView().findViewById(R.id.btn_exit).performClick();
        assertTrue(calculator.isFinishing());
    }

    /** A paid user leaves at once. */
    @Test
    public void paidUserLeavesWithoutTheDialog() {
        buyPremium();
        AppCompatActivity calculator = launch();
        calculator.onBackPressed();
        idle();

        assertNull(calculator.getSupportFragmentManager().findFragmentByTag("exit"));
        assertTrue(calculator.isFinishing());
    }
}
