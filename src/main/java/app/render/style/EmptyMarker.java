/*
 * Declares an empty public class with no fields or methods.
 */
package app.render.style;

public class EmptyMarker {
}
