/*
 * Drives one input/result editor pair. It evaluates the input, deletes or clears the pair, and
 * offers function-name completion. A holder exists in one of two states: detached, holding only
 * stored strings, or bound to views through bind, which then copies those strings into the
 * editors. Evaluation goes through the presenter set by setListener, which builds an AsyncTask
 * this class starts and cancels. The same presenter receives suggestion clicks. EditorStore reads
 * the texts through the package-private getters.
 */
package programming;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ProgressBar;

import com.soltavik.ide.editor.theme.model.EditorTheme;
import com.soltavik.ide.editor.view.CodeEditor;
import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.programming.EditorLayout;
import com.solriria.calc.casio.retro.view.calcbutton.CalcButton;

import app.help.SuggestionAdapter;
import app.math.rules.ExpressionEvaluator;
import app.settings2.AppSettings;

import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.Buffer;
import java.util.ArrayList;
import java.util.Collections;

import org.matheclipse.core.interfaces.IExpr;

public class EditorViewHolder implements SuggestionAdapter.OnSuggestionClickListener {
    private static final String TAG = "EditorViewHolder";
    protected BufferedWriter writer;
    private CodeEditor inputEditor;
    private CodeEditor resultEditor;
    private ProgressBar progressBar;
    private AsyncTask<Void, Void, IExpr> evalTask;
    private EditorLayout editorView;
    private ExpressionEvaluator engine;
    private EditorContract.EditorPresenter listener;
    private SuggestionAdapter suggestionAdapter;
    private AppSettings settings;
    private Buffer buffer;
    private InternalError internalError;
    private String inputText;
    private String resultText;
    private View root;

    public EditorViewHolder(EditorLayout editorView, View root) {
        bind(editorView, root);

    }

    /**
     * Detached constructor used by EditorStore and ProgrammingFragment; the views stay null until
     * bind.
     */
    EditorViewHolder(String inputText, String resultText) {
        this.inputText = inputText;
        this.resultText = resultText;
    }

    /**
     * Does nothing while the holder is unbound. An empty input is removed at once; otherwise the
     * user must confirm in a dialog before removal.
     */
    private void confirmDelete() {
        if (inputEditor == null || editorView == null)
            return;
        boolean emptyContent = inputEditor.getText().length() == 0;
        if (emptyContent) {
            editorView.removeEditor(this);
            return;
        }

        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(editorView.getContext());
        builder.setMessage(R.string.message_config_delete);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                editorView.removeEditor(EditorViewHolder.this);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Any earlier task is cancelled first, so at most one evaluation per holder is meant to write
     * the result. The listener is dereferenced with no null check, so it must be set before Run is
     * pressed.
     */
    private void evaluate() {
        if (resultEditor == null || inputEditor == null) return;
        if (evalTask != null) {
            evalTask.cancel(true);
        }
        evalTask = listener.createEvalTask(getEngine(), resultEditor, progressBar, inputEditor.getText().toString());
        // Running on the thread pool lets tasks from different editors run side by side instead of
        // queuing on AsyncTask's serial executor.
        evalTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private Context currentContext() {
        return inputEditor.getContext();
    }

    /**
     * Built on first use and then cached, so a later change to the relaxed-syntax setting does not
     * reach this holder. A holder without settings (not yet bound) gets relaxed syntax.
     */
    public ExpressionEvaluator getEngine() {
        if (engine == null) {
            engine = ExpressionEvaluator.create(settings != null ? settings.isProgrammingRelaxedSyntax() : true);
        }
        return engine;
    }

    public EditorContract.EditorPresenter getListener() {
        return listener;
    }

    public void setListener(EditorContract.EditorPresenter listener) {
        this.listener = listener;
    }

    /**
     * The input editor must be found before AppSettings.create, because currentContext reads the
     * context from it. Stored texts are applied after the buttons are wired. The suggestion list
     * comes from asset file names.
     */
    public void bind(EditorLayout editorView, View root) {
        this.editorView = editorView;
        this.root = root;
        inputEditor = (CodeEditor) root.findViewById(R.id.edit_input);
        inputEditor.getDocument().setLanguage("mathematica");
        resultEditor = (CodeEditor) root.findViewById(R.id.edit_result);
        progressBar = (ProgressBar) root.findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.GONE);
        // Creating settings here means engines built after bind follow the user's relaxed-syntax
        // preference.
        settings = AppSettings.create(currentContext());

        //action button
        EditorTheme theme = inputEditor.getEditorTheme();
        CalcButton runButton = (CalcButton) root.findViewById(R.id.btn_run);
        CalcButton delButton = (CalcButton) root.findViewById(R.id.btn_remove);
        CalcButton clearButton = (CalcButton) root.findViewById(R.id.btn_clear);
        runButton.setTextColor(theme.getTextColor());
        delButton.setTextColor(theme.getTextColor());
        clearButton.setTextColor(theme.getTextColor());
        CardView cardView = (CardView) root.findViewById(R.id.card_view);
        cardView.setCardBackgroundColor(theme.getBackgroundColor());
        // Both dividers take the theme's divider colour, so they match the card background set
        // above.
        root.findViewById(R.id.divider).setBackgroundDrawable(new ColorDrawable(theme.getDividerStyle().getColor()));

        root.findViewById(R.id.divider2).setBackgroundDrawable(new ColorDrawable(theme.getDividerStyle().getColor()));


        runButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                evaluate();
            }
        });
        delButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDelete();
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing also cancels a running task, so a late result does not refill the
                // emptied result editor.
                inputEditor.setText("");
                resultEditor.setText("");
                if (evalTask != null) evalTask.cancel(true);
            }
        });
        // Restores the text from the detached constructor; null means nothing was stored.
        if (inputText != null) {
            inputEditor.setText(inputText);
        }
        if (resultText != null) {
            resultEditor.setText(resultText);
        }

        ArrayList<String> suggestionList = new ArrayList<>();
        Context context = inputEditor.getContext();
        try {
            String[] files = context.getAssets().list("help/functions_md/functions");
            for (int i = 0; i < files.length; i++) {
                String file = files[i];
                // Cuts off the last three characters, the length of ".md", so "Sin.md" becomes
                // "Sin".
                files[i] = file.substring(0, file.length() - ".md".length());
            }
            Collections.addAll(suggestionList, files);
        } catch (IOException e) {
            e.printStackTrace();
        }

        suggestionAdapter = new SuggestionAdapter(context,
                android.R.layout.simple_list_item_1, suggestionList);
        suggestionAdapter.setListener(this);
        inputEditor.setAdapter(suggestionAdapter);
        // A threshold of 1 shows suggestions as soon as one character is typed.
        inputEditor.setThreshold(1);
    }

    @Override
    public void onSuggestionClick(String keyword) {
        if (listener != null) {
            listener.onSuggestionClick(keyword);
        }
    }

    protected ArrayStoreException getPendingError() {
        return null;
    }

    public View getRoot() {
        return root;
    }

    /**
     * Returns the live text when bound and the stored text when detached.
     */
    String getInputText() {
        return inputEditor == null ? inputText : inputEditor.getText().toString();
    }

    String getResultText() {
        return resultEditor == null ? resultText : resultEditor.getText().toString();
    }

    /**
     * Null until bind runs; ProgrammingFragment.addNewEditor calls requestFocus on it.
     */
    CodeEditor getInputEditor() {
        return inputEditor;
    }
}
