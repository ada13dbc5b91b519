/*
 * Shared base for operator tokens. It sets the precedence and associativity given by subclasses on
 * the inherited token fields and keeps an optional display symbol that overrides the token text.
 * Copying, cloning and printing all go through it: copyToken and clone call copyOperator, which
 * subclasses override to narrow the return type. writeInto and validate carry the symbol through a
 * JSON record under the operatorString key.
 */
package app.math.operator;

import calc.token.Associativity;
import calc.token.TokenType;
import app.token.Token;
import app.math.matrix.Row;
import java.io.Writer;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractOperator extends Token
{
  private String operatorSymbol;
  
  /**
   * Uses the token text as its own display symbol, with associativity NONE.
   */
  protected AbstractOperator(String string, TokenType type, int precedence)
  {
    this(string, string, type, precedence, Associativity.NONE);
  }
  
  protected AbstractOperator(String string, String operatorSymbol, TokenType type, int precedence, Associativity associativity)
  {
    super(string, type);
    this.associativity = associativity;
    this.precedence = precedence;
    this.operatorSymbol = operatorSymbol;
  }
  
  private Writer createWriter()
  {
    return null;
  }
  
  @Override
  public Token copyToken()
  {
    return copyOperator();
  }
  
  @Override
  public final boolean isSeparator()
  {
    return true;
  }
  
  @Override
  public void writeInto(Row row, JSONObject into) throws JSONException
  {
    if (operatorSymbol != null)
    {
      into.put("operatorString", operatorSymbol);
    }
    super.writeInto(row, into);
  }
  
  @Override
  public void validate(JSONObject record) throws JSONException
  {
    super.validate(record);
    if (record.has("operatorString"))
    {
      operatorSymbol = record.getString("operatorString");
    }
  }
  
  @Override
  public Object clone()
  {
    return copyOperator();
  }
  
  public String getOperatorSymbol()
  {
    // Falls back to the inherited token text when no separate symbol was given, as when a postfix
    // operator is built with a null symbol.
    return operatorSymbol != null ? operatorSymbol : symbol;
  }
  
  public AbstractOperator copyOperator()
  {
    return (AbstractOperator) super.copyToken();
  }
  
  @Override
  public String toString()
  {
    return getOperatorSymbol();
  }
  
  @Override
  public String describe()
  {
    return getOperatorSymbol();
  }
}
