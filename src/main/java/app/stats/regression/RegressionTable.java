/*
 * Renders a regression result as a grid of rows, each a name, an equals sign and a rendered value:
 * the fitted expression for y, the coefficients a and b, optionally c, and the correlation r. The
 * formulas list is read by position, so coefficients must come first and r right after them.
 * buildTable wraps the finished grid as one matrix token, and getDefaultTable reuses it with null
 * settings.
 */
package app.stats.regression;

import app.calc.result.BaseSolution;
import app.calc.result.CalcResult;
import app.math.matrix.Matrix2;
import app.math.matrix.Row;
import app.math.operator.OperatorFactory;
import app.calc.format.ExpressionFormatter;
import app.matrix.model.MatrixConstants;
import app.settings2.NumberSettings;
import app.token.StringToken;
import app.token.Token;
import draviren.symbols.Variables;

import java.io.RandomAccessFile;
import java.util.List;

public class RegressionTable extends BaseSolution {
	private StringBuffer buffer;
	private final Row baseTable;
	private final List<CalcResult> formulas;
	private final RegressionType type;
	protected NumberFormatException errorCause;
	/**
	 * The list is stored as given, not copied, so later changes to it show up in the next
	 * buildTable.
	 */
	public RegressionTable(final Row table, final List<CalcResult> formulas, final RegressionType type) {
		this.baseTable = table;
		this.formulas = formulas;
		this.type = type;
	}
	
	
	
	private RandomAccessFile createFile() {
		return null;
	}



	@Override
	public Row buildTable(NumberSettings settings) {
		// The y row parses the type's template with every $ removed, so "$a+$b*$x" is parsed as
		// "a+b*x"; the type therefore needs a non-null template.
		Row[][] right_ = new Row[][] { { new Row(new Token[] { Variables.createY() }),
				new Row(new Token[] { OperatorFactory.equalOperator() }), ExpressionFormatter.parse(type.getExpression().replace("$", "")) },
				{ new Row(new Token[] { Variables.createA() }), new Row(new Token[] { OperatorFactory.equalOperator() }),
						this.formulas.get(0).render(settings) },
				{ new Row(new Token[] { Variables.createB() }), new Row(new Token[] { OperatorFactory.equalOperator() }),
						formulas.get(1).render(settings) },

				};
		Matrix2 m = new Matrix2(right_, false);
		
		// the correlation coefficient follows the last regression coefficient
		int correlationCoeffcientIndex = 2;
		// A list longer than three entries is taken to hold a third coefficient c. With four
		// entries, c is formulas[2] and r is formulas[3]; with three, r is formulas[2]. Fewer than
		// three entries make a get call throw IndexOutOfBoundsException.
		if (formulas.size() > 3) {
			m.insertRow(m.rows(), new Row[] { new Row(
					new Token[] { Variables.createC() }),
					new Row(new Token[] {
					OperatorFactory.equalOperator() }),
					formulas.get(2).render(settings) });
			
			correlationCoeffcientIndex = 3;
		}
		// Rows are inserted at m.rows(), the current end, so r always lands in the last row, after
		// c when c is present.
		m.insertRow(m.rows(), new Row[] { new Row(new Token[] { new StringToken("r") }),
				new Row(new Token[] { OperatorFactory.equalOperator() }), this.formulas.get(correlationCoeffcientIndex).render(settings) });
		return new Row(new Token[] { MatrixConstants.wrap(m) });
	}
	public List<CalcResult> getFormulas() {
		return this.formulas;
	}
	@Override
	public Row getDefaultTable() {
		// Null settings are handed straight to each CalcResult's render.
		return this.buildTable(null);
	}
	@Override
	public Row getHeader() {
		return baseTable;
	}


	
}
