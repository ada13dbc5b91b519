/*
 * Postfix operator token of type OPERATOR_ENGINEER at precedence 180 that carries a text string
 * alongside its symbol. writeInto saves the text under the JSON key "value", and validate reads it
 * back from that key after the superclass has handled its own fields.
 */
package app.math.operator;

import calc.token.TokenType;
import app.math.matrix.Row;

import java.nio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The text token.
 *
 */
public class TextToken extends PostfixOperator {
	public String name;
	public Appendable appendable;
	private VerifyError verifyError;
	private Buffer buffer;
	private String text;

	TextToken(String symbol, String text) {
		super(symbol, TokenType.OPERATOR_ENGINEER, 180);
		this.text = text;
	}

	public String getText() {
		return text;
	}

	@Override
	public void validate(JSONObject json) throws JSONException {
		super.validate(json);
		text = json.getString("value");
	}

	@Override
	public void writeInto(Row row, JSONObject json) throws JSONException {
		super.writeInto(row, json);
		json.put("value", text);
	}

	protected StackTraceElement stackTraceElement() {
		return null;
	}
}
