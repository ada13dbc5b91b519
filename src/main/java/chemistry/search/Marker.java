/*
 * An empty package-private final class with no fields or methods.
 */
package chemistry.search;

final class Marker {
}
