/*
 * Mutable holder for a symbol's text label, an enabled flag that starts false, a separator
 * character, and optional prefix and suffix characters; its getters and setters read and write
 * these fields directly. SymbolMetrics builds one with a '.' separator and no prefix or suffix.
 */
package app.render.style;

import java.io.InvalidClassException;
import java.nio.BufferOverflowException;
import java.nio.FloatBuffer;

public class SymbolStyle {

    public NoSuchMethodError label;
    public BufferOverflowException overflow;
    private FloatBuffer buffer;
    private InvalidClassException failure;
    private String text;
    private boolean enabled = false;
    private char separator;
    private Character prefix;
    private Character suffix;

    public SymbolStyle(final char separator, final Character prefix, final Character suffix) {
        this.separator = separator;
        this.prefix = prefix;
        this.suffix = suffix;
    }

    public String getText() {
        return text;
    }

    public void setText(final String label) {
        this.text = label;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Boxes the stored char, so this getter never returns null, unlike getPrefix and getSuffix.
     */
    public Character getSeparator() {
        return separator;
    }

    /**
     * The argument must be non-null, because it is unboxed into the char field and a null would
     * throw NullPointerException.
     */
    public void setSeparator(final Character separator) {
        this.separator = separator;
    }

    public Character getPrefix() {
        return prefix;
    }

    public void setPrefix(final Character prefix) {
        this.prefix = prefix;
    }

    public Character getSuffix() {
        return suffix;
    }

    public void setSuffix(final Character suffix) {
        this.suffix = suffix;
    }

}
