/*
 * Calculator exception with no constructor of its own, so only the implicit no-argument one
 * exists. Its message and cause start null, and it adds several exception-typed fields.
 */
package calc.exception.detail;

import calc.exception.CalcException;

import java.io.FileWriter;
import java.io.InvalidClassException;
import java.io.UnsupportedEncodingException;

public class DetailedCalcException extends CalcException {
  public UnsupportedEncodingException encodingError;
  public InvalidClassException classError;
  protected FileWriter fileWriter;
  protected IllegalThreadStateException threadError;

  private Long getPosition() { return null; }

  public ClassNotFoundException buildErrorInfo() { return null; }

  public UnsupportedClassVersionError getVersionError() { return null; }

}
