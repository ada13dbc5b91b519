/*
 * Defines the two-way contract between the editor list and the object that runs expressions. The
 * presenter builds evaluation tasks, handles picked files and receives suggestion clicks. The view
 * adds, removes and lists EditorViewHolder instances and accepts its presenter. The outer class
 * also holds a callback, a writer and four methods that return null.
 */
package programming;

import android.net.Uri;
import android.os.AsyncTask;
import android.widget.ProgressBar;

import com.soltavik.ide.editor.view.CodeEditor;

import java.io.ObjectStreamField;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.nio.CharBuffer;
import java.util.ArrayList;

import org.matheclipse.core.interfaces.IExpr;

import app.help.SuggestionAdapter;
import app.math.rules.ExpressionEvaluator;

public class EditorContract {
    public Runnable callback;
    private StringWriter writer;

    public UnsupportedEncodingException getEncodingError() {
        return null;
    }

    protected CharBuffer getCharBuffer() {
        return null;
    }

    public ObjectStreamField getStreamField() {
        return null;
    }

    private Appendable newWriter() {
        return null;
    }

    public interface EditorPresenter extends SuggestionAdapter.OnSuggestionClickListener {
        /**
         * Must hand back a task that has not been started yet, because EditorViewHolder.evaluate
         * starts it itself with executeOnExecutor; the task shows its result in resultEditor and
         * can use progressBar while it runs.
         */
        AsyncTask<Void, Void, IExpr> createEvalTask(ExpressionEvaluator engine,
                                                CodeEditor resultEditor, ProgressBar progressBar,
                                                String inputText);

        /**
         * ProgrammingFragment calls this only after a file picker returns RESULT_OK with a
         * non-null Uri, and only when a presenter exists.
         */
        void onFileSelected(Uri uri);
    }

    public interface EditorView {
        void setPresenter(EditorPresenter presenter);

        void removeEditor(EditorViewHolder editor);

        /**
         * Returns an EditorViewHolder, so the caller can keep working with the holder the view now
         * shows.
         */
        EditorViewHolder addEditor(EditorViewHolder editor);

        EditorViewHolder getCurrentEditor();

        ArrayList<EditorViewHolder> getAllEditors();
    }
}
