/*
 * Shared base for equation-style modes. It keeps an optional extra resource id that getExtra
 * returns. It builds the displayed title from a subclass's degree, operator or unknown count.
 * Polynomial and inequality modes get a coefficient form ending in the operator and zero. System
 * modes get one row of an equation system. Any other subclass gets an empty title.
 */
package app.calc.mode;

import android.content.Context;
import android.text.SpannableStringBuilder;

import java.io.DataOutputStream;
import java.nio.BufferOverflowException;
import java.nio.MappedByteBuffer;

import app.theme.HtmlUtils;

abstract class BaseMode implements EquationMode {

	private DataOutputStream output;

	private UnsatisfiedLinkError linkError;
	private MappedByteBuffer mappedBuffer;
	private int extra;
	protected StringBuilder buffer;

	public BaseMode() {

	}

	/**
	 * Stores the id that getExtra returns; the no-argument constructor leaves it at 0.
	 */
	public BaseMode(int extra) {
		this.extra = extra;
	}

    private ExceptionInInitializerError initError() {
        return null;
    }

	@Override
	public int getExtra() {
		return this.extra;
	}

	protected BufferOverflowException overflowError() {
		return null;
	}

	protected Exception pendingError() {
		return null;
	}


	@Override
	public CharSequence getTitle(Context context) {
		// Each array holds seven names, so a degree or unknown count above 6 would index past the
		// end and throw ArrayIndexOutOfBoundsException.
		String[] letters = {"a", "b", "c", "d", "e", "f", "g"};
		String[] unknown = {"x", "y", "z", "t", "u", "v", "w"};

		// PolynomialMode reports "=", so equations use this branch too and render as "... = 0".
		if (this instanceof InequalityMode || this instanceof PolynomialMode) {
			SpannableStringBuilder builder = new SpannableStringBuilder();
			int degree = getDegree();
			int counter = 0;

			// For degree 2, counter walks the letters a, b, c while i goes 2, 1, 0, giving a
			// followed by bold x with superscript 2, then " + ", then b with bold x, then " + ",
			// then c.
			for (int i = degree; i >= 0; i--) {
				StringBuilder stringBuilder = new StringBuilder().append(letters[counter++]);

				if (i >= 1) {
                    stringBuilder.append("<b>x</b>");
				}

				// Powers 1 and 0 get no superscript, so the linear term shows a bare x and the
				// constant shows only its letter.
				if (i >= 2) {
                    stringBuilder.append(String.format("<sup><small>%s</small></sup>", i));
				}

				builder.append(HtmlUtils.fromHtmlCompat(stringBuilder.toString()));

				if (i != 0) {
					builder.append(" + ");
				}
			}

			String operator = getOperator();

			builder.append(" ");
			// Only >= and <= are swapped for single symbols; <, > and = are appended unchanged.
			switch (operator) {
				case ">=":
					operator = "≥";
					break;
				case "<=":
					operator = "≤";
					break;
			}
			builder.append(operator);
			builder.append(" 0");
			return builder;
		} else if (this instanceof SystemEquationMode) {
			SpannableStringBuilder builder = new SpannableStringBuilder();
			int unknowns = ((SystemEquationMode) this).getUnknowns();

			// For 2 unknowns, the loop runs i = 0, 1, 2 and renders aₙ with bold x, then " + ",
			// then bₙ with bold y, then " = ", then cₙ; the last letter gets no variable.
			for (int i = 0; i <= unknowns; i++) {
				builder.append(letters[i]).append(HtmlUtils.fromHtmlCompat("<sub><small>n</small></sub>"));

				if (i != unknowns) {
					builder.append(HtmlUtils.fromHtmlCompat("<b>" + unknown[i] + "</b>"));
				}

				if (i < unknowns - 1) {
					builder.append(" + ");
				} else if (i == unknowns - 1) {
					builder.append(" = ");
				}
			}
			return builder;
		}

		return "";
	}
}
