/*
 * Two-constant enum distinguishing SOURCE from TARGET; ordinals are 0 and 1.
 */
package app.model;

public enum Direction {
    SOURCE,
    TARGET
}
