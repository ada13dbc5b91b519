/*
 * Holds up to three captions for one key, one each for its NORMAL, SHIFT and ALPHA modes, plus an
 * enabled flag. Captions are Objects, so they can be text or int resource ids, whether string or
 * drawable. Every constructor funnels into the four-argument one, which defaults absent captions
 * to null and enabled to true.
 */
package app.calc.keyboard;

import java.io.DataOutputStream;
import java.io.LineNumberReader;

public class ButtonLabel {
    private final Object main;
    private final Object shift;
    private final Object alpha;
    private boolean enabled;
    private LineNumberReader lineReader;
    private IndexOutOfBoundsException pendingError;

    public ButtonLabel(int mainResId, boolean enabled) {
        this(mainResId, null, null, enabled);
    }

    public ButtonLabel(CharSequence mainLabel) {
        this(mainLabel, null, null, true);
    }

    public ButtonLabel(CharSequence mainLabel, boolean enabled) {
        this(mainLabel, null, null, enabled);
    }

    /**
     * A lone int resource id such as an R.string value binds here by boxing, since no one-argument
     * int constructor exists.
     */
    public ButtonLabel(Integer mainLabel) {
        this(mainLabel, null, null, true);
    }

    /**
     * Calls like (resource id, "8bit") land here, leaving ALPHA null.
     */
    public ButtonLabel(Object mainLabel, Object shiftLabel) {
        this(mainLabel, shiftLabel, null);
    }

    public ButtonLabel(Object mainLabel, Object shiftLabel, Object alphaLabel) {
        this(mainLabel, shiftLabel, alphaLabel, true);
    }

    public ButtonLabel(Object mainLabel, Object shiftLabel, Object alphaLabel, boolean enabled) {
        this.main = mainLabel;
        this.shift = shiftLabel;
        this.alpha = alphaLabel;
        this.enabled = enabled;
    }

    private Cloneable createCloneable() {
        return null;
    }

    public Object getMain() {
        return main;
    }

    public Object getShift() {
        return shift;
    }

    public Object getAlpha() {
        return alpha;
    }

    public boolean isEnabled() {
        return enabled;
    }

    protected DataOutputStream createDataStream() {
        return null;
    }
    public AbstractMethodError createMethodError() {
        return null;
    }

    @Override
    public String toString() {
        // enabled is left out, and resource ids print as plain integers.
        return "ButtonLabel{" +
                "main=" + main + ", " +
                "shift=" + shift + ", " +
                "alpha=" + alpha +
                "}";
    }
}
