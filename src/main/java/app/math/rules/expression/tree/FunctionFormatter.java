package app.math.rules.expression.tree;

import calc.config.EvaluateConfig;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Writes a function call for the engine, taking the angle unit into account: in degrees or
 * gradians an angle function gets the suffix "Degree" or "Gradian", so that the matching rule of
 * RuleRegistry (SinDegree, ArcTanGradian...) converts the angle. In radians, and for every other
 * function, the call is written as it is.
 */
public final class FunctionFormatter {

    /**
     * The functions that take or give an angle, each with a Degree and a Gradian rule in
     * RuleRegistry.
     */
    private static final Set<String> ANGLE_FUNCTIONS = new HashSet<>(Arrays.asList(
            "Sin", "Cos", "Tan", "Cot", "Sec", "Csc",
            "ArcSin", "ArcCos", "ArcTan", "ArcCot", "ArcSec", "ArcCsc",
            "Arg", "VectorAngle"));

    private FunctionFormatter() {
    }

    /**
     * Gives "function(arguments)", e.g. ("Sin", "30") in degrees gives "SinDegree(30)" and
     * ("ArcTan", "1,2") in gradians gives "ArcTanGradian(1,2)". arguments is already written as
     * text, several arguments separated by commas.
     */
    public static String format(String function, String arguments, EvaluateConfig config) {
        return nameFor(function, config) + "(" + arguments + ")";
    }

    /**
     * The name under which function is evaluated in the config's angle unit.
     */
    private static String nameFor(String function, EvaluateConfig config) {
        if (!ANGLE_FUNCTIONS.contains(function) || config == null) {
            return function;
        }
        switch (config.getAngleUnit()) {
            case DEGREE:
                return function + "Degree";
            case GRADIAN:
                return function + "Gradian";
            default:
                return function;
        }
    }
}
