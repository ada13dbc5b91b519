/*
 * Exponent operator whose token text is empty and whose printed and symbol form is ^. It evaluates
 * through apfloat and restricts where it may be placed in the input. Every copy path goes through
 * copyPower, which casts the parent's copy.
 */
package app.math.operator;

import app.calc.parse.ShuntingYardConverter;
import calc.token.Associativity;
import calc.token.TokenType;
import app.token.Token;
import math.layout.symbols.PairedSymbol;
import java.math.BigDecimal;
import java.nio.CharBuffer;

public class PowerOperator extends BinaryOperator
{
  PowerOperator()
  {
    super("", TokenType.OPERATOR_POWER, 170, Associativity.RIGHT_ASSOCIATIVE);
    setCanPutCursorAfter(false);
  }
  
  private CharBuffer createCharBuffer()
  {
    return null;
  }
  
  private ArithmeticException createArithmeticException()
  {
    return null;
  }
  
  @Override
  public Token copyToken()
  {
    return copyPower();
  }
  
  @Override
  public BigDecimal apply(BigDecimal leftSide, BigDecimal rightSide)
  {
    // Raises the left side to the right side with apfloat's complex pow, then converts the result
    // back by parsing its string form into a BigDecimal.
    org.apfloat.Apcomplex power = org.apfloat.ApcomplexMath.pow(new org.apfloat.Apfloat(leftSide), new org.apfloat.Apfloat(rightSide));
    return new BigDecimal(power.toString());
  }
  
  @Override
  public boolean canFollow(Token possiblePredecessor)
  {
    // With no predecessor, the operator may be placed.
    if (possiblePredecessor == null)
    {
      return true;
    }
    // Rejects a position right after a closing bracket or an operand, but the closing bracket of a
    // superscript is still allowed. Any other predecessor is accepted.
    if (possiblePredecessor instanceof PairedSymbol &&
        ((PairedSymbol) possiblePredecessor).isClosingBracket() &&
        possiblePredecessor.getKind() != TokenType.B_SUPERSCRIPT_CLOSE)
    {
      return false;
    }
    if (ShuntingYardConverter.isOperand(possiblePredecessor))
    {
      return false;
    }
    return true;
  }
  
  @Override
  public Object clone()
  {
    return copyPower();
  }
  
  @Override
  public String getOperatorSymbol()
  {
    return "^";
  }
  
  public PowerOperator copyPower()
  {
    return (PowerOperator) super.copyOperator();
  }
  
  @Override
  public AbstractOperator copyOperator()
  {
    return copyPower();
  }
  
  @Override
  public String toString()
  {
    return "^";
  }
}
