/*
 * Drives the launched calculator in Robolectric on a fixed 360x640 dp screen with native graphics,
 * pressing buttons by their ids and reading what the display and the screens it opens show. Most
 * tests start with launch(), press keys with tap() and wait for the shown output with
 * waitForText(); these and idle(), layout(), text() and waitUntil() come from the statically
 * imported ModeDriver. Screens started for a result are not run by Robolectric on their own, so a
 * test builds the recorded intent's activity itself and hands its result back with receiveResult.
 * Static state such as Variables and the expression clipboard is reset by hand where a test models
 * a fresh run.
 */
package com.solriria.calc.casio.retro.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.solriria.calc.casio.retro.main.ModeDriver.*;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.history.HistoryActivity;
import com.solriria.calc.casio.retro.programming.EditorLayout;
import com.solriria.calc.casio.retro.programming.ProgrammingActivity;
import com.solriria.calc.casio.retro.view.display.CalcDisplayView;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import app.calc.mode.MainMode;
import app.clipboard.ExpressionClipboardManager;
import app.history2.FileHistoryManager;
import app.math.matrix.Matrix2;
import app.math.matrix.Row;
import app.matrix.model.MatrixConstants;
import app.ui.ConstantsFragment;
import app.ui.ConversionFragment;
import calc.token.TokenType;
import draviren.symbols.Constant;
import draviren.symbols.Variables;

/**
 * The calculator's tools used through the launched app and its keys: the history list, the
 * variables, the constants and conversions, copy and paste, and the output menu.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CalculatorToolsTest {

    @Test
    public void historyListsTheCalculationAndDeletesIt() {
        AppCompatActivity calculator = launch();
        tap(calculator, R.id.btn_two, R.id.btn_add, R.id.btn_three, R.id.btn_equals);
        assertEquals("5", waitForText(calculator, R.id.display_output));

        // SHIFT ↑ opens the history for a result.
        tap(calculator, R.id.btn_shift, R.id.btn_up);
        // Robolectric records the intent and request code instead of starting the screen; both are
        // checked so the result is routed back to the calculator under REQUEST_HISTORY.
        ShadowActivity.IntentForResult request = shadowOf(calculator).getNextStartedActivityForResult();
        assertNotNull("history not opened", request);
        assertEquals(HistoryActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(CalculatorActivity.REQUEST_HISTORY, request.requestCode);

        // The history screen is built from the recorded intent, so it receives whatever extras the
        // calculator put on it.
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, request.intent)
                .setup().visible().get();
        RecyclerView list = history.findViewById(R.id.recycler_view);
        // The adapter is waited for rather than assumed, since it need not be attached when setup
        // returns.
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        // A RecyclerView only creates child rows during a layout pass, so the list is laid out
        // before getChildAt(0) is read.
        View row = layout(list).getChildAt(0);
        CalcDisplayView input = row.findViewById(R.id.display_input);
        assertEquals("2+3", text(input.getExpression()));
        // The expected mode title comes from the same resources through getTitle, not from a fixed
        // string.
        assertEquals(MainMode.COMPUTE.getTitle(history),
                ((TextView) row.findViewById(R.id.txt_mode)).getText().toString());

        row.findViewById(R.id.btn_delete).performClick();
        idle();
        assertEquals(0, list.getAdapter().getItemCount());
        // A fresh FileHistoryManager reads the stored history, so this proves the delete reached
        // storage and not only the adapter.
        assertTrue(new FileHistoryManager(history, MainMode.COMPUTE).getAll().isEmpty());
    }

    @Test
    public void storedVariableIsReadBackInTheNextRun() {
        // A controller is kept here instead of calling launch() so the run can be paused, stopped
        // and destroyed later, as when the app is closed.
        ActivityController<CalculatorActivity> run = Robolectric
                .buildActivity(CalculatorActivity.class, launchIntent()).setup().visible();
        CalculatorActivity calculator = run.get();
        idle();
        tap(calculator, R.id.btn_five, R.id.btn_equals);
        assertEquals("5", waitForText(calculator, R.id.display_output));
        // SHIFT RCL is STO; the (−) key is A.
        tap(calculator, R.id.btn_shift, R.id.btn_rcl, R.id.btn_neg);
        // Computing 7 replaces the shown 5, so reading 5 back afterwards shows it came from A and
        // not from the display.
        tap(calculator, R.id.btn_clear, R.id.btn_seven, R.id.btn_equals);
        waitForText(calculator, R.id.display_output, "7");
        // RCL then A shows A's value.
        tap(calculator, R.id.btn_rcl, R.id.btn_neg);
        assertEquals("5", waitForText(calculator, R.id.display_output, "5"));
        // The first run ends before A is reset and a second run starts.
        run.pause().stop().destroy();
        // A new run starts with no values in memory.
        Variables.putValue(Variables.varA, Row.empty());

        // Because A was emptied in memory above, the 5 this run shows must come from what the
        // first run stored.
        AppCompatActivity next = launch();
        // ALPHA then (−) types A itself into the input, and = evaluates it.
        tap(next, R.id.btn_clear, R.id.btn_alpha, R.id.btn_neg, R.id.btn_equals);
        assertEquals("5", waitForText(next, R.id.display_output, "5"));
    }

    @Test
    public void constantPickedFromTheListGoesIntoTheInput() {
        AppCompatActivity calculator = launch();
        // SHIFT 7 is CONST.
        tap(calculator, R.id.btn_shift, R.id.btn_seven);
        // The constants fragment is looked up by its class name used as the tag.
        Fragment constants = calculator.getSupportFragmentManager()
                .findFragmentByTag(ConstantsFragment.class.getName());
        assertNotNull("constants not shown", constants);
        RecyclerView list = constants.getView().findViewById(R.id.recycler_view);
        assertEquals(40, list.getAdapter().getItemCount());
        View first = layout(list).getChildAt(0);
        assertEquals("proton mass", ((TextView) first.findViewById(R.id.txt_name)).getText().toString());
        // Picking a row puts that constant into the input and closes the list, as the checks below
        // show.
        first.performClick();
        idle();

        Row input = ((CalcDisplayView) calculator.findViewById(R.id.display_input)).getExpression();
        // The constant goes in as a single Constant token with symbol mp, not as its digits.
        assertEquals(1, input.size());
        assertTrue(input.get(0) instanceof Constant);
        assertEquals("mp", input.get(0).getSymbol());
        assertFalse(constants.isAdded());
    }

    @Test
    public void resultIsExportedAsPlainTextLatexAndMathMl() {
        AppCompatActivity calculator = launch();
        tap(calculator, R.id.btn_one, R.id.btn_divied, R.id.btn_two, R.id.btn_equals);
        waitForText(calculator, R.id.display_output);

        // Each pick replaces the clipboard, so every assertion reads only the copy just made from
        // the 1/2 result.
        pickOutputMenu(calculator, R.id.action_export_plain_text);
        assertEquals("1/2", clipboardText());
        pickOutputMenu(calculator, R.id.action_export_latex);
        assertEquals("\\frac{1}{2}", clipboardText());
        pickOutputMenu(calculator, R.id.action_export_mathml);
        // MathML is only checked for an mfrac element; the clipboard text is passed as the message
        // so a failure shows it.
        assertTrue(clipboardText(), clipboardText().contains("<mfrac>"));
    }

    @Test
    public void pickedHistoryEntryReturnsToTheInput() {
        AppCompatActivity calculator = launch();
        tap(calculator, R.id.btn_four, R.id.btn_multiply, R.id.btn_six, R.id.btn_equals);
        waitForText(calculator, R.id.display_output, "24");
        tap(calculator, R.id.btn_shift, R.id.btn_up);
        ShadowActivity.IntentForResult request = shadowOf(calculator).getNextStartedActivityForResult();
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, request.intent)
                .setup().visible().get();
        RecyclerView list = history.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter() != null);
        // The edit icon on the only row picks that entry and finishes the history screen with a
        // result.
        layout(list).getChildAt(0).findViewById(R.id.img_edit).performClick();
        idle();
        assertTrue(history.isFinishing());

        // The result code and intent the history set are passed back to the calculator as if it
        // had returned; the original request intent lets Robolectric match the request code.
        shadowOf(calculator).receiveResult(request.intent, shadowOf(history).getResultCode(),
                shadowOf(history).getResultIntent());
        idle();
        // The multiply key is shown as × in the input.
        assertEquals("4×6", text(((CalcDisplayView) calculator.findViewById(R.id.display_input)).getExpression()));
    }

    @Test
    public void conversionPickedFromTheListConvertsTheValue() {
        AppCompatActivity calculator = launch();
        // 212 is typed first and becomes the value the picked conversion applies to.
        tap(calculator, R.id.btn_two, R.id.btn_one, R.id.btn_two);
        // SHIFT 8 is CONV; number 37 is °F to °C.
        tap(calculator, R.id.btn_shift, R.id.btn_eight);
        Fragment conversions = calculator.getSupportFragmentManager()
                .findFragmentByTag(ConversionFragment.class.getName());
        RecyclerView list = conversions.getView().findViewById(R.id.recycler_view);
        assertEquals(40, list.getAdapter().getItemCount());
        // Positions start at 0, so position 36 is the row labelled 37.
        View row = rowAt(list, 36);
        assertEquals("37:", ((TextView) row.findViewById(R.id.txt_number)).getText().toString());
        row.performClick();
        idle();
        tap(calculator, R.id.btn_equals);
        // Conversion 37 takes °F to °C: (212 − 32) × 5 / 9 = 100.
        assertEquals("100", waitForText(calculator, R.id.display_output));

        tap(calculator, R.id.btn_clear, R.id.btn_five, R.id.btn_shift, R.id.btn_eight);
        // The fragment is looked up again after the second SHIFT 8 so the click goes to the list
        // shown now.
        conversions = calculator.getSupportFragmentManager()
                .findFragmentByTag(ConversionFragment.class.getName());
        rowAt(conversions.getView().findViewById(R.id.recycler_view), 0).performClick();
        idle();
        tap(calculator, R.id.btn_equals);
        // The first conversion, number 1, turns the typed 5 into 12.7.
        assertEquals("12.7", waitForText(calculator, R.id.display_output, "12.7"));
    }

    @Test
    public void variablesScreenShowsAndClearsTheVariables() {
        AppCompatActivity calculator = launch();
        tap(calculator, R.id.btn_eight, R.id.btn_equals);
        waitForText(calculator, R.id.display_output, "8");
        // SHIFT RCL ° stores the shown 8, which the variables list later shows as b=8 in its
        // second row.
        tap(calculator, R.id.btn_shift, R.id.btn_rcl, R.id.btn_degree);
        // Matrix A is given a 2x2 matrix directly so clearing can be checked on a matrix as well
        // as on plain variables.
        MatrixConstants.createMatA().setAssociativity(MatrixConstants.createMatrix(2, 2));
        // SHIFT 9 opens the variables.
        tap(calculator, R.id.btn_shift, R.id.btn_nine);
        DialogFragment variables = (DialogFragment) calculator.getSupportFragmentManager()
                .findFragmentByTag(app.fragment.VariableFragment.TAG);
        assertNotNull("variables not shown", variables);
        RecyclerView list = variables.getView().findViewById(R.id.recycler_view);
        CalcDisplayView b = layout(list).getChildAt(1).findViewById(R.id.value);
        assertEquals("b=8", text(b.getExpression()));

        variables.getView().findViewById(R.id.btn_clear).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(Variables.createB().toExpression().isEmpty());
        // After clearing, matrix A keeps its 2 rows and every cell reads 0, so clearing zeroes the
        // matrix rather than removing it.
        Matrix2 matA = MatrixConstants.createMatA().getMatrix();
        assertEquals(2, matA.rows());
        for (int r = 0; r < 2; r++) {
            for (int c = 0; c < 2; c++) {
                assertEquals("0", text(matA.getCell(r, c)));
            }
        }
    }

    @Test
    public void userVariableIsCheckedAddedAndKept() {
        AppCompatActivity calculator = launch();
        tap(calculator, R.id.btn_shift, R.id.btn_nine);
        View form = userVariables(calculator);
        EditText name = form.findViewById(R.id.edit_name);
        EditText value = form.findViewById(R.id.edit_value);
        RecyclerView list = form.findViewById(R.id.recycler_view);

        // The name 1x is refused: the field gets an error and the list stays empty.
        name.setText("1x");
        value.setText("3/4");
        form.findViewById(R.id.btn_add).performClick();
        assertNotNull(name.getError());
        assertEquals(0, list.getAdapter().getItemCount());

        name.setText("rate");
        // Only the name is changed; the value 3/4 typed earlier is still in its field.
        form.findViewById(R.id.btn_add).performClick();
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        // A successful add empties the name field.
        assertEquals("", name.getText().toString());

        // The next time the variables are opened the user variable is still there.
        ((DialogFragment) calculator.getSupportFragmentManager()
                .findFragmentByTag(app.fragment.VariableFragment.TAG)).dismiss();
        // The variables screen is closed and reopened, so the row found there shows the user
        // variable was kept.
        idle();
        tap(calculator, R.id.btn_shift, R.id.btn_nine);
        View row = layout(userVariables(calculator).findViewById(R.id.recycler_view)).getChildAt(0);
        assertEquals("rate", ((TextView) row.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("3/4", ((TextView) row.findViewById(R.id.txt_value)).getText().toString());
    }

    @Test
    public void copiedInputIsPastedBack() {
        AppCompatActivity calculator = launch();
        tap(calculator, R.id.btn_one, R.id.btn_add, R.id.btn_two);
        // SHIFT DEL copies the input.
        tap(calculator, R.id.btn_shift, R.id.btn_delete);
        // The copy is read from the system clipboard as plain text.
        assertEquals("1+2", clipboardText());
        tap(calculator, R.id.btn_clear);
        // The output menu's paste reaches the keypad as a broadcast.
        pickOutputMenu(calculator, R.id.action_paste);
        assertEquals("1+2", text(((CalcDisplayView) calculator.findViewById(R.id.display_input)).getExpression()));
    }

    @Test
    public void fractionCopiedInOneRunIsPastedAsAFractionInTheNext() {
        AppCompatActivity calculator = launch();
        // The fraction key builds 1 over 2, and SHIFT DEL copies it.
        tap(calculator, R.id.btn_one, R.id.btn_frac, R.id.btn_two, R.id.btn_shift, R.id.btn_delete);
        // A new run starts with nothing copied in memory.
        ExpressionClipboardManager.getInstance().clear();

        // The second run's only source for the copied fraction is outside the cleared in-memory
        // clipboard.
        AppCompatActivity next = launch();
        // SHIFT AC pastes.
        tap(next, R.id.btn_clear, R.id.btn_shift, R.id.btn_clear);
        Row pasted = ((CalcDisplayView) next.findViewById(R.id.display_input)).getExpression();
        // The token at index 1, between 1 and 2, is the fraction operator, so the paste kept the
        // fraction as a token.
        assertEquals(TokenType.OPERATOR_FRACTION, pasted.get(1).getKind());
    }

    @Test
    public void textFromAnotherAppIsPastedAsAnExpression() {
        AppCompatActivity calculator = launch();
        ClipboardManager clipboard = (ClipboardManager) calculator.getSystemService(Context.CLIPBOARD_SERVICE);
        // Text put on the system clipboard by another app is parsed on paste, so 2*3+1 evaluates
        // to 7.
        clipboard.setPrimaryClip(ClipData.newPlainText("other", "2*3+1"));
        // SHIFT AC pastes.
        tap(calculator, R.id.btn_shift, R.id.btn_clear, R.id.btn_equals);
        assertEquals("7", waitForText(calculator, R.id.display_output));
    }

    @Test
    public void resultIsSharedAsTextAndImageAndOpensInTheEditor() throws Exception {
        AppCompatActivity calculator = launch();
        tap(calculator, R.id.btn_two, R.id.btn_add, R.id.btn_three, R.id.btn_equals);
        waitForText(calculator, R.id.display_output);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

        pickOutputMenu(calculator, R.id.action_share);
        // Sharing starts a chooser; Intent.EXTRA_INTENT on it holds the share intent itself, which
        // carries the shown result.
        Intent text = app.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("5", text.getStringExtra(Intent.EXTRA_TEXT));

        pickOutputMenu(calculator, R.id.action_export_to_image);
        Intent image = app.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", image.getType());
        Uri uri = image.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image is shared through a content URI under the package's fileprovider authority,
        // not as a file path.
        assertEquals(calculator.getPackageName() + ".fileprovider", uri.getAuthority());
        byte[] head = new byte[4];
        // The written file images/tmp.png in the app's files directory is read directly; its first
        // 4 bytes must be there.
        try (FileInputStream in = new FileInputStream(new File(calculator.getFilesDir(), "images/tmp.png"))) {
            assertEquals(4, in.read(head));
        }
        // Bytes 1 to 3 of a PNG file's signature are the ASCII letters PNG, so this checks the
        // file really is a PNG.
        assertEquals("PNG", new String(head, 1, 3, "US-ASCII"));

        pickOutputMenu(calculator, R.id.action_open_in_program_editor);
        Intent program = app.getNextStartedActivity();
        assertEquals(ProgrammingActivity.class.getName(), program.getComponent().getClassName());
        // The editor holds the shown result, and running it gives the calculator's value.
        ProgrammingActivity editorScreen = Robolectric.buildActivity(ProgrammingActivity.class, program)
                .setup().get();
        idle();
        EditorLayout editors = editorScreen.findViewById(R.id.list_editor_view);
        assertEquals(1, editors.getAllEditors().size());
        View editor = editors.getChildAt(0);
        assertEquals("5", ((TextView) editor.findViewById(R.id.edit_input)).getText().toString());
        TextView result = editor.findViewById(R.id.edit_result);
        editor.findViewById(R.id.btn_run).performClick();
        // The run's result is waited for rather than read at once, since it need not be filled in
        // by the time the click returns.
        waitUntil(() -> result.getText().length() > 0);
        assertEquals("5", result.getText().toString());
    }

    /** Opens the output menu with a long press on the result and picks the given item. */
    static void pickOutputMenu(Activity activity, int itemId) {
        // performLongClick returns true only when a listener handled the press, so false here
        // means no output menu is attached.
        assertTrue("no output menu", activity.findViewById(R.id.display_output).performLongClick());
        idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no output menu", popup);
        ListView items = findList(popup.getContentView());
        // The item is found by its menu id rather than its position, so the order of the menu does
        // not matter.
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (((MenuItem) items.getAdapter().getItem(i)).getItemId() == itemId) {
                // A fresh row view is made from the adapter for the click, since the popup's list
                // may not have laid out its rows.
                items.performItemClick(items.getAdapter().getView(i, null, items), i, i);
                idle();
                return;
            }
        }
        // The error names the resource entry of the missing item so a failure says which one.
        throw new AssertionError("no menu item " + activity.getResources().getResourceEntryName(itemId));
    }

    /** The first list view in a view tree, or null. */
    static ListView findList(View view) {
        // The view passed in counts first; then children are searched depth first in order and the
        // first match wins.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        // Reached for a leaf that is not a list, or a group with no list anywhere below it.
        return null;
    }

    /** The row of a list at the given position, scrolled into view. */
    static View rowAt(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for rows not laid out, so the list is
        // scrolled to the row and laid out first; position 36 of 40 needs this.
        list.scrollToPosition(position);
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The user variables' form inside the open variables screen. */
    static View userVariables(AppCompatActivity calculator) {
        // The variables screen must already be open; otherwise this lookup returns null and the
        // next line throws.
        Fragment variables = calculator.getSupportFragmentManager()
                .findFragmentByTag(app.fragment.VariableFragment.TAG);
        // The user variables form is a child fragment placed in R.id.container of the variables
        // screen.
        return variables.getChildFragmentManager().findFragmentById(R.id.container).getView();
    }

    /** The text on the system clipboard. */
    static String clipboardText() {
        Application app = RuntimeEnvironment.getApplication();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the first item of the primary clip is read; coerceToText also turns non-text items
        // into text. An empty clipboard makes this throw.
        return clipboard.getPrimaryClip().getItemAt(0).coerceToText(app).toString();
    }
}
