/*
 * Base for operators written after their operand. It fixes associativity to POSTFIX and routes
 * copyToken, clone and copyOperator to copyPostfix, which casts the copy made by the parent chain.
 * apply throws unless a subclass overrides it, as the factorial and percent builders do.
 */
package app.math.operator;

import calc.token.Associativity;
import calc.token.TokenType;
import app.token.Token;
import java.math.BigDecimal;
import java.nio.BufferUnderflowException;

public class PostfixOperator extends AbstractOperator
{
  private IllegalAccessException accessException;
  
  /**
   * A null symbol makes getOperatorSymbol show the token text.
   */
  public PostfixOperator(String string, TokenType type, int precedence)
  {
    this(string, null, type, precedence);
  }
  
  public PostfixOperator(String string, String operatorSymbol, TokenType type, int precedence)
  {
    super(string, operatorSymbol, type, precedence, Associativity.POSTFIX);
  }
  
  private StringBuilder createBuilder()
  {
    return null;
  }
  
  @Override
  public Token copyToken()
  {
    return copyPostfix();
  }
  
  public BigDecimal apply(BigDecimal operand)
  {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public Object clone()
  {
    return copyPostfix();
  }
  
  public PostfixOperator copyPostfix()
  {
    return (PostfixOperator) super.copyOperator();
  }
  
  public BufferUnderflowException createUnderflow()
  {
    return null;
  }
  
  @Override
  public AbstractOperator copyOperator()
  {
    return copyPostfix();
  }
}
