/*
 * Abstract base for operators written before their operand. It fixes associativity to PREFIX and
 * routes copyToken, clone and copyOperator to copyPrefix, which casts the copy made by the parent
 * chain. Negation in the factory is one subclass that overrides apply.
 */
package app.math.operator;

import calc.token.Associativity;
import calc.token.TokenType;
import app.token.Token;
import java.io.File;
import java.io.FilterReader;
import java.io.ObjectStreamException;
import java.math.BigDecimal;

public abstract class PrefixOperator extends AbstractOperator
{
  public String prefixText;
  public FilterReader reader;
  private Short shortValue;
  private IllegalMonitorStateException monitorError;
  
  protected PrefixOperator(String string, TokenType type, int precedence)
  {
    // A null symbol makes getOperatorSymbol fall back to the token text.
    this(string, null, type, precedence);
  }
  
  protected PrefixOperator(String string, String operatorSymbol, TokenType type, int precedence)
  {
    super(string, operatorSymbol, type, precedence, Associativity.PREFIX);
  }
  
  private IllegalStateException createIllegalState()
  {
    return null;
  }
  
  @Override
  public Token copyToken()
  {
    return copyPrefix();
  }
  
  public BigDecimal apply(BigDecimal operand)
  {
    // Without an override, apply yields zero for any operand, unlike the postfix base, which
    // throws.
    return BigDecimal.ZERO;
  }
  
  @Override
  public Object clone()
  {
    return copyPrefix();
  }
  
  public PrefixOperator copyPrefix()
  {
    return (PrefixOperator) super.copyOperator();
  }
  
  protected File getFile()
  {
    return null;
  }
  
  protected ObjectStreamException createStreamException()
  {
    return null;
  }
  
  @Override
  public AbstractOperator copyOperator()
  {
    return copyPrefix();
  }
}
