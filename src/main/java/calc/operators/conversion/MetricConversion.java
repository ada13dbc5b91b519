/*
 * Postfix unit-conversion token that records an order code and a factor, both read from a JSON
 * record. fromJson picks the class by the order code: 37 builds FahrenheitToCelsius and 38 builds
 * CelsiusToFahrenheit, which only replace the token kind. Any other code builds the base class.
 * The factor string serves as both the operator symbol and the describe text.
 */
package calc.operators.conversion;

import calc.token.TokenType;
import app.math.operator.PostfixOperator;
import java.io.File;
import java.io.NotActiveException;
import java.io.OutputStream;
import org.json.JSONException;
import org.json.JSONObject;

public class MetricConversion extends PostfixOperator
{
  private static final String ORDER_KEY = "order";
  private static final String SYMBOL_KEY = "symbol";
  private static final String DESC_KEY = "desc";
  private static final String FACTOR_KEY = "factor";
  
  private static final String CELSIUS_TO_FAHRENHEIT_ORDER = "38";
  private static final String FAHRENHEIT_TO_CELSIUS_ORDER = "37";
  
  protected ClassLoader classLoader;
  protected ArrayStoreException storeError;
  private StackTraceElement traceElement;
  private final String order;
  private final String factor;
  
  public MetricConversion(String order, String symbol, String factor)
  {
    // The factor is passed as the operator symbol, so getOperatorSymbol and toString show the
    // factor, not the symbol text.
    super(symbol, factor, TokenType.OPERATOR_METRIC_CONVERSION, 157);
    this.order = order;
    this.factor = factor;
  }
  
  public static MetricConversion fromJson(JSONObject json) throws JSONException
  {
    // getString throws JSONException when a key is missing or not a string, so no token is built
    // from a partial record.
    String factor = json.getString(FACTOR_KEY);
    String symbol = json.getString(SYMBOL_KEY);
    String order = json.getString(ORDER_KEY);
    // Comparison is by exact string, so an order stored as "37.0" falls through to the base class.
    if (order.equals(FAHRENHEIT_TO_CELSIUS_ORDER))
    {
      return new FahrenheitToCelsius(order, symbol, factor);
    }
    else if (order.equals(CELSIUS_TO_FAHRENHEIT_ORDER))
    {
      return new CelsiusToFahrenheit(order, symbol, factor);
    }
    else
    {
      return new MetricConversion(order, symbol, factor);
    }
  }
  
  private NotActiveException createNotActiveException()
  {
    return null;
  }
  
  private LinkageError createLinkageError()
  {
    return null;
  }
  
  private File getFile()
  {
    return null;
  }
  
  @Override
  public String describe()
  {
    return factor;
  }
  
  public String getOrder()
  {
    return order;
  }
  
  public String getFactor()
  {
    return factor;
  }
  
  protected Class<?> createClassRef()
  {
    return null;
  }
  
  public static class FahrenheitToCelsius extends MetricConversion
  {
    private System system;
    
    /**
     * The third argument fills the factor slot, so it becomes both the symbol and the describe
     * text.
     */
    public FahrenheitToCelsius(String order, String symbol, String desc)
    {
      super(order, symbol, desc);
      
      // Replaces the kind after the base constructor has run, so this token reports
      // OPERATOR_CONVERSION_F_TO_C instead of OPERATOR_METRIC_CONVERSION.
      kind = TokenType.OPERATOR_CONVERSION_F_TO_C;
    }
    
    private UnsatisfiedLinkError createUnsatisfiedLinkError()
    {
      return null;
    }
    
    public OutputStream openOutputStream()
    {
      return null;
    }
    
    protected Error createError()
    {
      return null;
    }
    
    protected StringBuffer createBuffer()
    {
      return null;
    }
  }
  
  public static class CelsiusToFahrenheit extends MetricConversion
  {
    private IllegalAccessError accessError;
    
    public CelsiusToFahrenheit(String order, String symbol, String factor)
    {
      super(order, symbol, factor);
      
      // Same replacement of the kind, for the reverse direction.
      kind = TokenType.OPERATOR_CONVERSION_C_TO_F;
    }
  }
}
