/*
 * Empty abstract class that declares no members, only its own type.
 */
package app.image.transform;

abstract class TransformMarker {}
