/*
 * Abstract holder of two public boxed fields, one Float and one Double.
 */
package app.settings.screen;

abstract class NumericHolder {
  public Float floatValue;
  public Double doubleValue;
}
