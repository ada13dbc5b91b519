/*
 * Offers one static factory that always returns a null Double.
 */
package app.settings2;

abstract class NullableValues {

    static Double createDoubleValue() {
        return null;
    }
}
