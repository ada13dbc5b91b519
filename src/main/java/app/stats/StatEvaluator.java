/*
 * Answers statistics and regression queries with the Symja engine that ExpressionEvaluator holds.
 * prepare reads the data grid from StatTokenFactory and drops any row with an empty cell. It then
 * expands each row by its frequency into a list bound to $data, binds the model of the regression
 * type to $expr, and registers the Formulas definitions. evaluate and each create method call
 * prepare first, then evaluate symbol tokens or the RegressionExpression formula against those
 * engine variables. Results reflect the data loaded by the latest prepare, since the variables
 * live in the shared engine and not in this singleton.
 */
package app.stats;

import app.math.rules.Evaluator;
import app.math.rules.ExpressionEvaluator;
import app.math.rules.NumericEvaluator;
import calc.config.CalculateType;
import calc.config.EvaluateConfig;
import calc.exception.ReaderCalcException;
import calc.exception.detail.CalcParseException;
import app.calc.result.CalcResult;
import app.calc.format.ExpressionFormatter;
import app.calc.format.ExpressionValidator;
import app.matrix.model.MatrixConstants;
import app.matrix.model.MatrixValue;
import calc.stat.token.StatSymbols;
import calc.stat.token.StatTokenFactory;
import app.token.Token;
import app.graph.editor.function.BoundsGraphObject;
import app.graph.editor.function.CartesianFunction;
import app.graph.editor.function.Drawable2;
import app.graph.editor.function.PointFunction;
import app.graph.theme.DarkColorScheme;
import app.math.matrix.Matrix2;
import app.math.matrix.Row;
import app.stats.regression.RegressionTable;
import app.stats.regression.RegressionType;
import app.stats.regression.SeriesList;
import app.stats.regression.StatisticsTable;
import app.stats.regression.SummaryTable;
import com.soltavik.common.debug.DebugLog;

import java.util.ArrayList;
import java.util.List;

import org.matheclipse.core.eval.ExprEvaluator;
import org.matheclipse.core.expression.F;
import org.matheclipse.core.expression.S;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.core.interfaces.IInteger;

public class StatEvaluator implements Evaluator {
    private static final String evaluatorName = "StatEvaluator";
    /**
     * Engine variable name for the frequency-expanded data list; the Formulas read it, and
     * createRegressionChart looks it up again by this name.
     */
    private static final String dataVariable = "$data";
    /**
     * Engine variable name for the parsed regression model; the FindFit formulas fit its
     * parameters $a, $b and $c in the variable $x.
     */
    private static final String exprVariable = "$expr";
    /**
     * Created by the first getInstance call and reused after that; it holds no data of its own.
     */
    private static StatEvaluator instance;

    private StatEvaluator() {

    }

    public static StatEvaluator getInstance() {
        if (instance == null) {
            instance = new StatEvaluator();
        }
        return instance;
    }

    /**
     * Returns a copy from which every row with at least one empty cell is removed, so a
     * half-filled row is left out of $data; for example rows [1,2], [3,empty], [5,6] leave [1,2],
     * [5,6].
     */
    private Matrix2 removeEmptyRows(Matrix2 rows) {
        Matrix2 clone = rows.copy();
        for (int i = 0; i < clone.rows(); i++) {
            Row[] row = clone.getRow(i);
            boolean isEmpty = false;
            for (Row e : row) {
                if (e.isEmpty()) {
                    isEmpty = true;
                    break;
                }
            }
            if (isEmpty) {
                clone.removeRow(i);
                // The next row has moved up to index i: look at it before going on.
                i--;
            }
        }
        return clone;
    }

    public static CalcResult evaluateExact(Row row, EvaluateConfig config) {
        return ExpressionEvaluator.evaluateExact(row, config);
    }

    /**
     * Wraps one symbol token, such as the mean of x, in a Row so it is evaluated as a one-token
     * expression against the current engine variables.
     */
    public static CalcResult evaluateToken(Token token, EvaluateConfig config) {
        Row row = new Row(token);
        return evaluateExact(row, config);
    }

    /**
     * Each formula is a delayed (:=) definition, so its body, including references to other
     * formulas such as MeanX, is only evaluated when used; the order below therefore needn't
     * follow their dependencies.
     */
    private void defineFunctions(ExprEvaluator engine) {
        // the functions only need to be defined once per engine
        IExpr existedFunction = engine.getVariable(Formulas.sumX2Formula);
        // Registration runs when the probe yields null or either of the two Symja sentinels compared
        // here. Any other result skips it.
        if (existedFunction == null || existedFunction == F.NIL || existedFunction == S.Null) {
            engine.eval(Formulas.sumX2Formula);
            engine.eval(Formulas.sumXFormula);
            engine.eval(Formulas.sumY2Formula);
            engine.eval(Formulas.sumYFormula);
            engine.eval(Formulas.sumXYFormula);
            engine.eval(Formulas.sumX3Formula);
            engine.eval(Formulas.sumX2YFormula);
            engine.eval(Formulas.sumX4Formula);

            engine.eval(Formulas.numberOfItemFormula);
            engine.eval(Formulas.meanXFormula);
            engine.eval(Formulas.populationStdXFormula);
            engine.eval(Formulas.populationStd2XFormula);
            engine.eval(Formulas.sampleStdXFormula);
            engine.eval(Formulas.sampleStd2XFormula);
            engine.eval(Formulas.meanYFormula);
            engine.eval(Formulas.populationStdYFormula);
            engine.eval(Formulas.populationStd2YFormula);
            engine.eval(Formulas.sampleStdYFormula);
            engine.eval(Formulas.sampleStd2YFormula);
            engine.eval(Formulas.minXFormula);
            engine.eval(Formulas.maxXFormula);
            engine.eval(Formulas.medianFormula);
            engine.eval(Formulas.quantile1Formula);
            engine.eval(Formulas.quantile3Formula);
            engine.eval(Formulas.minYFormula);
            engine.eval(Formulas.maxYFormula);
            engine.eval(Formulas.correlationFormula);
            engine.eval(Formulas.aCoefficientFormula);
            engine.eval(Formulas.bCoefficientFormula);
            engine.eval(Formulas.cCoefficientFormula);
            engine.eval(Formulas.regressionExpressionFormula);
            engine.eval(Formulas.estimateXFormula);
            engine.eval(Formulas.estimateYFormula);
            engine.eval(Formulas.normalizeVariateFormula);
            engine.eval(Formulas.cdfNormalDistPFormula);
            engine.eval(Formulas.cdfNormalDistQFormula);
            engine.eval(Formulas.cdfNormalDistRFormula);
        } else {
            // Only logs, and only when the debug flag is on; the definitions already on the engine
            // stay as they are.
            if (DebugLog.DEBUG) {
                DebugLog.log(evaluatorName, "defineFunction: early define");
            }
        }
    }

    /**
     * Builds $data from the grid for the configured variable type: single-variable grids give rows
     * {x}, paired grids give rows {x, y}, each repeated by its frequency.
     */
    private void loadData(EvaluateConfig config) {
        ExpressionEvaluator expressionEvaluator = ExpressionEvaluator.getInstance();
        ExprEvaluator engine = expressionEvaluator.getEngine();

        RegressionType type = config.getVariableType();
        Matrix2 matrix = (type.isSingleVariable()
                ? StatTokenFactory.createSingleVariableToken()
                : StatTokenFactory.createPairedVariableToken()).getMatrix();
        // Rows with an empty cell are dropped before any cell is formatted or tokenized.
        matrix = removeEmptyRows(matrix);
        MatrixValue matrixValue = MatrixConstants.wrap(matrix);
        IAST dataList = type.isSingleVariable()
                ? buildFrequencyData(matrixValue, config)
                : buildTwoColumnData(matrixValue, config);
        engine.defineVariable(dataVariable, dataList);//define $data matrix

        final String regressionExpression = type.getExpression();
        // When the type has no expression, $expr is not redefined here and keeps whatever value
        // the engine already had.
        if (regressionExpression != null) {
            String expr = regressionExpression;
            IExpr math = engine.parse(expr);
            engine.defineVariable(exprVariable, math);
        }
    }

    /**
     * Process the input cells and calculate the frequency table
     *
     * @param matrix list of values and frequency
     * @return frequency table each row only contain one element
     */
    protected IAST buildFrequencyData(MatrixValue matrix, EvaluateConfig config) {
        ExpressionEvaluator expressionEvaluator = ExpressionEvaluator.getInstance();
        Matrix2 matrix2 = matrix.getMatrix();
        IAST list = F.List();
        for (int r = 0; r < matrix2.rowCount(); r++) {
            Row[] row = matrix2.getRow(r);

            // Only the value cell is validated here; the frequency cell is validated below, and
            // only when it is read.
            ExpressionValidator.validate(row[0]);
            String value = ExpressionFormatter.format(row[0], config);

            String frequency;
            // Without symbols enabled the second cell is ignored and each value counts once.
            if (config.isEnableSymbols()) {
                ExpressionValidator.validate(row[1]);
                frequency = ExpressionFormatter.format(row[1], config);
            } else {
                //default value if there is no input
                frequency = "1";
            }

            IExpr valueNode = expressionEvaluator.tokenize(value);
            IExpr frequencyNode = expressionEvaluator.tokenize(frequency);
            frequencyNode = expressionEvaluator.toText(frequencyNode);

            // For example value 7 with frequency 3 passes and appends {7} three times; a frequency
            // of 2.5 stops the whole build.
            if (!frequencyNode.isInteger()) {
                throw new CalcParseException("Frequency must be integer value");
            }
            // Compared as a long before narrowing to int, so a huge count is rejected rather than
            // wrapped; the test is strictly greater, so 1000 passes.
            if (((IInteger) frequencyNode).longValue() > 1000) {
                throw new CalcParseException("Frequency must be lower than 1000");
            }
            // A frequency of 0 or below leaves the loop empty, so that row adds nothing.
            int count = ((IInteger) frequencyNode).intValue();
            for (int i = 0; i < count; i++) {
                IExpr node = F.List(valueNode);
                // appendClone hands back the extended list, so list must be reassigned or the new
                // row would be lost.
                list = list.appendClone(node);
            }
        }
        // Reached when the grid had no complete rows or every frequency was 0 or less.
        if (list.argSize() == 0) {
            throw new ReaderCalcException("Data is empty");
        }
        return list;
    }

    /**
     * Must run before any formula is evaluated, because the formulas read $data and $expr from the
     * engine at use time; it rebuilds $data from the grid on every call.
     */
    void prepare(EvaluateConfig config) {
        loadData(config); //update $data, $expr
        defineFunctions(ExpressionEvaluator.getInstance().getEngine());
    }

    /**
     * Plots each data row as a point, frames the points and adds the fitted curve; the data goes
     * through numeric evaluation so it can be read as doubles.
     */
    public SeriesList createRegressionChart(EvaluateConfig config) {
        List<Drawable2> drawableList = new ArrayList<>();
        // DECIMAL is set on the copy, and that copy is what prepare and the rest of this method
        // use.
        config = config.copy();
        config.setCalculateType(CalculateType.DECIMAL);
        prepare(config);
        ExpressionEvaluator expressionEvaluator = ExpressionEvaluator.getInstance();


        // Tokenizing the variable name gives back the $data list, which evaluateNumeric turns into
        // numbers.
        IExpr dataMatrix = expressionEvaluator.tokenize(StatEvaluator.dataVariable);
        dataMatrix = NumericEvaluator.evaluateNumeric(dataMatrix);
        // The window starts at [-3,3] by [-5,5] and points can only widen it: points (1,2) and
        // (10,4) give x in [-3,10] and y in [-5,5].
        double xMin = -3;
        double xMax = 3;
        double yMin = -5;
        double yMax = 5;
        // Starts at 1 because position 0 of a Symja expression is its head; each row's x and y are
        // read at positions 1 and 2.
        for (int i = 1; i < dataMatrix.size(); i++) {
            IExpr row = dataMatrix.getAt(i);

            double x = row.getAt(1).evalDouble();
            double y = row.getAt(2).evalDouble();
            PointFunction e = new PointFunction(x, y, DarkColorScheme.palette[0]);
            drawableList.add(e);

            xMin = Math.min(xMin, x);
            xMax = Math.max(xMax, x);

            yMin = Math.min(yMin, y);
            yMax = Math.max(yMax, y);
        }
        //calculate the bound
        final double dx = (xMax - xMin) / 10f;
        // Inserted at index 0, ahead of all the points and the curve.
        drawableList.add(0, new BoundsGraphObject(xMin - dx, xMax + dx,
                yMin - dx, yMax + dx));

        //create regression line
        String expr = ExpressionFormatter.toText(ExpressionEvaluator.getInstance().parse("RegressionExpression"));
        expr = expr.replace("$", "");
        drawableList.add(new CartesianFunction(expr, DarkColorScheme.palette[1]));
        return new SeriesList(drawableList);
    }

    @Override
    public CalcResult evaluate(Row row, EvaluateConfig config) {
        // Loads the current grid and formulas first, so stat symbols in the entered row resolve
        // against that data.
        prepare(config);
        return ExpressionEvaluator.evaluateExact(row, config);
    }

    /**
     * Process the input cells and calculate the data table
     */
    protected IAST buildTwoColumnData(MatrixValue matrix, EvaluateConfig config) {
        ExpressionEvaluator expressionEvaluator = ExpressionEvaluator.getInstance();
        Matrix2 matrix2 = matrix.getMatrix();
        IAST list = F.List();
        for (int r = 0; r < matrix2.rowCount(); r++) {
            Row[] row = matrix2.getRow(r);
            String value1 = ExpressionFormatter.format(row[0], config);
            String value2 = ExpressionFormatter.format(row[1], config);
            String frequency;
            // The frequency comes from a third cell only when symbols are enabled and the row has
            // one; otherwise each pair counts once.
            if (config.isEnableSymbols() && row.length > 2) {
                frequency = ExpressionFormatter.format(row[2], config);
            } else {
                //default value if there is no input
                frequency = "1";
            }
            IExpr valueNode1 = expressionEvaluator.tokenize(value1);
            IExpr valueNode2 = expressionEvaluator.tokenize(value2);
            IExpr frequencyNode = expressionEvaluator.tokenize(frequency);
            frequencyNode = expressionEvaluator.toText(frequencyNode);

            // Same frequency rules as buildFrequencyData: a non-integer or an integer above 1000
            // fails, and 0 or below adds no rows.
            if (!frequencyNode.isInteger()) {
                throw new CalcParseException("Frequency must be integer value");
            }
            if (((IInteger) frequencyNode).longValue() > 1000) {
                throw new CalcParseException("Frequency must be lower than 1000");
            }
            int count = ((IInteger) frequencyNode).intValue();
            for (int i = 0; i < count; i++) {
                // Each copy is a pair {x, y}, the shape the Formulas read with [[$i,1]] and
                // [[$i,2]].
                IExpr node = F.List(valueNode1, valueNode2);
                list = list.appendClone(node);
            }
        }
        if (list.argSize() == 0) {
            throw new ReaderCalcException("Data is empty");
        }
        return list;
    }

    /**
     * Computes 13 statistics of x only; each token is evaluated on its own, and its result is
     * stored at the same index as the token in row.
     */
    public StatisticsTable createDescriptiveStats(EvaluateConfig config) {
        prepare(config);

        Row row = new Row(StatSymbols.getMeanX(),
                StatSymbols.getSumX(),
                StatSymbols.getSumX2(),
                StatSymbols.getPopulationStd2X(),
                StatSymbols.getPopulationStdX(),

                StatSymbols.getSampleStd2X(),
                StatSymbols.getSampleStdX(),
                StatSymbols.getNumberOfItems(),

                StatSymbols.getMinX(),
                StatSymbols.getQuartile1(),
                StatSymbols.getMedian(),
                StatSymbols.getQuartile3(),
                StatSymbols.getMaxX());

        List<CalcResult> results = new ArrayList<>();
        for (Token token : row) {
            results.add(StatEvaluator.evaluateToken(token, config));
        }
        return new StatisticsTable(row, results);
    }

    /**
     * Works like createDescriptiveStats but with 23 tokens covering x, y, the cross and
     * higher-power sums and both ranges; the y entries read column 2 of $data.
     */
    public CalcResult createSums(EvaluateConfig config) {
        prepare(config);

        Row row = new Row(StatSymbols.getMeanX(),
                StatSymbols.getSumX(),
                StatSymbols.getSumX2(),
                StatSymbols.getPopulationStd2X(),
                StatSymbols.getPopulationStdX(),

                StatSymbols.getSampleStd2X(),
                StatSymbols.getSampleStdX(),
                StatSymbols.getNumberOfItems(),


                StatSymbols.getMeanY(),
                StatSymbols.getSumY(),
                StatSymbols.getSumY2(),
                StatSymbols.getPopulationStd2Y(),
                StatSymbols.getPopulationStdY(),

                StatSymbols.getSampleStd2Y(),
                StatSymbols.getSampleStdY(),

                //extra
                StatSymbols.getSumXY(),
                StatSymbols.getSumX3(),
                StatSymbols.getSumX2Y(),
                StatSymbols.getSumX4(),
                StatSymbols.getMinX(),
                StatSymbols.getMaxX(),
                StatSymbols.getMinY(), StatSymbols.getMaxY());

        List<CalcResult> results = new ArrayList<>();
        for (Token token : row) {
            results.add(StatEvaluator.evaluateToken(token, config));
        }
        return new SummaryTable(row, results);
    }

    /**
     * The row holds a, b, then c only for QUADRATIC_REG, then r, so a linear fit gives 3 tokens
     * and a quadratic one 4; each coefficient token runs its own FindFit.
     */
    public RegressionTable createRegressionResult(EvaluateConfig config) {
        prepare(config);
        RegressionType regressionType = config.getVariableType();

        Row row = new Row(
                StatSymbols.getACoefficient(),
                StatSymbols.getBCoefficient());
        if (regressionType == RegressionType.QUADRATIC_REG) {
            row.add(
                    StatSymbols.getCCoefficient()
            );
        }
        row.add(
                StatSymbols.getRCorrelation()
        );

        List<CalcResult> results = new ArrayList<>();
        for (Token token : row) {
            results.add(StatEvaluator.evaluateToken(token, config));
        }

        return new RegressionTable(row, results, regressionType);
    }

    /**
     * Symja definitions registered by defineFunctions; all use :=, so each is recomputed from the
     * current $data and $expr whenever its name is evaluated.
     */
    static class Formulas {
        /**
         * Counts rows after frequency expansion: value 5 with frequency 3 counts as 3 items.
         */
        static final String numberOfItemFormula = "NumberOfItem:=Length($data)";
        /**
         * Mean of a list of rows gives one mean per column; [[1]] picks the x column.
         */
        static final String meanXFormula = "MeanX:=Block({$res},$res=Mean($data);$res[[1]])";
        /**
         * Mean of a matrix gives one mean per column, and [[1]] picks x. For example, x values 2
         * and 4 give mean 3, squared deviations summing to 2, and sqrt(2/2) = 1. The deviations
         * are listed with Table and added with Total: Sum would first try the part $data[[$i]]
         * with a symbolic $i, and with the global $i a For loop left behind it never ends. Every
         * loop variable is local to its Block.
         */
        static final String populationStdXFormula = "PopulationStdX:=Block({$var,$mean,$res,$i},$mean=Mean($data);$var=Total(Table(($data[[$i]]-$mean)^2,{$i,1,Length($data)}));$res=Sqrt($var/Length($data));$res[[1]])";
        static final String populationStd2XFormula = "PopulationStd2X:=PopulationStdX^2";
        /**
         * StandardDeviation divides by n-1, so x values 2 and 4 give sqrt(2/1), about 1.414,
         * against the population value 1.
         */
        static final String sampleStdXFormula = "SampleStdX:=StandardDeviation($data)[[1]]";
        static final String sampleStd2XFormula = "SampleStd2X:=SampleStdX^2";
        static final String meanYFormula = "MeanY:=Block({$res},$res=Mean($data);$res[[2]])";
        /**
         * Built by text substitution: $data[[$i,2]] takes y and $res[[2]] picks the y entry.
         * String.replace does nothing when its pattern is absent, so if these fragments change in
         * the X formula, the Y formula silently keeps the X behaviour for that part.
         */
        static final String populationStdYFormula = populationStdXFormula
                .replace("PopulationStdX", "PopulationStdY")
                .replace("$data[[$i]]", "$data[[$i,2]]")
                .replace("$res[[1]]", "$res[[2]]");
        static final String populationStd2YFormula = "PopulationStd2Y:=PopulationStdY^2";
        static final String sampleStdYFormula = "SampleStdY:=StandardDeviation($data)[[2]]";
        static final String sampleStd2YFormula = "SampleStd2Y:=SampleStdY^2";

        /**
         * [[;;,1]] takes column 1 of every row.
         */
        static final String minXFormula = "MinX:=Block({$tmp},$tmp=$data[[;;,1]];Min($tmp))";
        static final String maxXFormula = "MaxX:=Block({$tmp},$tmp=$data[[;;,1]];Max($tmp))";
        /**
         * Median of the rows gives per-column medians; [[1]] picks x.
         */
        static final String medianFormula = "med:=Median($data)[[1]]";
        /**
         * With 5 rows this takes the first Floor(5/2)=2 rows, while Quantile3 drops Ceiling(5/2)=3
         * and keeps the last 2, so the middle row is in neither half; with 4 rows each half has 2.
         */
        static final String quantile1Formula = "Quantile1:=Median(take($data, Floor(Length($data)/2)))[[1]]";
        static final String quantile3Formula = "Quantile3:=Median(drop($data, Ceiling(Length($data)/2)))[[1]]";
        static final String minYFormula = "MinY:=Block({$tmp},$tmp=$data[[;;,2]];Min($tmp))";
        static final String maxYFormula = "MaxY:=Block({$tmp},$tmp=$data[[;;,2]];Max($tmp))";

        /**
         * The first %s is the defined name and the second is the term added for row $i; $sum and
         * $i are local to the Block. For x values 2 and 4, SumX is 6 and SumX2 is 20.
         */
        static final String sumFormatTemplate = "%s:=Block({$sum,$i},$sum=0;For($i=1,$i<=Length($data),$i++,$sum=$sum+%s);$sum)";
        static final String sumX2Formula = String.format(sumFormatTemplate, "SumX2", "($data[[$i,1]])^2");
        static final String sumXFormula = String.format(sumFormatTemplate, "SumX", "$data[[$i,1]]");
        static final String sumY2Formula = String.format(sumFormatTemplate, "SumY2", "($data[[$i,2]])^2");
        static final String sumYFormula = String.format(sumFormatTemplate, "SumY", "($data[[$i,2]])");
        static final String sumXYFormula = String.format(sumFormatTemplate, "SumXY", "($data[[$i,1]]*$data[[$i,2]])");
        static final String sumX3Formula = String.format(sumFormatTemplate, "SumX3", "($data[[$i,1]])^3");

        static final String sumX2YFormula = String.format(sumFormatTemplate, "SumX2Y", "($data[[$i,1]]^2*$data[[$i,2]])");
        static final String sumX4Formula = String.format(sumFormatTemplate, "SumX4", "($data[[$i,1]])^4");

        /**
         * Correlation of the x column against the y column; x 1,2,3 with y 2,4,6 gives 1.
         */
        static final String correlationFormula = "DCorrelation:=Correlation($data[[;;,1]],$data[[;;,2]])";

        /**
         * FindFit returns rules in the order of {$a,$b,$c}, and [[k]][[2]] takes the value side of
         * rule k; each of these coefficient formulas runs its own fit.
         */
        static final String aCoefficientFormula = "ACoefficient:=Block({$res},$res=FindFit($data,$expr,{$a,$b,$c},$x);$res[[1]][[2]])";
        static final String bCoefficientFormula = "BCoefficient:=Block({$res},$res=FindFit($data,$expr,{$a,$b,$c},$x);$res[[2]][[2]])";
        static final String cCoefficientFormula = "CCoefficient:=Block({$res},$res=FindFit($data,$expr,{$a,$b,$c},$x);$res[[3]][[2]])";
        /**
         * Leaves $x free in the result, which createRegressionChart turns into the curve.
         */
        static final String regressionExpressionFormula = "RegressionExpression:=Block({$res},$res=FindFit($data,$expr,{$a,$b,$c},$x);$expr /. {$a -> $res[[1]][[2]], $b -> $res[[2]][[2]], $c -> $res[[3]][[2]] })";
        /**
         * Clears x so that Solve treats it as the unknown. $x is mapped to x before solving for
         * the given value, and the value of x in the first solution is given.
         */
        static final String estimateXFormula = "EstimateX(value_):=Block({$res},ClearAll(x);$res=FindFit($data,$expr,{$a,$b,$c},$x);Solve(($expr /. {$a->$res[[1]][[2]],$b->$res[[2]][[2]],$c->$res[[3]][[2]],$x->x})==value,x)[[1,1,2]]);";
        /**
         * Same fit as above, with value put in for $x to give the estimated y.
         */
        static final String estimateYFormula = "EstimateY(value_):=Block({$res},$res=FindFit($data,$expr,{$a,$b,$c},$x);$expr /. {$a->$res[[1]][[2]],$b->$res[[2]][[2]],$c->$res[[3]][[2]],$x->value});";

        /**
         * z-score using the population deviation: x of 5 with mean 3 and deviation 1 gives 2.
         */
        static final String normalizeVariateFormula = "NormalizeVariate(x_):=(x-MeanX)/PopulationStdX";
        /**
         * Maps standardized x back to the data scale before taking the CDF with the same mean and
         * deviation, so the result is the standard normal CDF of x: P(0) is 0.5 and P(1) about
         * 0.8413.
         */
        static final String cdfNormalDistPFormula = "CDFNormalDistP(x_):=CDF(NormalDistribution(MeanX,PopulationStdX),x*PopulationStdX+MeanX)";
        /**
         * Distance from the centre: Q(1) is about 0.3413.
         */
        static final String cdfNormalDistQFormula = "CDFNormalDistQ(x_):=Abs(CDFNormalDistP(x)-CDFNormalDistP(0))";
        /**
         * Upper tail: R(0) is 0.5.
         */
        static final String cdfNormalDistRFormula = "CDFNormalDistR(x_):=1-CDFNormalDistP(x)";
    }

}
