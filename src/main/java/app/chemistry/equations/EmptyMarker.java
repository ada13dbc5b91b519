/*
 * Declares a final package-private class with no fields or methods.
 */
package app.chemistry.equations;

final class EmptyMarker {
}
