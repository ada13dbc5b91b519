/*
 * Builds the programming screen in a bare Robolectric activity, with an EditorLayout as content
 * view and a ProgrammingPresenter over it, and drives it through added EditorViewHolders. The
 * tests run programs and read the result field, check syntax-highlight spans, import a file
 * through the presenter, and filter completions before opening a function's help page. Each test
 * gets a fresh activity, layout and presenter from setUp, so editors added in one test are not
 * seen by another.
 */
package programming;

import static com.solriria.calc.casio.retro.main.ModeDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.jecelyin.editor.v2.ThemeManager;
import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.programming.AssetMarkdownView;
import com.solriria.calc.casio.retro.programming.EditorLayout;
import com.soltavik.ide.editor.theme.model.EditorTheme;
import com.soltavik.ide.editor.view.CodeEditor;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.help.MarkdownFragment;
import app.help.SuggestionAdapter;

import org.text.syntax.engine.tokenizer.Token;

/**
 * The program editors as the programming screen joins them: EditorLayout, EditorViewHolder,
 * CodeEditor and ProgrammingPresenter.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgrammingEditorTest {
    /**
     * JUnit creates a fresh temporary folder for each test and deletes it afterwards; the import
     * test writes its program file there.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private AppCompatActivity activity;
    private EditorLayout layout;
    private ProgrammingPresenter presenter;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        layout = new EditorLayout(activity);
        activity.setContentView(layout);
        presenter = new ProgrammingPresenter(layout, activity);
    }

    /** Presses the editor's run button and waits for its result text. */
    private static String run(EditorViewHolder editor) {
        TextView result = editor.getRoot().findViewById(R.id.edit_result);
        editor.getRoot().findViewById(R.id.btn_run).performClick();
        // The wait ends on any non-empty result text, so it relies on the field staying empty
        // until the run finishes.
        waitUntil(() -> result.getText().length() > 0);
        return result.getText().toString();
    }

    /** The colour spans covering exactly [start, end) of the text. */
    private static int colourAt(Editable text, int start, int end) {
        // getSpans returns every span touching the range; the loop keeps only one whose bounds
        // match start and end exactly, so a wider colour span does not count.
        for (ForegroundColorSpan span : text.getSpans(start, end, ForegroundColorSpan.class)) {
            if (text.getSpanStart(span) == start && text.getSpanEnd(span) == end) {
                return span.getForegroundColor();
            }
        }
        throw new AssertionError("no colour span on " + text.subSequence(start, end));
    }

    /** A program with a syntax error shows the engine's message instead of a value. */
    @Test
    public void showsTheErrorOfABrokenProgram() throws Exception {
        EditorViewHolder editor = layout.addEditor(new EditorViewHolder("1/(", null));

        String result = run(editor);
        // The result is the failure message, and lower-casing makes the match ignore case.
        assertTrue(result, result.toLowerCase().contains("syntax error"));
    }

    /** With relaxed syntax turned off in the settings, programs still run. */
    @Test
    public void strictSyntaxSettingStillRunsPrograms() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putBoolean(activity.getString(R.string.pref_key_programming_relaxed_syntax), false).commit();
        EditorViewHolder editor = layout.addEditor(new EditorViewHolder("2 (3 + 4)", null));

        // The space between 2 and the bracket multiplies: 2 times (3 + 4) gives 14.
        assertEquals("14", run(editor));
    }

    /**
     * Keywords are coloured and bold in the theme's style, a comment keeps its style on its
     * second line, and text typed later is highlighted too.
     */
    @Test
    public void highlightsKeywordsAndCommentsAsTyped() {
        // The comment opens on the first line and closes on the second, so the second line's
        // colour depends on state carried over from the first.
        EditorViewHolder editor = layout.addEditor(new EditorViewHolder("(* first\nsecond *) If(x > 0, 1, 0)", null));
        Editable text = editor.getInputEditor().getText();
        EditorTheme theme = ThemeManager.getInstance(activity).getCurrentTheme();
        int keyword = theme.getTokenStyles()[Token.KEYWORD1].getColor();
        int ifStart = text.toString().indexOf("If");

        assertEquals(keyword, colourAt(text, ifStart, ifStart + 2));
        boolean bold = false;
        for (StyleSpan span : text.getSpans(ifStart, ifStart + 2, StyleSpan.class)) {
            // Several style spans may overlap the keyword; any one that is bold is enough.
            bold |= span.getStyle() == Typeface.BOLD;
        }
        assertTrue(bold);
        int second = text.toString().indexOf("second");
        // The expected comment span covers "second *)", nine characters, starting where "second"
        // begins.
        assertEquals(theme.getTokenStyles()[Token.COMMENT1].getColor(), colourAt(text, second, second + "second *)".length()));

        // No looper is idled after the append, so the test expects the new line to be highlighted
        // during the edit itself.
        text.append(";\nWhile(False, 1)");
        int whileStart = text.toString().indexOf("While");
        assertEquals(keyword, colourAt(text, whileStart, whileStart + 5));
    }

    /** An imported text file opens as a new editor holding its text. */
    @Test
    public void importedFileOpensInANewEditor() throws Exception {
        // An editor already exists, so the imported file's editor is expected at index 1.
        layout.addEditor(new EditorViewHolder("1", null));
        File file = folder.newFile("program.txt");
        Files.write(file.toPath(), "Sum(i, {i, 1, 10})".getBytes(StandardCharsets.UTF_8));

        presenter.onFileSelected(Uri.fromFile(file));

        assertEquals(2, layout.getAllEditors().size());
        assertEquals("Sum(i, {i, 1, 10})", layout.getAllEditors().get(1).getInputText());
    }

    /** Completion offers the documented function names, and a name's info opens its page. */
    @Test
    public void completesFunctionNamesAndOpensTheirPage() {
        // The cast picks the String constructor for a null initial text.
        EditorViewHolder editor = layout.addEditor(new EditorViewHolder((String) null, null));
        CodeEditor input = editor.getInputEditor();
        SuggestionAdapter suggestions = (SuggestionAdapter) input.getAdapter();

        // Filter.filter works asynchronously and publishes its results through the looper, so the
        // main looper is idled before the results are counted.
        suggestions.getFilter().filter("modu");
        shadowOf(Looper.getMainLooper()).idle();
        // Lower-case "modu" is expected to match "Module" alone, so matching ignores case.
        assertEquals(1, suggestions.getCount());
        assertEquals("Module", suggestions.getItem(0));

        presenter.onSuggestionClick("Module");
        // The help page is looked up as a fragment by tag; running pending transactions and idling
        // the looper lets it attach and build its view first.
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        MarkdownFragment page = (MarkdownFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(MarkdownFragment.TAG);
        assertNotNull(page);
        AssetMarkdownView view = page.getView().findViewById(R.id.markdown_view);
        assertTrue(view.getText().toString().contains("local variables"));
    }
}
