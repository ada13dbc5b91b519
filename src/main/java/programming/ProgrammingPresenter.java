package programming;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.solriria.calc.casio.retro.R;
import com.soltavik.common.utils.StreamReader;
import com.soltavik.ide.editor.view.CodeEditor;

import org.matheclipse.core.interfaces.IExpr;

import java.io.IOException;
import java.io.InputStream;

import app.calc.format.ExpressionFormatter;
import app.help.MarkdownFragment;
import app.math.rules.ExpressionEvaluator;

/**
 * Runs the programs of the editors, opens text files as new editors and shows the page of a
 * suggested function.
 */
public class ProgrammingPresenter implements EditorContract.EditorPresenter {
    /** The asset folder of the function pages, named "<function>.md". */
    static final String FUNCTION_PAGES = "help/functions_md/functions/";

    /** The editors this presenter serves. */
    private final EditorContract.EditorView view;
    /** The screen's context; a FragmentActivity to show function pages. */
    private final Context context;

    /**
     * Creates the presenter and makes it the presenter of the view's editors.
     */
    public ProgrammingPresenter(EditorContract.EditorView view, Context context) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
    }

    /**
     * A task, not started yet, that evaluates the program text with the editor's engine and shows
     * the result's text (or the error's message) in the result editor, with the progress bar
     * shown meanwhile. A blank program clears the result.
     */
    @Override
    public AsyncTask<Void, Void, IExpr> createEvalTask(ExpressionEvaluator engine, CodeEditor resultEditor,
                                                      ProgressBar progressBar, String inputText) {
        return new EvalTask(engine, resultEditor, progressBar, inputText);
    }

    /**
     * Reads the chosen text file and adds an editor holding its text; an unreadable file is
     * reported in a toast.
     */
    @Override
    public void onFileSelected(Uri uri) {
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new IOException("no stream for " + uri);
            }
            view.addEditor(new EditorViewHolder(StreamReader.readAll(in), null));
        } catch (IOException | SecurityException e) {
            Toast.makeText(context, R.string.programming_message_import_failed, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows the page of the suggested function in a bottom sheet.
     */
    @Override
    public void onSuggestionClick(String suggestion) {
        if (context instanceof FragmentActivity) {
            MarkdownFragment.newInstance(FUNCTION_PAGES + suggestion + ".md")
                    .show(((FragmentActivity) context).getSupportFragmentManager(), MarkdownFragment.TAG);
        }
    }

    /**
     * Evaluates one program in the background.
     */
    static class EvalTask extends AsyncTask<Void, Void, IExpr> {
        /** The engine of the editor, which keeps the program's definitions between runs. */
        private final ExpressionEvaluator engine;
        /** Shows the result. */
        private final CodeEditor resultEditor;
        /** Shown while the program runs. */
        private final ProgressBar progressBar;
        /** The program. */
        private final String inputText;
        /** What the evaluation threw, or null. */
        private Throwable error;

        /**
         * Creates the task.
         */
        EvalTask(ExpressionEvaluator engine, CodeEditor resultEditor, ProgressBar progressBar, String inputText) {
            this.engine = engine;
            this.resultEditor = resultEditor;
            this.progressBar = progressBar;
            this.inputText = inputText;
        }

        /**
         * Shows the progress bar.
         */
        @Override
        protected void onPreExecute() {
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Evaluates the program; null for a blank one or on an error.
         */
        @Override
        protected IExpr doInBackground(Void... params) {
            if (inputText == null || inputText.trim().isEmpty()) {
                return null;
            }
            try {
                return engine.parse(inputText);
            } catch (Throwable e) {
                error = e;
                return null;
            }
        }

        /**
         * Hides the progress bar and shows the result's text or the error's message.
         */
        @Override
        protected void onPostExecute(IExpr result) {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            if (error != null) {
                String message = error.getMessage();
                resultEditor.setText(message != null ? message : error.toString());
            } else {
                resultEditor.setText(result == null ? "" : ExpressionFormatter.toText(result));
            }
        }

        /**
         * Hides the progress bar of a cancelled run.
         */
        @Override
        protected void onCancelled() {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }
}
