/*
 * Parse error for a bracket that has no matching partner. The message appends the token's string
 * form, and CalcParseException flags that same token as an error.
 */
package calc.exception.detail;

import app.token.Token;

import java.io.ObjectInputStream;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;

public class UnbalancedBracketException extends CalcParseException {
  private ObjectInputStream inputStream;

  public UnbalancedBracketException(Token token) {
    super("A matching pair of brackets is not balanced. Error at bracket=" + token, token);
  }

  protected Short buildErrorInfo() { return null; }

  protected ClassFormatError buildStream() { return null; }

  protected IntBuffer getBuffer() { return null; }

  protected ShortBuffer getShortBuffer() { return null; }
}
