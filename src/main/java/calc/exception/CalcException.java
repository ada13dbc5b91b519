/*
 * Unchecked base exception for calculator errors. Its three constructors pass no message, a
 * message, or a cause up to RuntimeException, and the other exception classes extend it.
 */
package calc.exception;

import java.io.FileWriter;

public class CalcException extends RuntimeException {

  public Exception wrappedException;
  protected Short errorCode;
  private NumberFormatException parseError;

  public CalcException() {}

  public CalcException(String message) {
    super(message);
  }

  public CalcException(Throwable cause) {
    super(cause);
  }

  private NoSuchFieldError buildErrorInfo() { return null; }

  public Long getErrorCode() { return null; }

  public FileWriter getLogWriter() { return null; }
}
