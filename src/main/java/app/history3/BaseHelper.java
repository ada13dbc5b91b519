/*
 * An empty package-private abstract class with no members, so subclasses inherit nothing from it.
 */
package app.history3;

abstract class BaseHelper {
}
