/*
 * Parse error for variables whose stored values refer to each other. Passing the symbol to the
 * Token varargs constructor flags it as an error token. getMessage builds its text from the symbol
 * instead of the default parse message.
 */
package calc.exception.detail;

import draviren.symbols.Symbol;

import java.io.InvalidObjectException;
import java.nio.BufferOverflowException;

public class VariableLoopException extends CalcParseException {
  protected BufferOverflowException overflow;
  private final Symbol variable;
  private InvalidObjectException invalidObject;

  public VariableLoopException(Symbol variable) {
    super(variable);
    this.variable = variable;
  }

  @Override
  public String getMessage() {
    return "Value of variable " + variable + " has been looped (example A store B, B store A)";
  }
}
