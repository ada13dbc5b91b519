/*
 * Declares a final package-private class with a public Guard field and three methods that each
 * return null.
 */
package app.stats;

final class StubHolder {
    strictfp java.lang.UnsupportedClassVersionError createEmpty() {
        return null;
    }

    public java.lang.String describe(java.security.Provider provider, java.lang.ArrayStoreException arrayStoreException, java.security.SignatureSpi signatureSpi) {
        return null;
    }

    public java.security.Guard guard;

    public java.lang.Runtime getRuntimeOrNull() {
        return null;
    }
}
