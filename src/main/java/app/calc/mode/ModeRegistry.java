/*
 * Central registry of the available modes. Shared static instances cover polynomial equations,
 * linear systems, inequalities for each degree and operator, and a unit converter. allModes
 * gathers them after the MainMode constants into one list built once and cached. findMode resolves
 * a stored key string back to one of these same instances by scanning that list.
 */
package app.calc.mode;

import android.content.Context;

import com.solriria.calc.casio.retro.R;

import java.io.DataOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;

public class ModeRegistry {

    /**
     * findMode hands back these exact objects, so a mode restored by key is the same instance as
     * the field.
     */
    public static final PolynomialMode quadraticMode = new PolynomialMode(2, R.string._818565688265847367326981856584737978);
    public static final PolynomialMode cubicMode = new PolynomialMode(3, R.string._6785667367326981856584737978);
    public static final PolynomialMode quarticMode = new PolynomialMode(4);
    public static final SystemEquationMode system2Mode = new SystemEquationMode(2, R.string._838983846977327970328487793276737869658232698185658473797883);
    public static final SystemEquationMode system3Mode = new SystemEquationMode(3);
    public static final SystemEquationMode system4Mode = new SystemEquationMode(4);
    public static final InequalityMode lessThan2 = new InequalityMode(2, "<");
    public static final InequalityMode lessEqual2 = new InequalityMode(2, "<=");
    public static final InequalityMode greaterThan2 = new InequalityMode(2, ">", R.string._8185656882658473673273786981856584737978);
    public static final InequalityMode greaterEqual2 = new InequalityMode(2, ">=");
    public static final InequalityMode lessThan3 = new InequalityMode(3, "<");
    public static final InequalityMode lessEqual3 = new InequalityMode(3, "<=");
    public static final InequalityMode greaterThan3 = new InequalityMode(3, ">");
    public static final InequalityMode greaterEqual3 = new InequalityMode(3, ">=");
    public static final InequalityMode lessThan4 = new InequalityMode(4, "<");
    public static final InequalityMode lessEqual4 = new InequalityMode(4, "<=");
    public static final InequalityMode greaterThan4 = new InequalityMode(4, ">");
    public static final InequalityMode greaterEqual4 = new InequalityMode(4, ">=");
    /**
     * Anonymous mode that overrides neither equals nor hashCode; its title and description both
     * resolve to the unit_converter string, and its extra is 0.
     */
    public static final Mode unitConverter = new Mode() {
        @Override
        public String getKey() {
            return "UnitConverter";
        }

        @Override
        public int getExtra() {
            return 0;
        }

        @Override
        public CharSequence getDescription(Context context) {
            return context.getString(R.string.unit_converter);
        }

        @Override
        public CharSequence getTitle(Context context) {
            return context.getString(R.string.unit_converter);
        }
    };
    private static final int defaultIndex = 0;
    /**
     * Null until the first allModes call, then filled and returned as the same mutable list on
     * every later call.
     */
    private static ArrayList<Mode> modeCache;

    /**
     * Linear scan in allModes order that returns the first mode whose key matches exactly. For
     * example, "SolveEquationMode3" yields cubicMode and "COMPUTE" yields MainMode.COMPUTE. An
     * unknown key returns null, and a null key throws from contentEquals.
     */
    public static Mode findMode(String key) {
        for (Mode mode : allModes()) {
            if (mode.getKey().contentEquals(key)) {
                return mode;
            }
        }
        return null;
    }

    private PrintStream printStream() {
        return null;
    }

    protected DataOutputStream dataStream() {
        return null;
    }

    public static ArrayList<Mode> allModes() {
        if (modeCache != null) {
            return modeCache;
        }

        modeCache = new ArrayList<>();

        // Enum constants come first in declaration order, taking positions 0 to 6.
        modeCache.addAll(Arrays.asList(MainMode.values()));
        modeCache.addAll(Arrays.asList(quadraticMode, cubicMode, quarticMode));
        modeCache.addAll(Arrays.asList(system2Mode, system3Mode, system4Mode));
        // Inequalities are listed greater, less, greater-equal, less-equal for each degree, which
        // differs from the field order; the list ends with 26 modes in all.
        modeCache.addAll(Arrays.asList(greaterThan2, lessThan2, greaterEqual2, lessEqual2));
        modeCache.addAll(Arrays.asList(greaterThan3, lessThan3, greaterEqual3, lessEqual3));
        modeCache.addAll(Arrays.asList(greaterThan4, lessThan4, greaterEqual4, lessEqual4));
        modeCache.add(unitConverter);
        return modeCache;
    }
}
