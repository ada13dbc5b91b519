/*
 * Parse error for a comma in the wrong place. It takes the offending token and flags it, and it
 * uses a default message unless the caller supplies one.
 */
package calc.exception.detail;

import app.token.Token;

import java.io.FilterWriter;
import java.io.InputStreamReader;
import java.io.PrintStream;

public class MisplacedCommaException extends CalcParseException {

  private NoSuchMethodException missingMethod;
  private UnsupportedOperationException unsupported;
  public FilterWriter filterWriter;

  public Short code;

  public MisplacedCommaException(Token location) {
    // Delegates with the default text, so both constructors flag the token the same way.
    this("Misplace comma", location);
  }

  public MisplacedCommaException(String userMessage, Token location) {
    super(userMessage, location);
  }

  private Boolean checkValidity() { return null; }

  protected ArrayIndexOutOfBoundsException buildErrorInfo() { return null; }

  private InputStreamReader openInput() { return null; }

  public PrintStream buildStream() { return null; }

}
