/*
 * Abstract class holding two public error fields and a static ThreadLocal.
 */
package app.calc.base;

abstract class ErrorState {
    public NoSuchMethodError methodError;
    public NoClassDefFoundError classError;
    static ThreadLocal threadLocal;
}
