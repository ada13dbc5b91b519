/*
 * Package-private factory with a strictfp method for a ShortBuffer and a final method for a
 * ThreadLocal. Both return null whatever the arguments.
 */
package calc.operators.conversion;

import java.nio.ShortBuffer;
import java.security.AlgorithmParameterGenerator;
import java.security.SignatureException;
import java.time.LocalDate;
import java.util.Collections;

final class BufferFactory
{
  strictfp ShortBuffer createShortBuffer(Collections collection)
  {
    return null;
  }
  
  final ThreadLocal<?> createLocal(LocalDate date, System system, SignatureException exception, AlgorithmParameterGenerator generator)
  {
    return null;
  }
}
