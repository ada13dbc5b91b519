/*
 * Declares an empty public class with no fields, methods or constructors of its own.
 */
package b.e.g.duration;

public class DurationHolder
{
}
