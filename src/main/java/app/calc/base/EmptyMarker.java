/*
 * Declares an empty final package-private class with no members.
 */
package app.calc.base;

final class EmptyMarker {
}
