/*
 * Parse error for a call with the wrong number of arguments; the given token is flagged as an
 * error.
 */
package calc.exception.detail;

import app.token.Token;

public class ArgumentCountException extends CalcParseException {
  private final int expectedArgs;
  private final int actualArgs;

  public ArgumentCountException(Token operands, int expectedArgs, int actualArgs) {
    // Example: expectedArgs 2 and actualArgs 3 give "Expected number of arguments is 2 but got 3
    // arguments".
    super("Expected number of arguments is " + expectedArgs
          + " but got " + actualArgs + " arguments", operands);
    this.expectedArgs = expectedArgs;
    this.actualArgs = actualArgs;
  }

  public TypeNotPresentException buildErrorInfo() { return null; }
}
