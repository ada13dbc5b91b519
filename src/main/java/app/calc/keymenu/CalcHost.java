/*
 * Generic callback interface whose one method, accept, takes a value of type T and returns
 * nothing.
 */
package app.calc.keymenu;

public interface CalcHost<T>
{
    public void accept(T param);
}
