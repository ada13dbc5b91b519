package com.solriria.calc.casio.retro.programming;

import static com.solriria.calc.casio.retro.main.ModeDriver.buyPremium;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import com.solriria.calc.casio.retro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The program editor screen as the calculator's output menu opens it. */
@RunWith(RobolectricTestRunner.class)
public class ProgrammingActivityTest {

    /** Opens the editor through ProgrammingActivity.launch, as the output menu does, with the given input. */
    private static ActivityController<ProgrammingActivity> open(String input) {
        AppCompatActivity calculator = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ProgrammingActivity.launch(input, calculator);
        Intent intent = shadowOf(calculator).getNextStartedActivityForResult().intent;
        ActivityController<ProgrammingActivity> controller = Robolectric.buildActivity(ProgrammingActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** The editors shown on the screen. */
    private static EditorLayout editors(ProgrammingActivity activity) {
        return activity.findViewById(R.id.list_editor_view);
    }

    /** A free user asking for a second editor gets the premium prompt and keeps one editor. */
    @Test
    public void secondEditorAsksAFreeUserToUpgrade() {
        ProgrammingActivity activity = open("2+3").get();

        shadowOf(activity).clickMenuItem(R.id.action_new);
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.premium_version), message.getText().toString());
        assertEquals(1, editors(activity).getAllEditors().size());
    }

    /** A paid user gets the second editor. */
    @Test
    public void secondEditorIsAddedForAPaidUser() {
        buyPremium();
        ProgrammingActivity activity = open("2+3").get();

        shadowOf(activity).clickMenuItem(R.id.action_new);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, editors(activity).getAllEditors().size());
    }

    /** The Clear button takes the editor theme's text colour, as Run does, and stands out from the card. */
    @Test
    public void clearButtonIsReadableOnTheCard() {
        View editor = editors(open("2+3").get()).getChildAt(0);
        int clear = ((TextView) editor.findViewById(R.id.btn_clear)).getCurrentTextColor();

        assertEquals(((TextView) editor.findViewById(R.id.btn_run)).getCurrentTextColor(), clear);
        assertNotEquals(((CardView) editor.findViewById(R.id.card_view))
                .getCardBackgroundColor().getDefaultColor(), clear);
    }

    /** Leaving and coming back keeps the edited program, in one editor. */
    @Test
    public void comingBackRestoresTheEditedProgramOnce() {
        ActivityController<ProgrammingActivity> controller = open("2+3");
        ((TextView) editors(controller.get()).getChildAt(0).findViewById(R.id.edit_input)).setText("7*6");

        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();

        EditorLayout layout = editors(controller.get());
        assertEquals(1, layout.getAllEditors().size());
        assertEquals(1, layout.getChildCount());
        assertEquals("7*6", ((TextView) layout.getChildAt(0).findViewById(R.id.edit_input)).getText().toString());
    }
}
