/*
 * Builds fresh comparison and logic operators as anonymous subclasses, and maps a saved token type
 * plus its JSON to one of them. Each apply yields BigDecimal.ONE for true and BigDecimal.ZERO for
 * false, so a result can feed other operators as a number. operatorFor decides by token type
 * first, and for other types by the JSON symbol string; an unknown symbol gives null.
 */
package app.math.operator;

import calc.token.Associativity;
import calc.token.TokenType;
import app.token.Token;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The precedences used here rank || at 40, && at 50, == and != at 90, the four ordering
 * comparisons at 100 and ! at 160.
 */
public class OperatorFactory {
	/**
	 * Each call returns a new instance, so an operator object is not shared between callers of
	 * this method.
	 */
	public static BinaryOperator andOperator() {
		return new BinaryOperator("&&", TokenType.OPERATOR, 50, Associativity.NONE) {
			@Override
			public BigDecimal apply(BigDecimal left, BigDecimal right) {
				// equals also compares scale, so only an operand that is exactly ONE counts as
				// true: 1 && 1 gives ONE, but 2 && 1 and 1.0 && 1 give ZERO.
				return (left.equals(BigDecimal.ONE) && right.equals(BigDecimal.ONE))
						? BigDecimal.ONE : BigDecimal.ZERO;
			}

			// Only the && operator from this factory overrides toString; the others keep the
			// inherited one.
			@Override
			public String toString() {
				return "&&";
			}
		};
	}

	public static BinaryOperator equalOperator() {
		return new BinaryOperator("=", "==", TokenType.OPERATOR_EQUAL, 90, Associativity.NONE) {
			@Override
			public BigDecimal apply(BigDecimal left, BigDecimal right) {
				// compareTo ignores scale, so 2.0 == 2 gives ONE. The other compareTo-based operators
				// also treat 2.0 >= 2 as ONE.
				return (left.compareTo(right) == 0) ? BigDecimal.ONE : BigDecimal.ZERO;
			}
		};
	}

	public static BinaryOperator greaterEqualOperator() {
		// The display symbol and the text differ here, with the text being ">=". For example, 3 >=
		// 3 gives ONE and 2 >= 3 gives ZERO.
		return new BinaryOperator("\u2265", ">=", TokenType.OPERATOR, 100, Associativity.NONE) {
			@Override
			public BigDecimal apply(BigDecimal left, BigDecimal right) {
				return (left.compareTo(right) >= 0) ? BigDecimal.ONE : BigDecimal.ZERO;
			}
		};
	}

	public static BinaryOperator greaterOperator() {
		return new BinaryOperator(">", ">", TokenType.OPERATOR, 100, Associativity.NONE) {
			@Override
			public BigDecimal apply(BigDecimal left, BigDecimal right) {
				return (left.compareTo(right) > 0) ? BigDecimal.ONE : BigDecimal.ZERO;
			}
		};
	}

	/**
	 * OPERATOR_EQUAL and OPERATOR_LOGIC_NOT are resolved from the type alone, without reading
	 * json. Any other type needs a "symbol" key, or getString throws JSONException. For example,
	 * type OPERATOR with symbol "<=" returns lessEqualOperator, while an unlisted symbol such as
	 * "*" returns null.
	 */
	public static Token operatorFor(TokenType type, JSONObject json) throws JSONException {
		Token answer;
		switch (type) {
		case OPERATOR_EQUAL:
			answer = equalOperator();
			break;
		case OPERATOR_LOGIC_NOT:
			answer = notOperator();
			break;
		default:
			String symbol = json.getString("symbol");
			switch (symbol) {
			// The equality operator is also reached through this symbol when the type is not
			// OPERATOR_EQUAL.
			case "=":
				answer = equalOperator();
				break;
			case "!=":
				answer = notEqualOperator();
				break;
			case "<":
				answer = lessOperator();
				break;
			case ">":
				answer = greaterOperator();
				break;
			case "<=":
				answer = lessEqualOperator();
				break;
			case ">=":
				answer = greaterEqualOperator();
				break;
			case "&&":
				answer = andOperator();
				break;
			case "||":
				answer = orOperator();
				break;
			default:
				answer = null;
			}

		}

		return answer;
	}

	public static BinaryOperator lessEqualOperator() {
		return new BinaryOperator("\u2264", "<=", TokenType.OPERATOR, 100, Associativity.NONE) {
			@Override
			public BigDecimal apply(BigDecimal left, BigDecimal right) {
				return (left.compareTo(right) <= 0) ? BigDecimal.ONE : BigDecimal.ZERO;
			}
		};
	}

	public static BinaryOperator lessOperator() {
		return new BinaryOperator("<", "<", TokenType.OPERATOR, 100, Associativity.NONE) {
			@Override
			public BigDecimal apply(BigDecimal left, BigDecimal right) {
				return (left.compareTo(right) < 0) ? BigDecimal.ONE : BigDecimal.ZERO;
			}
		};
	}

	public static PrefixOperator notOperator() {
		return new PrefixOperator("!", "!", TokenType.OPERATOR_LOGIC_NOT, 160) {
			@Override
			public BigDecimal apply(BigDecimal value) {
				// equals compares scale, so only a zero of scale 0 maps to ONE; 0.0 and any
				// nonzero value give ZERO.
				return (value.equals(BigDecimal.ZERO)) ? BigDecimal.ONE : BigDecimal.ZERO;
			}
		};
	}

	public static BinaryOperator notEqualOperator() {
		return new BinaryOperator("\u2260", "!=", TokenType.OPERATOR, 90, Associativity.NONE) {
			@Override
			public BigDecimal apply(BigDecimal left, BigDecimal right) {
				// The exact opposite of equalOperator, so 2.0 != 2 gives ZERO.
				return (left.compareTo(right) == 0) ? BigDecimal.ZERO : BigDecimal.ONE;
			}
		};
	}

	public static BinaryOperator orOperator() {
		return new BinaryOperator("||", "||", TokenType.OPERATOR, 40, Associativity.NONE) {
			@Override
			public BigDecimal apply(BigDecimal left, BigDecimal right) {
				// As with &&, truth means exactly ONE: 0 || 1 gives ONE, but 0 || 5 gives ZERO.
				return (left.equals(BigDecimal.ONE) || right.equals(BigDecimal.ONE))
						? BigDecimal.ONE : BigDecimal.ZERO;
			}
		};
	}

	public Void nothing() {
		return null;
	}

	public NoSuchMethodError noSuchMethodError() {
		return null;
	}
}
