/*
 * Lays out thirteen single-variable statistics as rows, each a symbol, an equals sign and a
 * rendered value, then wraps the grid as one matrix token. The formulas list is read strictly by
 * position. Index 0 pairs with x between the repeat-decimal open and close symbols, and indexes 1
 * to 12 pair with the StatSymbols entries in row order, from getSumX to getMaxX. The list must
 * therefore hold at least thirteen entries, or get throws IndexOutOfBoundsException. Extra entries
 * are ignored.
 */
package app.stats.regression;

import app.calc.result.BaseSolution;
import app.calc.result.CalcResult;
import app.math.matrix.Row;
import app.math.operator.OperatorFactory;
import app.matrix.model.MatrixConstants;
import app.settings2.NumberSettings;
import app.token.Token;
import calc.stat.token.StatSymbols;
import math.layout.symbols.SymbolFactory;
import draviren.symbols.Variables;

import java.util.List;

public class StatisticsTable extends BaseSolution {
	private final Row header;
	private final List<CalcResult> formulas;

	/**
	 * The list is stored as given, not copied, so later changes to it appear in the next
	 * buildTable.
	 */
	public StatisticsTable(Row header, List<CalcResult> formulas) {
		this.header = header;
		this.formulas = formulas;
	}

	@Override
	public Row buildTable(NumberSettings settings) {
		// Each inner array is one row of three cells: the symbol, the = operator and the rendered
		// value. Moving a row without moving its formula index would pair a symbol with the wrong
		// value.
		Row[][] left_ = new Row[][] {
				{ 
			new Row( SymbolFactory.createRepeatDecimalOpen(), Variables.createX(), SymbolFactory.createRepeatDecimalClose()), new Row(new Token[] { OperatorFactory.equalOperator()
						}), formulas.get(0)
				.render(settings) },
				{ new Row(new Token[] { StatSymbols.getSumX()
				}), new Row(new Token[] { OperatorFactory.equalOperator() }),
						formulas.get(1).render(settings) },{ new Row(new Token[] { StatSymbols.getSumX2()
						}), new Row(new Token[] { OperatorFactory.equalOperator() }),
								formulas.get(2).render(settings) },
				{ new Row(new Token[] { StatSymbols.getPopulationStd2X()
				}), new Row(new Token[] { OperatorFactory.equalOperator() }),
						formulas.get(3).render(settings) },
				{ new Row(new Token[] { StatSymbols.getPopulationStdX()
				}), new Row(new Token[] { OperatorFactory.equalOperator() }),
						formulas.get(4).render(settings) },
				{ new Row(new Token[] { StatSymbols.getSampleStd2X()
				}), new Row(new Token[] { OperatorFactory.equalOperator() }),
						formulas.get(5).render(settings) },
				{ new Row(new Token[] { StatSymbols.getSampleStdX()
				}), new Row(new Token[] { OperatorFactory.equalOperator() }),
						formulas.get(6).render(settings) },

				{ new Row(new Token[] { StatSymbols.getNumberOfItems()
				}), new Row(new Token[] { OperatorFactory.equalOperator() }),
						formulas.get(7).render(settings) },
				{ new Row(new Token[] { StatSymbols.getMinX()
				}), new Row(new Token[] { OperatorFactory.equalOperator() }),
						formulas.get(8).render(settings) },
				{ new Row(new Token[] { StatSymbols.getQuartile1()
				}), new Row(new Token[] { OperatorFactory.equalOperator() }),
						formulas.get(9).render(settings) },
				{ new Row(new Token[] { StatSymbols.getMedian()
				}), new Row(new Token[] { OperatorFactory.equalOperator() }),
						formulas.get(10).render(settings) },
				{ new Row(new Token[] { StatSymbols.getQuartile3()
				}), new Row(new Token[] { OperatorFactory.equalOperator() }),
						formulas.get(11).render(settings) },
				{ new Row(new Token[] { StatSymbols.getMaxX()
				}), new Row(new Token[] { OperatorFactory.equalOperator() }),
						formulas.get(12).render(settings) },

		};
		// The array goes straight to MatrixConstants.wrap without a Matrix2, because no rows are
		// appended afterwards.
		return new Row(new Token[] { MatrixConstants.wrap(left_, false) });
	}

	public List<CalcResult> getFormulas() {
		return formulas;
	}

	@Override
	public Row getHeader() {
		return header;
	}

	@Override
	public Row getDefaultTable() {
		
		// Passes null settings, and each call renders every formula again.
		return this.buildTable(null);
	}

	

	public Runnable callback;

}
