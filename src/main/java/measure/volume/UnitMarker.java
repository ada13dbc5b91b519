/*
 * An empty abstract package-private type with no members or behaviour.
 */
package measure.volume;

abstract class UnitMarker {
}
