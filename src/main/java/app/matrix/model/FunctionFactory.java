/*
 * Maps a function name read from JSON to a fresh function token for one of six matrix operations.
 * parseFunction reads the "symbol" string and hands off to one create method per name. Each of
 * those builds a new anonymous ExpressionContext of type FUNCTION whose name and toString are the
 * same fixed text.
 */
package app.matrix.model;

import java.nio.ByteOrder;

import org.json.JSONException;
import org.json.JSONObject;

import app.token.Token;
import calc.token.TokenType;
import app.core.token.context.ExpressionContext;

public class FunctionFactory {
	private FunctionFactory() {
		super();
	}

	/**
	 * The type argument is not read. getString throws JSONException when "symbol" is absent or not
	 * a string. Matching is exact and case-sensitive: "det" gives the token named Det, but "Det"
	 * or "transpose" match no case and yield null.
	 */
	public static Token parseFunction(TokenType type, JSONObject object) throws JSONException {
		String symbol = object.getString("symbol");

		switch (symbol) {
			case "det":
				return createDet();

			case "Transpose":
				return createTranspose();

			case "QRDecomposition":
				return createQRDecomposition();

			case "LUDecomposition":
				return createLUDecomposition();

			case "PseudoInverse":
				return createPseudoInverse();

			case "MatrixRank":
				return createMatrixRank();
		}

		return null;
	}

	/**
	 * Every call returns a new instance, so tokens from two calls are distinct objects.
	 */
	public static ExpressionContext createDet() {
		return new ExpressionContext("Det", TokenType.FUNCTION) {
			@Override
			public String toString() {
				return "Det";
			}
		};
	}

	public static ExpressionContext createTranspose() {
		return new ExpressionContext("Transpose", TokenType.FUNCTION) {
			@Override
			public String toString() {
				return "Transpose";
			}
		};
	}

	public static ExpressionContext createQRDecomposition() {
		return new ExpressionContext("QRDecomposition", TokenType.FUNCTION) {
			@Override
			public String toString() {
				return "QRDecomposition";
			}
		};
	}

	public static ExpressionContext createLUDecomposition() {
		return new ExpressionContext("LUDecomposition", TokenType.FUNCTION) {
			@Override
			public String toString() {
				return "LUDecomposition";
			}
		};
	}

	public static ExpressionContext createPseudoInverse() {
		return new ExpressionContext("PseudoInverse", TokenType.FUNCTION) {
			@Override
			public String toString() {
				return "PseudoInverse";
			}
		};
	}

	public static ExpressionContext createMatrixRank() {
		return new ExpressionContext("MatrixRank", TokenType.FUNCTION) {
			@Override
			public String toString() {
				return "MatrixRank";
			}
		};
	}

	public ByteOrder byteOrder;
}
