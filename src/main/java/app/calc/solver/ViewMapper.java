/*
 * Turns one input into a result; SolveTask calls map off the UI thread with a null View.
 */
package app.calc.solver;

import android.view.View;

public interface ViewMapper<Result, Input> {
    Result map(Input input, View view);
}
