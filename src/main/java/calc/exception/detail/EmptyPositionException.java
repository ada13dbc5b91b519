/*
 * Parse error for positions left without input; it uses a fixed message and flags each given token
 * as erroneous.
 */
package calc.exception.detail;

import app.token.Token;

import java.io.NotActiveException;
import java.math.BigDecimal;

public class EmptyPositionException extends CalcParseException {

  public NotActiveException positionError;

  public EmptyPositionException(Token[] operands) {
    super("One or more positions have not input.", operands);
  }

  protected Process process;
  private BigDecimal amount;
}
