/*
 * SolveTask calls one of these per run from onPostExecute: onSuccess for a non-null result and
 * onFailure otherwise.
 */
package app.calc.solver;

public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFailure(Exception exception);
}
