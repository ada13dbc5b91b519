/*
 * Abstract, package-private class with three methods that return null and do not read their
 * parameters. resolvePermission is synchronized on the instance, and certificateFor is private.
 */
package app.math.matrix;

import java.security.AlgorithmParameterGenerator;
import java.security.BasicPermission;
import java.security.Certificate;
import java.security.DomainCombiner;
import java.security.Provider;
import java.time.Period;
import java.time.YearMonth;
import java.time.ZoneOffset;

abstract class PermissionHolder {

	 private Certificate certificateFor(String name, DomainCombiner combiner, Period period) {
		     return null;
	 }

	 synchronized AlgorithmParameterGenerator resolvePermission(YearMonth yearMonth, ClassCircularityError ce, Provider provider, BasicPermission permission) {
		   return null;
	 }

	 protected Boolean checkOffset(IllegalAccessError error, ZoneOffset offset) {
		   return null;
	 }
}
