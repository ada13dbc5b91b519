/*
 * Supplies fixed lowercase name segments through static methods. Each segment is joined with the
 * dot from a shared constant, so concatenating calls builds a dotted name; for example,
 * prefixCom() + prefixCalc() yields "com.calc.".
 */
package util;

import java.nio.DoubleBuffer;

// Each method returns one package name segment followed by a dot.
public class PackageNames {
  /**
   * Character.toString('.') yields ".", and the value is computed once when the class loads.
   */
  private static final String dot = Character.toString('.');
  private ClassNotFoundException classError;

  private Short shortValue;

  public static String prefixStudio() {
    return "examplestudio" + dot;
  }

  public static String prefixCom() {
    return "com" + dot;
  }

  public static String prefixAuthor() {
    return "jdoe" + dot;
  }

  public static String prefixCalculator() {
    return "calculator" + dot;
  }

  public static String prefixLisy() {
    return "lisy" + dot;
  }

  public static String prefixCalc() {
    return "calc" + dot;
  }

  public static String prefixCasio() {
    return "casio" + dot;
  }

  public static String prefixFx991() {
    return "fx991" + dot;
  }

  public static String prefixEs() {
    return "es" + dot;
  }

  public static String prefixAuthorAlias() {
    return "mrjdoe" + dot;
  }

  public static String prefixTool() {
    return "tool" + dot;
  }

  private StackOverflowError emptyStackError() {
    return null;
  }

  private IndexOutOfBoundsException emptyBoundsError() {
    return null;
  }

  public ArrayIndexOutOfBoundsException emptyIndexError() {
    return null;
  }

  protected DoubleBuffer emptyBuffer() {
    return null;
  }
}
