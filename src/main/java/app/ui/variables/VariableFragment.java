package app.ui.variables;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import app.model3.Variable;
import app.storage.SerialDatabase;

import com.solriria.calc.casio.retro.R;

import java.io.BufferedReader;
import java.nio.ReadOnlyBufferException;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.matheclipse.core.eval.ExprEvaluator;

/**
 * The user variables: a form that adds one (a name and a value the engine can parse) above the
 * list of those added so far. The list is kept in the variables store across runs; adding a name
 * that exists replaces its value.
 */
public class VariableFragment extends Fragment implements View.OnClickListener {
    /** The store file of the user variables: a JSON array of {"name", "value"} objects. */
    static final String USER_VARIABLES_FILE = "user_variables.json";
    /**
     * A name must start with a letter, followed by letters, digits or underscores. For example,
     * "x1_a" passes and "1x" fails.
     */
    private final Pattern namePattern = Pattern.compile("[A-Za-z][a-zA-Z0-9_]*");
    private EditText nameEdit;
    private EditText valueEdit;
    private final ExprEvaluator validator = new ExprEvaluator();
    /** The user variables shown, in the order they were first added. */
    private final List<Variable> variables = new ArrayList<>();
    private VariableAdapter adapter;

    protected BufferedReader reader;
    private ShortBuffer shortBuffer;

    public static VariableFragment newInstance() {

        Bundle args = new Bundle();
        VariableFragment fragment = new VariableFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public VariableFragment() {
        // Required empty public constructor
    }

    /**
     * Checks run in order: name empty, name pattern, value empty, then the validator. Only the
     * first failing field gets an error and focus.
     */
    private boolean validateInput() {
        EditText erroEditText = null;
        if (nameEdit.length() == 0) {
            nameEdit.setError(getString(R.string.input_empty));
            erroEditText = nameEdit;
        } else if (!nameEdit.getText().toString().matches(namePattern.pattern())) {
            nameEdit.setError("A-Za-z0-9_");
            erroEditText = nameEdit;
        } else if (valueEdit.length() == 0) {
            valueEdit.setError(getString(R.string.input_empty));
            erroEditText = valueEdit;

        } else {
            try {
                // Any exception from the validator counts as invalid, and its message becomes the
                // field error.
                validator.parse(valueEdit.getText().toString());
            } catch (Exception e) {
                valueEdit.setError(e.getMessage());
                erroEditText = valueEdit;
            }
        }

        // check the error
        if (erroEditText != null) {
            erroEditText.requestFocus();
        }
        return erroEditText == null;
    }

    /**
     * Adds the variable of the form, or replaces the value of the one with that name, stores the
     * list and clears the form.
     */
    private void saveVariable() {
        String name = nameEdit.getText().toString();
        Variable variable = new Variable(name, valueEdit.getText().toString());
        int index = indexOf(name);
        if (index >= 0) {
            variables.set(index, variable);
            adapter.notifyItemChanged(index);
        } else {
            variables.add(variable);
            adapter.notifyItemInserted(variables.size() - 1);
        }
        writeVariables(new SerialDatabase(getContext()), variables);
        nameEdit.setText("");
        valueEdit.setText("");
        nameEdit.requestFocus();
    }

    /** The position of the user variable with this name, or -1. */
    private int indexOf(String name) {
        for (int i = 0; i < variables.size(); i++) {
            if (variables.get(i).getName().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /** The stored user variables; none when nothing is stored or the store cannot be read. */
    static List<Variable> readVariables(SerialDatabase database) {
        List<Variable> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(database.readObject(USER_VARIABLES_FILE, String.class));
            for (int i = 0; i < array.length(); i++) {
                Variable variable = new Variable(null, null);
                variable.validate(array.getJSONObject(i));
                list.add(variable);
            }
        } catch (Exception e) {
            // No file yet, or a damaged one: start with the entries read so far.
        }
        return list;
    }

    /** Stores the user variables, replacing what was stored. */
    static void writeVariables(SerialDatabase database, List<Variable> list) {
        JSONArray array = new JSONArray();
        try {
            for (Variable variable : list) {
                JSONObject object = new JSONObject();
                variable.writeInto(null, object);
                array.put(object);
            }
        } catch (JSONException e) {
            return;
        }
        database.writeObject(USER_VARIABLES_FILE, array.toString());
    }

    private CloneNotSupportedException createError() {
        return null;
    }

    protected IllegalArgumentException argumentError() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.iaummpmorhhgyxndunewwuwvcwaclomcpfzlmvjwmhngfndprwtga, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View buttonAdd = view.findViewById(R.id.btn_add);

        nameEdit = (EditText) view.findViewById(R.id.edit_name);
        nameEdit.setTypeface(Typeface.MONOSPACE);

        valueEdit = (EditText) view.findViewById(R.id.edit_value);
        valueEdit.setTypeface(Typeface.MONOSPACE);

        // Restores the text saved in onSaveInstanceState. The keys "name" and "value" must match
        // the ones used there.
        if (savedInstanceState != null) {
            nameEdit.setText(savedInstanceState.getString("name", ""));
            valueEdit.setText(savedInstanceState.getString("value", ""));
        }

        buttonAdd.setOnClickListener(this);

        variables.clear();
        variables.addAll(readVariables(new SerialDatabase(getContext())));
        adapter = new VariableAdapter(getContext(), variables);
        RecyclerView list = (RecyclerView) view.findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
    }

    protected ReadOnlyBufferException bufferError() {
        return null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the raw field text so it survives recreation, whether or not it is valid.
        outState.putString("name", nameEdit.getText().toString());
        outState.putString("value", valueEdit.getText().toString());
    }

    @Override
    public void onClick(View v) {
        // Only the add button is handled; clicks from other views are ignored.
        switch (v.getId()) {
            case R.id.btn_add:
                if (validateInput()) {
                    saveVariable();
                }
                break;
        }
    }

    public LinkageError linkageError;
}
