/*
 * Unchecked calculator exception built either from a detail message or from a matheclipse parser
 * MathException. The MathException becomes the cause through the CalcException constructor.
 */
package calc.exception;

import java.io.FileReader;
import java.nio.CharBuffer;

public class ReaderCalcException extends CalcException {
  protected Math math;
  protected ArithmeticException arithmeticError;

  public ReaderCalcException(String detailMessage) {
    super(detailMessage);
  }

  public ReaderCalcException(org.matheclipse.parser.client.math.MathException cause) {
    super(cause);
  }

  public CharBuffer buildErrorInfo() { return null; }

  public FileReader openReader() { return null; }

  public ThreadDeath terminationSignal() { return null; }
}
