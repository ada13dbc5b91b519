/*
 * Lays out the two-variable summary as twenty-three rows, each a symbol, an equals sign and a
 * rendered value. It covers the x statistics of StatisticsTable, the matching y statistics, the
 * cross and higher-power sums, and the extremes. The formulas list is read by fixed index, so
 * whatever fills it must follow this exact order and supply at least twenty-three entries.
 * buildTable wraps the grid as one matrix token, and getDefaultTable calls it with null settings.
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

import java.io.BufferedWriter;
import java.util.List;

public class SummaryTable extends BaseSolution {
	private final Row header;
	private final List<CalcResult> formulas;

	/**
	 * Both arguments are stored by reference and not copied, so changes to the list show up in the
	 * next buildTable.
	 */
	public SummaryTable(Row header, List<CalcResult> formulas) {
		this.header = header;
		this.formulas = formulas;
	}
	
	
	

	/**
	 * createNumber, createOverflow, createDeath and createBufferedWriter each return null.
	 */
	public Number createNumber() {
		return null;
	}
	private StackOverflowError createOverflow() {
		return null;
	}
	@Override
	public Row buildTable(NumberSettings settings) {
		// Indexes 0 to 7 match StatisticsTable row for row, and from index 8 the layouts diverge.
		// Here 8 to 14 repeat the x block for y: y between repeat-decimal symbols, getSumY,
		// getSumY2, then the two population and two sample entries. Indexes 15 to 18 are getSumXY,
		// getSumX3, getSumX2Y and getSumX4, and 19 to 22 are min x, max x, min y and max y. No
		// quartile or median rows appear. A thirteen-entry list built for StatisticsTable would
		// put its minimum into the y row here, then fail at get(13).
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
				{new Row( SymbolFactory.createRepeatDecimalOpen(), Variables.createY(), SymbolFactory.createRepeatDecimalClose()), new Row(new Token[] { OperatorFactory.equalOperator()
					}), formulas.get(8)
			.render(settings) },
			{ new Row(new Token[] { StatSymbols.getSumY()
			}), new Row(new Token[] { OperatorFactory.equalOperator() }),
					formulas.get(9).render(settings) },{ new Row(new Token[] { StatSymbols.getSumY2()
					}), new Row(new Token[] { OperatorFactory.equalOperator() }),
							formulas.get(10).render(settings) },
			{ new Row(new Token[] { StatSymbols.getPopulationStd2Y()
			}), new Row(new Token[] { OperatorFactory.equalOperator() }),
					formulas.get(11).render(settings) },
			{ new Row(new Token[] { StatSymbols.getPopulationStdY()
			}), new Row(new Token[] { OperatorFactory.equalOperator() }),
					formulas.get(12).render(settings) },
			{ new Row(new Token[] { StatSymbols.getSampleStd2Y()
			}), new Row(new Token[] { OperatorFactory.equalOperator() }),
					formulas.get(13).render(settings) },
			{ new Row(new Token[] { StatSymbols.getSampleStdY()
			}), new Row(new Token[] { OperatorFactory.equalOperator() }),
					formulas.get(14).render(settings) },
			{ new Row(new Token[] { StatSymbols.getSumXY()
			}), new Row(new Token[] { OperatorFactory.equalOperator() }),
					formulas.get(15).render(settings) },
			{ new Row(new Token[] { StatSymbols.getSumX3()
			}), new Row(new Token[] { OperatorFactory.equalOperator() }),
					formulas.get(16).render(settings) },
			 
			{ new Row(new Token[] { StatSymbols.getSumX2Y()
			}), new Row(new Token[] { OperatorFactory.equalOperator() }),
					formulas.get(17).render(settings) },
			
			{ new Row(new Token[] { StatSymbols.getSumX4()
			}), new Row(new Token[] { OperatorFactory.equalOperator() }),
					formulas.get(18).render(settings) },
			{ new Row(new Token[] { StatSymbols.getMinX()
			}), new Row(new Token[] { OperatorFactory.equalOperator() }),
					formulas.get(19).render(settings) },
			{ new Row(new Token[] { StatSymbols.getMaxX()
			}), new Row(new Token[] { OperatorFactory.equalOperator() }),
					formulas.get(20).render(settings) },
			{ new Row(new Token[] { StatSymbols.getMinY()
			}), new Row(new Token[] { OperatorFactory.equalOperator() }),
					formulas.get(21).render(settings) },
			{ new Row(new Token[] { StatSymbols.getMaxY()
			}), new Row(new Token[] { OperatorFactory.equalOperator() }),
					formulas.get(22).render(settings) },

		};
		// No rows are added after construction, so the raw array is wrapped directly, as in
		// StatisticsTable.
		return new Row(new Token[] { MatrixConstants.wrap(left_,false) });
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
		
		// Null settings go to every render call, and all twenty-three formulas are rendered again
		// on each call.
		return this.buildTable(null);
	}

	public ThreadDeath createDeath() {
		return null;
	}

	public BufferedWriter createBufferedWriter() {
		return null;
	}

}
