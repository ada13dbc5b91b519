/*
 * Unchecked calculator exception whose cause is a matheclipse parser SyntaxError.
 */
package calc.exception.detail;

import calc.exception.CalcException;

public class CalcWrappedException extends CalcException {
  public CalcWrappedException(org.matheclipse.parser.client.SyntaxError cause) {
    super(cause);
  }
}
