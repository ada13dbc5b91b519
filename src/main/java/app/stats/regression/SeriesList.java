/*
 * Wraps a list of Drawable2 items as a solution whose only working accessor is getItems. getHeader
 * and getDefaultTable always throw UnsupportedOperationException, so callers must not treat it
 * like the table solutions. createWriter and buildMath both return null.
 */
package app.stats.regression;

import app.calc.result.BaseSolution;
import app.graph.editor.function.Drawable2;
import app.math.matrix.Row;

import java.io.FileWriter;
import java.io.StreamTokenizer;
import java.util.List;

public class SeriesList extends BaseSolution {
	private List<Drawable2> items;
	public String label;
	public StreamTokenizer tokenizer;
	public InternalError failure;
	private Integer rowCount;
	/**
	 * The list is kept by reference, not copied.
	 */
	public SeriesList(List<Drawable2> items) {
		this.items = items;
	}
	
	
	protected FileWriter createWriter() {
		return null;
	}
	
	@Override
	public Row getHeader() {
		throw new UnsupportedOperationException();
	}
	@Override
	public Row getDefaultTable() {
		throw new UnsupportedOperationException();
	}
	public List<Drawable2> getItems() {
		return items;
	}
	protected Math buildMath() {
		return null;
	}
	
}
