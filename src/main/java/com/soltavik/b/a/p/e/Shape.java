/*
 * Declares an empty, package-private abstract type with no fields or methods.
 */
package com.soltavik.b.a.p.e;

abstract class Shape {
}
