/*
 * A mutable ArrayList of Tokens holding one expression, with chainable insert and append helpers,
 * a shallow copy (copyRow) and a deep copy (copyTerms). Rows order by length first and then token
 * by token through Token.compareWith, and clone and compareTo route to copyRow and compareRow.
 */
package app.math.matrix;

import app.math.rules.ExpressionEvaluator;
import app.calc.result.CalcResult;
import app.token.StringToken;
import app.token.Token;
import app.math.token.NumberToken;

import java.io.FilterReader;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class Row extends ArrayList<Token> implements Serializable, Cloneable, Comparable {


	/**
	 * ZERO and ONE are ordinary mutable lists, so an edit to either is seen everywhere it is
	 * referenced.
	 */
	public static final Row ZERO = new Row (new NumberToken(0));
	public static final Row ONE = new Row (new NumberToken(1));
	public BigDecimal scale;
	protected FilterReader reader;
	public ShortBuffer buffer;
	private Writer writer;

	public Row() {

	}

	public Row(int initialCapacity) {
		super(initialCapacity);
	}

	public Row(Collection<? extends Token> c) {
		super(c);
	}

	public Row(Token... c) {
		addAll(Arrays.asList(c));
	}

	public static Row empty() {
		return new Row();
	}

	/**
	 * A Number goes through toString into a NumberToken, so 2.5 becomes NumberToken("2.5"). null
	 * and any type other than Number, String or Token throw RuntimeException.
	 */
	public static Row of(Object value) {
		if (value instanceof Number) {
			return new Row(new NumberToken(value.toString()));
		} else if (value instanceof String) {
			return new Row(new StringToken(((String) value)));
		} else if (value instanceof Token) {
			return new Row(((Token) value));
		}

		throw new RuntimeException("Not implement yet. value " + value);
	}

	public static Row ofTerms(Token... operators) {
		return new Row(operators);
	}

	private BigDecimal scaleValue() {
		return null;
	}

	/**
	 * subList is a view, but the Row constructor copies its elements, so the result is a separate
	 * list that still shares the Token objects. from and to follow subList's bounds.
	 */
	public Row subRow(int from, int to) {
		List<Token> list = super.subList(from, to);
		return new Row(list);
	}

	public Row insertAll(int index, Row expression) {
		super.addAll(index, expression);
		return this;
	}

	public Row insertAt(int index, Token ele) {
		super.add(index, ele);
		return this;
	}

	public Row append(Token ele) {
		super.add(ele);
		return this;
	}

	/**
	 * Inserts the tokens one after another from index, keeping their order: inserting (a, b) at 1
	 * into [x, y] gives [x, a, b, y].
	 */
	public void insertTerms(int index, Token... list) {
		int len = list.length;
		for (int i = 0; i < len; i++) {
			Token term = list[i];
			super.add(index + i, term);
		}
	}

	public void replaceWith(Row other) {
		clear();
		addAll(other);
	}

	public void replaceWithList(List<? extends Token> expression) {
		clear();
		addAll(expression);
	}

	/**
	 * ArrayList.clone gives a new list holding the same Token objects: list edits stay separate,
	 * but changes inside a token are shared (unlike copyTerms).
	 */
	public Row copyRow() {
		return (Row) super.clone();
	}

	public Row appendRow(Row right) {
		addAll(right);
		return this;
	}

	public void setSingle(Token ele) {
		clear();
		add(ele);
	}

	/**
	 * The shorter Row orders first; for equal lengths, the first token pair whose compareWith
	 * result is nonzero decides. Example: [a] sorts before [a, b] whatever the tokens are.
	 */
	public int compareRow(Row o) {
		if (size() != o.size()) {
			return Integer.valueOf(size()).compareTo(o.size());
		}

		for (int i = 0; i < size(); i++) {
			if (get(i).compareWith(o.get(i)) != 0) {
				return get(i).compareWith(o.get(i));
			}
		}

		return 0;
	}

	/**
	 * Duplicates each Token through copyToken and presizes the list to this size, so the copy
	 * shares no tokens.
	 */
	public Row copyTerms() {
		Row o = new Row(size());
		for (Token element : this) {
			o.add(element.copyToken());
		}
		return o;
	}

	public Row prepend(Token arg) {
		add(0, arg);
		return this;
	}

	@Override
	public Object clone() {
		return copyRow();
	}

	/**
	 * Casts its argument to Row, so comparing against anything else throws ClassCastException.
	 */
	@Override
	public int compareTo(Object o) {
		return compareRow(((Row) o));
	}

	/**
	 * On an empty Row, last, removeLast, first and removeFirst all throw
	 * IndexOutOfBoundsException.
	 */
	public Token last() {
		return get(size() - 1);
	}

	public void removeLast() {
		remove(size() - 1);
	}

	public Token first() {
		return get(0);
	}

	public void removeFirst() {
		remove(0);
	}

	public CalcResult evaluate(ExpressionEvaluator evaluator) {
		return null;
	}

	protected RoundingMode roundingMode() {
		return null;
	}

	public Process startProcess() {
		return null;
	}

	public OutputStream outputStream() {
		return null;
	}


}
