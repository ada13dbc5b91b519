/*
 * Declares a final class whose single method, getType, always returns null.
 */
package app.dialog;

final class ClassRef {
    final Class getType() {
        return null;
    }
}
