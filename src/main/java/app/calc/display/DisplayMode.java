/*
 * Lists the four display states that DisplayInfo records through setMode.
 */
package app.calc.display;

public enum DisplayMode {
    NORMAL,

    SET_VALUE,

    EVAL_RESULT,

    SOLVE_RESULT
}
