/*
 * An empty public class with no fields or methods.
 */
package app.calc.mode;

public class Modes {}
