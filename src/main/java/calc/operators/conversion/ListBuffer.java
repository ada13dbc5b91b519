/*
 * Holds a ShortBuffer and a synchronized method that builds text from a list of metric
 * conversions; the method returns null.
 */
package calc.operators.conversion;

import java.nio.ShortBuffer;
import java.util.AbstractList;

public class ListBuffer
{
  private ShortBuffer buffer;
  
  synchronized StringBuilder buildString(AbstractList<MetricConversion> conversions, Compiler compiler)
  {
    return null;
  }
}
