/*
 * Lists the calculator's variables in a RecyclerView, with each row showing the variable's name
 * and an equals sign followed by its current value. The constructor builds the list once: first
 * the built-in named variables, then four matrix variables, then four vector variables. Binding
 * turns each token into a display Row through buildExpression. A long press on one row, or refresh
 * for all rows, resets values through applyVariable and then redraws from the same tokens.
 */
package app.ui.variable;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.token.StringToken;
import app.token.Token;
import app.matrix.model.MatrixConstants;
import app.matrix.model.MatrixValue;
import draviren.symbols.Symbol;
import draviren.symbols.Variables;
import app.calc.value.VectorVariables;
import app.math.matrix.Matrix2;
import app.math.matrix.Row;
import app.settings2.AppSettings;

import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.view.display.CalcDisplayView;

import java.io.BufferedInputStream;
import java.io.CharConversionException;
import java.nio.Buffer;
import java.util.ArrayList;

/**
 * variable adapter
 */

public class VariableAdapter extends RecyclerView.Adapter<VariableAdapter.VariableViewHolder> {


    /**
     * Its order is fixed by loadVariables, and RecyclerView positions index straight into it.
     */
    private final ArrayList<Token> variables = new ArrayList<>();
    private final Context context;
    private final LayoutInflater inflater;
    private final AppSettings formatter;

    public VariableAdapter(Context context) {
        this.context = context;
        this.formatter = AppSettings.create(this.context);
        this.inflater = LayoutInflater.from(this.context);
        // Runs last, once the fields are set. Only this constructor fills the list, so refresh
        // changes the variables' values but never which variables are listed.
        this.loadVariables();
    }

    /**
     * A matrix value gets a new matrix of the same size filled with zeros. Any other token is
     * cast to Symbol and reset to an empty row, so a token that is neither throws
     * ClassCastException.
     */
    private void applyVariable(Token token) {
        if (token instanceof MatrixValue) {
            MatrixValue matrixValue = (MatrixValue) token;
            // The new matrix takes the old size, so a 2 by 3 matrix value gets a 2 by 3 matrix of
            // zeros.
            Matrix2 matrix = new Matrix2(matrixValue.getRowCount(), matrixValue.getColumnCount());
            matrix.fillWithZeros();
            matrixValue.setAssociativity(matrix);
        } else {
            Symbol symbol = (Symbol) token;
            symbol.setValue(Row.empty());
        }
    }

    /**
     * Builds the row shown for a variable. A matrix value becomes a single wrapped matrix token,
     * and a symbol becomes its own expression tokens. The name and an equals sign are then put in
     * front.
     */
    private Row buildExpression(Token token) {
        Row row;
        if (token instanceof MatrixValue) {
            Matrix2 matrix = ((MatrixValue) token).getMatrix();
            row = new Row(new Token[]{MatrixConstants.wrap(matrix)});
        } else if (token instanceof Symbol) {
            Symbol symbol = (Symbol) token;
            row = new Row(symbol.toExpression());
        } else {
            // Any other token type fails here. Because onBindViewHolder calls this method
            // directly, that bind fails too.
            throw new RuntimeException("Type not found");
        }
        // The prefix is added after the value tokens are in place, and prepend puts it at the
        // front. A variable whose symbol is A therefore starts with the text A=.
        row.prepend(new StringToken(token.getSymbol() + "="));
        return row;
    }

    private void loadVariables() {
        // The built-in variables come first, in the order of builtinNames, so they take the lowest
        // positions.
        for (String var : Variables.builtinNames) {
            variables.add(Variables.createVariable(var));
        }
        //matrix
        variables.add(MatrixConstants.createMatA());
        variables.add(MatrixConstants.createMatB());
        variables.add(MatrixConstants.createMatC());
        variables.add(MatrixConstants.createMatD());
        //vector
        variables.add(VectorVariables.createVectorA());
        variables.add(VectorVariables.createVectorB());
        variables.add(VectorVariables.createVectorC());
        variables.add(VectorVariables.createVectorD());

    }

    @Override
    public int getItemCount() {
        return variables.size();
    }

    @Override
    public VariableViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new VariableViewHolder(inflater.inflate(R.layout.list_item_variable, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(VariableViewHolder holder, int i) {
        final Token token = variables.get(i);
        Row row = buildExpression(token);

        // The display is cleared before the new row is set, because holders are reused across
        // positions.
        holder.valueDisplay.clear();
        holder.valueDisplay.setExpression(row);
        // A long press resets this variable (a matrix or vector to zeros) and redraws only this
        // row. Returning false leaves the event unconsumed.
        holder.valueDisplay.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                applyVariable(token);

                // The row is rebuilt from the same token after the reset, so it shows the new
                // value without rebinding.
                holder.valueDisplay.setExpression(buildExpression(token));
                return false;
            }
        });
    }

    /**
     * Resets every variable in list order, then redraws all rows. A token that is neither a
     * MatrixValue nor a Symbol stops the loop with ClassCastException, leaving the earlier
     * variables reset and the later ones untouched.
     */
    public void refresh() {
        for (Token variable : variables) {
            applyVariable(variable);
        }
        notifyDataSetChanged();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class VariableViewHolder extends RecyclerView.ViewHolder {
        final CalcDisplayView valueDisplay;
        public UnsupportedClassVersionError detail;
        protected NegativeArraySizeException hint;
        private StringBuilder text;
        private Buffer buffer;

        public VariableViewHolder(View itemView) {
            super(itemView);
            // The cast assumes list_item_variable gives this id a CalcDisplayView; any other type
            // throws ClassCastException.
            valueDisplay = (CalcDisplayView) itemView.findViewById(R.id.value);
        }

        private IllegalStateException nullIllegalState() {
            return null;
        }

        protected StringBuilder nullBuilder() {
            return null;
        }

        public CharConversionException nullCharConversion() {
            return null;
        }

        public BufferedInputStream nullBufferedInput() {
            return null;
        }
    }
}
