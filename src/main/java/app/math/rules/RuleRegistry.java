/*
 * Holds the rule definitions in the engine's own syntax that extend the math engine with
 * calculator functions. getDefaultRules returns them as a new list on each call: eleven fixed
 * rules, then thirty angle-unit rules built by addTrigRules.
 */
package app.math.rules;

import java.io.FileInputStream;
import java.io.InvalidClassException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.util.ArrayList;

public class RuleRegistry {

    /**
     * Percent(50) becomes 50/100, which is 1/2.
     */
    private static final String percentRule = "Percent($expr_):=$expr/100";
    /**
     * The /; condition applies the rule only when $y > $x. For example, RandomInt(3,5) becomes
     * 3+RandomInteger(2).
     */
    public static final String randomIntRule = "RandomInt($x_Integer, $y_Integer):=$x+RandomInteger($y-$x) /; ($y-$x)>0";
    /**
     * Permutation(5,2) becomes 5!/3! = 120/6 = 20.
     */
    private static final String permutationRule = "Permutation($n_Integer,$k_Integer):=(Factorial($n)/Factorial($n-$k))";
    /**
     * The limit is always taken in the variable x, so expressions must use x.
     */
    private static final String limitAtRule = "LimitAt($expr_,$value_):=Limit($expr,x->$value)";
    /**
     * Differentiates in x, then sets x to $y inside the Block before reading $tmp;
     * NumericDerivative(x^2,3) gives 2*x at x=3, which is 6.
     */
    public static final String numericDerivativeRule = "NumericDerivative($expr_,$y_):=Block({x},($tmp=D($expr,x);x=$y;$tmp); " +
            "$tmp)";
    public static final String undefinedIntegrateRule = "UndefinedIntegrate:=Integrate";
    /**
     * Derivative(f,x) is the derivative of f in x, as the premium screen's example writes it; the
     * engine's own Derivative is only the operator form Derivative(n)(f).
     */
    private static final String derivativeRule = "Unprotect(Derivative);Derivative($expr_,$x_Symbol):=D($expr,$x)";
    /**
     * MixedFraction(2,1,4) becomes 2+1/4, which is 9/4.
     */
    private static final String mixedFractionRule = "MixedFraction($x_,$y_,$z_):=$x+$y/$z";
    /**
     * The argument order is swapped, so ISurd(3,8) becomes Surd(8,3), the real cube root of 8,
     * which is 2.
     */
    private static final String isurdRule = "ISurd(exponent_,expr_):=Surd(expr,exponent)";

    /**
     * Two vectors give their cross product, two matrices their matrix product, and a matrix with a
     * non-matrix, or any other pair, gives Times.
     */
    public static final String multiplyRule = "Multiply(lhs_,rhs_):=If(And(VectorQ(lhs),VectorQ(rhs)),   Cross(lhs,rhs),   If(MatrixQ(lhs),       If(MatrixQ(rhs),           Dot(lhs, rhs),           Times(lhs, rhs)       ),       Times(lhs, rhs)   ))";
    /**
     * Unlike Multiply, vectors are not crossed; only a matrix pair uses Dot.
     */
    private static final String matrixTimesRule = "MatrixTimes(lhs_, rhs_):=If(And(MatrixQ(lhs),MatrixQ(rhs)),Dot(lhs,rhs),Times(lhs,rhs))";
    private static final String customFunctionsName = "CustomFunctions";

    public FileInputStream input;
    private StackOverflowError stackError;
    private IllegalAccessError accessError;
    private OutputStream output;

    /**
     * Order is kept as added, so the Unprotect in derivativeRule runs before the Derivative
     * definition in the same string.
     */
    public static ArrayList<String> getDefaultRules() {
        final ArrayList<String> rules = new ArrayList<>();
        rules.add(RuleRegistry.percentRule);
        rules.add(RuleRegistry.randomIntRule);
        rules.add(RuleRegistry.permutationRule);
        rules.add(RuleRegistry.limitAtRule);
        rules.add(RuleRegistry.numericDerivativeRule);
        rules.add(RuleRegistry.undefinedIntegrateRule);
        rules.add(RuleRegistry.derivativeRule);
        rules.add(RuleRegistry.mixedFractionRule);
        rules.add(RuleRegistry.isurdRule);
        rules.add(RuleRegistry.multiplyRule);
        rules.add(RuleRegistry.matrixTimesRule);

        addTrigRules(rules);
        return rules;
    }

    /**
     * Each of the six functions gets four rules, 24 in all, plus six two-argument or extra rules,
     * 30 in total. Degree forms multiply the argument by Pi/180, so SinDegree(90) is Sin(Pi/2) =
     * 1. Gradian forms use Pi/200, so CosGradian(100) is 0. Arc forms convert the result back, so
     * ArcSinDegree(1) is (Pi/2)*180/Pi = 90.
     */
    private static void addTrigRules(final ArrayList<String> rules) {
        final String[] trigFunctions = new String[]{"Sin", "Cos", "Tan", "Cot", "Sec", "Csc"};
        for (String func : trigFunctions) {
            rules.add(func + "Degree(x_):=" + func + "(x*Pi/180)");
            rules.add(func + "Gradian(x_):=" + func + "(x*Pi/200)");
            rules.add("Arc" + func + "Degree(x_):=Arc" + func + "(x)*180/Pi");
            rules.add("Arc" + func + "Gradian(x_):=Arc" + func + "(x)*200/Pi");
        }
        // This two-argument ArcTanDegree has a different arity from the one-argument rule the loop
        // adds, so both patterns stay defined.
        rules.add("ArcTanDegree(x_,y_):=ArcTan(x,y)*180/Pi");
        rules.add("ArcTanGradian(x_,y_):=ArcTan(x,y)*200/Pi");
        rules.add("ArgDegree(x_):=Arg(x)*180/Pi");
        rules.add("ArgGradian(x_):=Arg(x)*200/Pi");
        rules.add("VectorAngleDegree(x_,y_):=VectorAngle(x,y)*180/Pi");
        rules.add("VectorAngleGradian(x_,y_):=VectorAngle(x,y)*200/Pi");
    }

    private InvalidClassException createInitError() {
        return null;
    }

    protected LinkageError createLinkError() {
        return null;
    }

    public StringWriter createWriter() {
        return null;
    }

    public Integer getRuleCount() {
        return null;
    }


}
