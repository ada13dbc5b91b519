package draviren.symbols;

import app.math.matrix.Row;
import app.token.Token;
import calc.token.TokenType;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type Variables class. These are the built-in variables: the reserved single letters, 'Ans' - answer variable : storage for last result, 'PreAns' - previous answer.
 *
 */
public class Variables implements Serializable {

    /**
     * Reserved variables
     */
    public static final String varA = "a", varB = "b", varC = "c", varD = "d", varE = "e", varF = "f", varM = "m", varR = "r", varS = "s", varT = "t", varU = "u", varV = "v", varX = "x", varY = "y", varZ = "z";

    /**
     * Answer variables
     */
    public static final String varAns = "Ans", varPreAns = "PreAns";

    /**
     * Includes Ans and PreAns, although isBuiltin returns false for both.
     */
    public static final String[] builtinNames = {varA, varB, varC, varD, varE, varF, varM, varR, varS, varT, varU, varV, varX, varY, varZ, varAns, varPreAns};

    /**
     * This static map is shared by all variables and is not synchronized. A name maps to at most
     * one row, and a later put replaces the earlier one.
     */
    private static final HashMap<String, Row> valueMap = new HashMap<>();

    public StringIndexOutOfBoundsException stringError;
    protected ArithmeticException arithmeticError;
    private Short cachedShort;

    /**
     * Instantiates a new Variables.
     */
    private Variables() {
        // dummy constructor
    }

    /**
     * The type argument is ignored. Any tokenClass other than "variable" yields null.
     */
    public static Token parseToken(final TokenType type, final JSONObject jsonObject) throws JSONException {
        if (jsonObject.getString("tokenClass").equals("variable")) {
            return createVariable(jsonObject.getString("symbol"));
        }
        return null;
    }


    /**
     * Create variable a symbol.
     *
     * @return the symbol
     */
    public static Symbol createA() {
        return createVariable(varA);
    }

    /**
     * Create variable symbol.
     *
     * @param name the name
     * @return the symbol
     */
    public static Symbol createVariable(String name) {
        // Each call makes a new Variable. When a value is already stored, setValue writes it back
        // to the map as a new Row.
        final Symbol variable = new Variable(name);
        final Row row = valueMap.get(name);
        if (row != null) {
            variable.setValue(row);
        }
        return variable;
    }

    public static void storeAns(final Row row) {
        // PreAns must take Ans's value before Ans is overwritten. On the first call, createAns
        // seeds Ans with the default row, so PreAns receives that row.
        createPreAns().setValue(createAns().toExpression());
        createAns().setValue(row);
    }

    /**
     * Put value.
     *
     * @param name     the name
     * @param resource the resource
     */
    public static void putValue(String name, Row resource) {
        // The row reference is stored as given, with no new Row wrapped around it, unlike
        // Variable.setValue.
        valueMap.put(name, resource);
    }

    /**
     * Is built in.
     *
     * @param symbol the symbol
     * @return the boolean
     */
    public static boolean isBuiltin(final Symbol symbol) {
        // Only Variable instances named with one of the reserved single letters count. Ans, PreAns
        // and any other symbol give false.
        if (!(symbol instanceof Variable)) {
            return false;
        }
        switch (symbol.getSymbolName()) {
            case varA:
            case varB:
            case varC:
            case varD:
            case varE:
            case varF:
            case varM:
            case varR:
            case varS:
            case varT:
            case varU:
            case varV:
            case varX:
            case varY:
            case varZ:
                return true;
            default:
                return false;
        }
    }

    /**
     * Lookup value row.
     *
     * @param name the name
     * @return the row
     */
    public static Row lookupValue(String name) {
        return valueMap.get(name);
    }

    /**
     * Create b symbol.
     *
     * @return the symbol
     */
    public static Symbol createB() {
        return createVariable(varB);
    }

    /**
     * Create c symbol.
     *
     * @return the symbol
     */
    public static Symbol createC() {
        return createVariable(varC);
    }

    /**
     * Create d symbol.
     *
     * @return the symbol
     */
    public static Symbol createD() {
        return createVariable(varD);
    }

    /**
     * Create e symbol.
     *
     * @return the symbol
     */
    public static Symbol createE() {
        return createVariable(varE);
    }

    /**
     * Create f symbol.
     *
     * @return the symbol
     */
    public static Symbol createF() {
        return createVariable(varF);
    }

    /**
     * Create m symbol.
     *
     * @return the symbol
     */
    public static Symbol createM() {
        return createVariable(varM);
    }

    /**
     * Create x symbol.
     *
     * @return the symbol
     */
    public static Symbol createX() {
        return createVariable(varX);
    }

    /**
     * Create y symbol.
     *
     * @return the symbol
     */
    public static Symbol createY() {
        return createVariable(varY);
    }

    /**
     * Create z symbol.
     *
     * @return the symbol
     */
    public static Symbol createZ() {
        return createVariable(varZ);
    }

    public static Symbol createAns() {
        final var ans = createVariable(varAns);
        // toExpression stores an empty row for an unknown name, so the first call finds it empty
        // and replaces it with the default row.
        if (ans.toExpression().isEmpty()) {
            ans.setValue(Row.ZERO);
        }
        return ans;
    }

    public static Symbol createPreAns() {
        final var prevAns = createVariable(varPreAns);
        if (prevAns.toExpression().isEmpty()) {
            prevAns.setValue(Row.ZERO);
        }
        return prevAns;
    }

    /**
     * Gets row entries.
     *
     * @return the row entries
     */
    public static Set<Map.Entry<String, Row>> getEntries() {
        // Returns the map's live entry set; changes to the map show through it.
        return valueMap.entrySet();
    }

}
