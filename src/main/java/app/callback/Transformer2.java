/*
 * Generic one-argument function that turns an Input into a Result.
 */
package app.callback;

public interface Transformer2<Result, Input> {
    Result apply(Input enter);
}
