/*
 * Declares an abstract package-private base with a map field, a weight field and two methods whose
 * bodies return null for any arguments.
 */
package app.help;

import app.dialog.FunctionsDialog;

import java.security.DomainCombiner;
import java.security.Identity;
import java.security.KeyStoreSpi;
import java.util.HashMap;

abstract class BaseRegistry {
    private HashMap entries;
    private Double weight;

    strictfp FunctionsDialog resolve(ArithmeticException exception, StringBuffer buffer) { return null; }

    public KeyStoreSpi register(DomainCombiner domainCombiner, Exception cause, Identity contextValue) { return null; }
}
