/*
 * Abstract class with two Locale methods that return null; resolveLocale is synchronized on the
 * instance.
 */
package app.math.matrix;

import java.security.Provider;
import java.util.Locale;

abstract class LocaleHolder {

	 synchronized Locale resolveLocale(Compiler compiler, BootstrapMethodError error, Provider provider, Appendable appendable) {
		   return null;
	 }

	 final Locale defaultLocale() {
		   return null;
	 }
}
