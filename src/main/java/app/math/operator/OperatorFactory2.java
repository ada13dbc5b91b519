/*
 * Builds each operator token as a fresh anonymous subclass that supplies its arithmetic on
 * BigDecimal, and maps a TokenType back to its builder so a saved token can be rebuilt. Each
 * builder creates a new instance, so callers own what they get. Precedence values rank the
 * operators from 31 for the rule arrow, through 110 for addition and subtraction, 120 for
 * multiplication and division, 150 for P, C and ∠, 155 for implicit multiplication, 160 for
 * negation, 170 for power and 180 for postfix, up to 290 for E.
 */
package app.math.operator;

import calc.token.Associativity;
import calc.token.TokenType;
import app.token.Token;
import java.math.BigDecimal;
import java.math.MathContext;
import org.json.JSONObject;

public class OperatorFactory2
{
  private OperatorFactory2()
  {
  }
  
  public static TextToken ofSymbols(String text, String label)
  {
    return new TextToken(text, label);
  }
  
  public static PrefixOperator negation()
  {
    // Text and symbol are both the ASCII hyphen, while subtraction uses an en dash as its text, so
    // the two tokens stay distinct on screen.
    return new PrefixOperator("-", "-", TokenType.OPERATOR_NEGATIVE, 160)
    {
      @Override
      public BigDecimal apply(BigDecimal operand)
      {
        return operand.negate();
      }
    };
  }
  
  /**
   * The JSON argument is not read. Any type without a case, including OPERATOR_D, yields null, so
   * callers must handle null.
   */
  public static Token forType(TokenType type, JSONObject dummy)
  {
    switch (type)
    {
    case OPERATOR_PLUS:
      return addition();
    case OPERATOR_SUBTRACT:
      return subtraction();
    case OPERATOR_NEGATIVE:
      return negation();
    case OPERATOR_MUL:
      return multiplication();
    case OPERATOR_DIV:
      return division();
    case OPERATOR_FRACTION:
      return fraction();
    case OPERATOR_POWER:
      return power();
    case OPERATOR_FACTORIAL:
      return factorial();
    case OPERATOR_PERCENT:
      return percent();
    case OPERATOR_PERMUTATION:
      return permutation();
    case OPERATOR_COMBINATION:
      return combination();
    case OPERATOR_QUOTIENT:
      return quotient();
    case OPERATOR_MOD:
      return modulo();
    case OPERATOR_POLAR:
      return polar();
    case OPERATOR_EXP:
      return exponent();
    case OPERATOR_RULE:
      return rule();
    default:
      return null;
    }
  }
  
  public static BinaryOperator addition()
  {
    // Associativity is NONE here and for multiplication, while subtraction and division are
    // LEFT_ASSOCIATIVE.
    return new BinaryOperator("+", "+", TokenType.OPERATOR_PLUS, 110, Associativity.NONE)
    {
      @Override
      public BigDecimal apply(BigDecimal leftSide, BigDecimal rightSide)
      {
        return leftSide.add(rightSide);
      }
    };
  }
  
  public static BinaryOperator subtraction()
  {
    // Displays an en dash but keeps the ASCII hyphen as its symbol. Left associativity groups 8 –
    // 3 – 2 as (8 – 3) – 2 = 3.
    return new BinaryOperator("–", "-", TokenType.OPERATOR_SUBTRACT, 110, Associativity.LEFT_ASSOCIATIVE)
    {
      @Override
      public BigDecimal apply(BigDecimal left, BigDecimal right)
      {
        return left.subtract(right);
      }
    };
  }
  
  public static BinaryOperator multiplication()
  {
    return new BinaryOperator("×", "*", TokenType.OPERATOR_MUL, 120, Associativity.NONE)
    {
      @Override
      public BigDecimal apply(BigDecimal left, BigDecimal right)
      {
        return left.multiply(right);
      }
    };
  }
  
  public static BinaryOperator implicitMultiplication()
  {
    // Same type, symbols and arithmetic as multiplication, but with precedence 155 instead of 120.
    // Because the type is shared, forType rebuilds it as plain multiplication.
    return new BinaryOperator("×", "*", TokenType.OPERATOR_MUL, 155, Associativity.NONE)
    {
      @Override
      public BigDecimal apply(BigDecimal left, BigDecimal right)
      {
        return left.multiply(right);
      }
    };
  }
  
  public static BinaryOperator division()
  {
    return new BinaryOperator("÷", "/", TokenType.OPERATOR_DIV, 120, Associativity.LEFT_ASSOCIATIVE)
    {
      @Override
      public BigDecimal apply(BigDecimal left, BigDecimal right)
      {
        // The quotient is rounded to DECIMAL128 precision, so 7 ÷ 2 gives 3.5 and 1 ÷ 3 gives
        // 0.333... A zero divisor throws ArithmeticException.
        return left.divide(right, MathContext.DECIMAL128);
      }
    };
  }
  
  public static BinaryOperator fraction()
  {
    // Built on DivideOperator rather than a plain BinaryOperator. Only apply is overridden here,
    // and it rounds the same way division does.
    return new DivideOperator()
    {
      @Override
      public BigDecimal apply(BigDecimal left, BigDecimal right)
      {
        return left.divide(right, MathContext.DECIMAL128);
      }
    };
  }
  
  public static BinaryOperator power()
  {
    return new PowerOperator();
  }
  
  public static PostfixOperator factorial()
  {
    return new PostfixOperator("!", TokenType.OPERATOR_FACTORIAL, 180)
    {
      @Override
      public BigDecimal apply(BigDecimal x)
      {
        
        // Multiplies 2, 3 and so on up to x, so 4 gives 1×2×3×4 = 24. For x below 2, including 0
        // and negatives, the loop never runs and the result is 1. A fractional x such as 3.5 stops
        // at 3 and gives 6.
        BigDecimal result = new BigDecimal(1);
        BigDecimal counter = new BigDecimal(2);
        BigDecimal addend = new BigDecimal(1);
        
        while (counter.compareTo(x) <= 0)
        {
          result = result.multiply(counter);
          counter = counter.add(addend);
        }
        return result;
      }
    };
  }
  
  public static PostfixOperator percent()
  {
    return new PostfixOperator("%", TokenType.OPERATOR_PERCENT, 180)
    {
      
      
      @Override
      public BigDecimal apply(BigDecimal x)
      {
        // The quotient is rounded to DECIMAL128 precision, so 50 gives 0.5 and 5 gives 0.05.
        return x.divide(new BigDecimal(100), MathContext.DECIMAL128);
      }
    };
  }
  
  public static BinaryOperator permutation()
  {
    return new BinaryOperator("P", TokenType.OPERATOR_PERMUTATION, 150, Associativity.LEFT_ASSOCIATIVE)
    {
      @Override
      public BigDecimal apply(BigDecimal left, BigDecimal right)
      {
        throw new UnsupportedOperationException();
      }
    };
  }
  
  public static BinaryOperator combination()
  {
    return new BinaryOperator("C", TokenType.OPERATOR_COMBINATION, 150, Associativity.LEFT_ASSOCIATIVE)
    {
      @Override
      public BigDecimal apply(BigDecimal left, BigDecimal right)
      {
        throw new UnsupportedOperationException();
      }
    };
  }
  
  public static BinaryOperator quotient()
  {
    return new BinaryOperator("÷R", TokenType.OPERATOR_QUOTIENT, 120, Associativity.LEFT_ASSOCIATIVE)
    {
      @Override
      public BigDecimal apply(BigDecimal left, BigDecimal right)
      {
        // Element 0 of divideAndRemainder is the quotient truncated toward zero, so 7 ÷R 2 gives 3
        // and −7 ÷R 2 gives −3. A zero divisor throws ArithmeticException.
        return left.divideAndRemainder(right)[0];
      }
    };
  }
  
  public static BinaryOperator modulo()
  {
    return new BinaryOperator("mod", TokenType.OPERATOR_MOD, 120, Associativity.LEFT_ASSOCIATIVE)
    {
      @Override
      public BigDecimal apply(BigDecimal left, BigDecimal right)
      {
        // Element 1 is the remainder, which takes the sign of the left side: 7 mod 3 gives 1 and
        // −7 mod 3 gives −1.
        return left.divideAndRemainder(right)[1];
      }
    };
  }
  
  public static BinaryOperator polar()
  {
    return new BinaryOperator("∠", TokenType.OPERATOR_POLAR, 150, Associativity.LEFT_ASSOCIATIVE)
    {
      @Override
      public BigDecimal apply(BigDecimal left, BigDecimal right)
      {
        throw new UnsupportedOperationException();
      }
    };
  }
  
  public static BinaryOperator exponent()
  {
    return new BinaryOperator("E", TokenType.OPERATOR_EXP, 290, Associativity.LEFT_ASSOCIATIVE)
    {
      @Override
      public BigDecimal apply(BigDecimal left, BigDecimal right)
      {
        // Scales the left side by ten to the whole part of the right side, so 2.5 E 3 gives 2500.
        // intValue drops any fraction of the exponent, and BigDecimal.pow throws
        // ArithmeticException for a negative exponent.
        return left.multiply(new BigDecimal(10).pow(right.intValue()));
      }
      
      @Override
      public String toString()
      {
        // Prints as *10^ so the text form spells out the scaling instead of E.
        return "*10^";
      }
    };
  }
  
  public static BinaryOperator rule()
  {
    // Right associativity groups a -> b -> c as a -> (b -> c).
    return new BinaryOperator("->", "->", TokenType.OPERATOR_RULE, 31, Associativity.RIGHT_ASSOCIATIVE)
    {
      @Override
      public BigDecimal apply(BigDecimal left, BigDecimal right)
      {
        throw new UnsupportedOperationException();
      }
    };
  }
  
  public static Token derivative()
  {
    // A plain PostfixOperator with no apply override, so evaluating it throws
    // UnsupportedOperationException. With no symbol given, it displays its text.
    return new PostfixOperator("'", TokenType.OPERATOR_D, 180);
  }
}
