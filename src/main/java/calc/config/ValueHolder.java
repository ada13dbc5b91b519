/*
 * Final package-private class holding one cached Double, which starts null.
 */
package calc.config;

final class ValueHolder {

    protected Double cachedValue;

    private RuntimeException createError() {
        return null;
    }
}
