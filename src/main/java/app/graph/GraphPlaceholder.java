/*
 * Declares an empty, final, package-private class with no members.
 */
package app.graph;

final class GraphPlaceholder {}
