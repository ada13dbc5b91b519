/*
 * Declares a generic contract that turns an input of type T into a Row expression.
 */
package app.serial;

import app.math.matrix.Row;

public interface ExpressionParser<T> {
    Row parse(T input);
}
