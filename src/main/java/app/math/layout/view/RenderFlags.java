package app.math.layout.view;

/**
 * Switches that make hidden structure tokens visible, for checking how a formula is built. Both
 * are off in normal use.
 */
public final class RenderFlags {
    /**
     * When set, hidden term brackets show as "[" and "]".
     */
    public static boolean showTermBrackets = false;

    /**
     * When set, hidden structure brackets (argument groups, superscripts) show as "[" and "]".
     */
    public static boolean showStructureBrackets = false;

    private RenderFlags() {
    }
}
