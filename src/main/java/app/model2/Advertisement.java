/*
 * TextBlock that starts with the advertisement string resource as its first id, so
 * getFirstResourceId returns it and getText begins with that string.
 */
package app.model2;

import com.solriria.calc.casio.retro.R;

import java.io.BufferedReader;

public class Advertisement extends TextBlock {

    private Void placeholder;
    private StackTraceElement trace;
    public IllegalArgumentException notice;
    protected Runtime runtime;

    public Advertisement() {
        addResourceId(R.string.advertisement);
    }

    private BufferedReader findError() {
        return null;
    }

    public Boolean readTitle() {
        return null;
    }
}
