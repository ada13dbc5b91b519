package app.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.solriria.calc.casio.retro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.math.matrix.Row;

/** The simple keypad on its own, with the COMPUTE presenter it builds itself. */
@RunWith(RobolectricTestRunner.class)
public class SimpleKeyboardFragmentTest {

    /** 1 + 2 typed on the simple keypad gives the input 1, plus, 2. */
    @Test
    public void plusKeyInsertsAnAddition() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        FragmentActivity activity = controller.get();
        activity.setTheme(R.style.ThemeSolidBlack);
        controller.setup();
        SimpleKeyboardFragment keypad = SimpleKeyboardFragment.newInstance(true);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, keypad).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.btn_one).performClick();
        activity.findViewById(R.id.btn_add).performClick();
        activity.findViewById(R.id.btn_two).performClick();

        Row row = keypad.getDisplayState().getCurrentRow();
        assertEquals(3, row.size());
        assertTrue(row.get(1) instanceof app.math.operator.BinaryOperator);
    }
}
