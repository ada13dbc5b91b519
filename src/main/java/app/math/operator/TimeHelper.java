/*
 * Package-private helper holding a static Comparable field and a synchronized time lookup over a
 * map.
 */
package app.math.operator;

import java.time.LocalTime;
import java.util.AbstractMap;

final class TimeHelper
{
  synchronized LocalTime lookupTime(Thread t, AbstractMap<Object, LocalTime> m)
  {
    return null;
  }
  
  static Comparable<?> sharedComparable;
}
