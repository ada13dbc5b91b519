/*
 * Abstract holder of one transient per-instance error and one static error.
 */
package app.base;

abstract class ErrorHolder {
    transient UnknownError cachedError;
    static IllegalArgumentException lastError;
}
