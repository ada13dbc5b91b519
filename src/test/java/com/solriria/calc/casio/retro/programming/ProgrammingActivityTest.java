package com.solriria.calc.casio.retro.programming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.main.CalculatorActivity;
import com.solriria.calc.casio.retro.view.display.DisplayOutputView;

import app.display.cursor.CalculatorMenuHandler;

import java.util.Collections;
import java.util.HashSet;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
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

    /** Runs the main looper until the condition holds, for at most a minute. */
    private static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The editors shown on the screen. */
    private static EditorLayout editors(ProgrammingActivity activity) {
        return activity.findViewById(R.id.list_editor_view);
    }

    /**
     * "Open in program editor" of the calculator's output menu opens the editor with the shown
     * expression, and running it gives the calculator's value.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void opensTheCalculatorOutputAndRunsIt() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        CalculatorActivity calculator = Robolectric.buildActivity(CalculatorActivity.class, launcher)
                .setup().visible().get();
        for (int key : new int[]{R.id.btn_two, R.id.btn_add, R.id.btn_three, R.id.btn_multiply,
                R.id.btn_four, R.id.btn_equals}) {
            calculator.findViewById(key).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        DisplayOutputView output = calculator.findViewById(R.id.display_output);
        waitUntil(() -> output.getExpression().size() > 0);
        assertTrue(output.performLongClick());

        new CalculatorMenuHandler(output).onMenuItemClick(new RoboMenuItem(R.id.action_open_in_program_editor));
        Intent intent = shadowOf(calculator).getNextStartedActivityForResult().intent;
        ProgrammingActivity activity = Robolectric.buildActivity(ProgrammingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        EditorLayout layout = editors(activity);
        assertEquals(1, layout.getAllEditors().size());
        View editor = layout.getChildAt(0);
        assertEquals("14", ((TextView) editor.findViewById(R.id.edit_input)).getText().toString());
        TextView result = editor.findViewById(R.id.edit_result);
        editor.findViewById(R.id.btn_run).performClick();
        waitUntil(() -> result.getText().length() > 0);
        assertEquals("14", result.getText().toString());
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
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("billing_client_purchases", Context.MODE_PRIVATE).edit()
                .putStringSet("inapp", new HashSet<>(Collections.singleton("premium"))).commit();
        ProgrammingActivity activity = open("2+3").get();

        shadowOf(activity).clickMenuItem(R.id.action_new);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, editors(activity).getAllEditors().size());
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
