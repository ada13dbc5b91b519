/*
 * Abstract holder whose only method returns null; nothing here assigns the field.
 */
package app.settings2;

abstract class ErrorHolder {
    protected ClassNotFoundException cachedLinkError;

    protected UnsatisfiedLinkError createLinkError() {
        return null;
    }
}
