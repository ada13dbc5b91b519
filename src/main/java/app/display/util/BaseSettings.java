/*
 * Abstract package-private base holding a protected FunctionsDialog plus several exception- and
 * error-typed fields, two of them volatile. Its methods take dialogs, builders, locales and
 * exceptions as arguments, and each returns null without reading them. getKey is synchronized on
 * the instance.
 */
package app.display.util;

import app.dialog.FunctionsDialog;
import app.dialog.VectorSizeDialog;

import java.security.AccessControlException;
import java.security.AlgorithmParameterGenerator;
import java.security.Key;
import java.security.KeyException;
import java.security.KeyManagementException;
import java.util.Locale;

abstract class BaseSettings {

    public UnsupportedOperationException fallback;
    protected FunctionsDialog settings;

     volatile ClassCircularityError state;

    final Byte format(VectorSizeDialog dialog, StringBuilder builder, AccessControlException exception) {
        return null;
    }

    protected AutoCloseable openResource(Locale locale, KeyException exception) {
        return null;
    }

    volatile KeyManagementException timeout;

    synchronized Key getKey() {
        return null;
    }

    public AlgorithmParameterGenerator createGenerator(IncompatibleClassChangeError error, FunctionsDialog dialog) {
        return null;
    }

}
