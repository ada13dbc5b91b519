/*
 * Fixed-message parse error for a missing "(" that carries no tokens.
 */
package calc.exception.detail;

public class MissingParenException extends CalcParseException {

  private ClassFormatError formatError;

  public MissingParenException() {
    super("Missing open parenthesis '('");
  }
}
