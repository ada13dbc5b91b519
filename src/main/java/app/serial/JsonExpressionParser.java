/*
 * Rebuilds a Row expression from JSON shaped the way JsonExpressionWriter writes it. parse reads
 * the array stored under the writer's expr key and turns each element into a Token through
 * parseToken. parseToken reads the element's type name and offers the element to a fixed chain of
 * factories in turn. It keeps the first non-null token it gets. If every factory declines, a
 * STRING type becomes a StringToken and any other type yields null.
 */
package app.serial;

import calc.token.TokenType;
import app.token.StringToken;
import app.token.Token;
import app.core.token.context.ContextFactory;
import app.math.operator.OperatorFactory2;
import app.math.operator.OperatorFactory;
import app.matrix.model.FunctionFactory;
import app.matrix.model.MatrixConstants;
import calc.token.ops.BitwiseFunctions;
import calc.token.ops.Operators;
import calc.stat.token.StatSymbols;
import calc.stat.token.StatTokenFactory;
import math.layout.symbols.SymbolFactory;
import app.calc.value.VectorVariables;
import app.math.matrix.Row;

import java.io.DataOutputStream;
import java.io.FileDescriptor;
import java.io.OutputStream;
import java.nio.FloatBuffer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonExpressionParser implements ExpressionParser<JSONObject> {
    private ThreadLocal threadState;
    protected UnsatisfiedLinkError pendingError;
    private DataOutputStream writer;
    private FileDescriptor descriptor;

    private InternalError nullInternal() {
        return null;
    }

    public Appendable nullAppendable() {
        return null;
    }

    @Override
    public Row parse(JSONObject jsonObject) {
        try {
            Row expr = new Row();
            // The key comes from JsonExpressionWriter, so both classes read and write the same
            // field.
            JSONArray jsonArray = jsonObject.getJSONArray(JsonExpressionWriter.expr);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject eachToken = jsonArray.getJSONObject(i);
                // A type that no factory accepts and that is not STRING comes back as null, and
                // that null is added to the Row as is.
                Token token = parseToken(eachToken);
                expr.add(token);
            }
            return expr;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    protected FloatBuffer nullFloat() {
        return null;
    }

    private Token parseToken(JSONObject token) throws JSONException {
        // A type name that matches no TokenType constant makes valueOf throw
        // IllegalArgumentException. That exception is not a JSONException, so it passes through
        // parse uncaught.
        TokenType type = TokenType.valueOf(token.getString("type"));

        //try to deserialize using the suitable deserializer
        Token result = null;
        // Order matters: the first factory that returns non-null wins. A type accepted by two
        // factories is always decoded by the earlier one in this chain.
        if ((result = Operators.fromJson(type, token)) != null)
            return result;

        if ((result = BitwiseFunctions.fromJson(type, token)) != null)
            return result;

        if ((result = SymbolFactory.createSymbol(type, token)) != null)
            return result;

        if ((result = ContextFactory.fromJson(type, token)) != null)
            return result;

        if ((result = FunctionFactory.parseFunction(type, token)) != null)
            return result;

        if ((result = MatrixConstants.parse(type, token)) != null)
            return result;

        if ((result = OperatorFactory.operatorFor(type, token)) != null)
            return result;

        if ((result = OperatorFactory2.forType(type, token)) != null)
            return result;

        if ((result = StatSymbols.fromJson(type, token)) != null)
            return result;

        if ((result = StatTokenFactory.fromJson(type, token)) != null)
            return result;

        // Written with its full package name because the simple name OperatorFactory already
        // refers to the imported app.math.operator class.
        if ((result = app.calc.value.OperatorFactory.createOperator(type, token)) != null)
            return result;

        if ((result = VectorVariables.fromJson(type, token)) != null)
            return result;

        // Reached only when every factory above returned null. Only STRING is handled here, read
        // from the element's symbol field.
        switch (type) {
            case STRING:
                return new StringToken(token.getString("symbol"));
        }
        return null;
    }

    public OutputStream outputStream() {
        return null;
    }
}
