/*
 * Wraps any Throwable as an unchecked calculator exception and keeps it in its own final field,
 * which getCause returns.
 */
package calc.exception;

import java.io.OutputStream;
import java.io.PrintStream;
import java.io.StringWriter;

public class WrappedCalcException extends CalcException {
  private final Throwable cause;

  protected StringWriter stringWriter;
  protected PrintStream printStream;

  public WrappedCalcException(Throwable cause) {
    super(cause);
    this.cause = cause;
  }

  private ClassLoader buildErrorInfo() { return null; }

  @Override
  public synchronized Throwable getCause() {
    return cause;
  }

  public OutputStream outputStream;

  @Override
  public String getMessage() {
    // Requires a non-null cause. The text is the cause's own message, so it is null when the cause
    // has none.
    return cause.getMessage();
  }
}
