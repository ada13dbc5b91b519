/*
 * Declares two methods that return null without reading their arguments, plus a transient tag
 * field and a public monitor-state field.
 */
package app.rates.text;

import java.security.CodeSource;
import java.security.NoSuchAlgorithmException;

public class SourceHolder {
    protected CharSequence describeSource(NoSuchAlgorithmException algoError, CodeSource source, Appendable output) {
        return null;
    }

    public NoSuchFieldError missingField() {
        return null;
    }

    transient Short tag;
    public IllegalMonitorStateException monitorState;
}
