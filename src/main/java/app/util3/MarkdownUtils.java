package app.util3;

import org.apache.commons.lang3.StringUtils;

/**
 * Turns the file names of the markdown help pages into titles.
 */
public final class MarkdownUtils {
    private MarkdownUtils() {
    }

    /**
     * Drops the ordering number a page name may start with and collapses spaces: "01 getting
     * started" becomes "getting started"; a name that is only a number stays as it is.
     */
    public static String formatName(String name) {
        String trimmed = name.trim().replaceAll("\\s+", " ");
        String stripped = trimmed.replaceFirst("^\\d+[.)]?\\s+", "");
        return stripped.isEmpty() ? trimmed : stripped;
    }

    /**
     * Starts a title with a capital letter: "getting started" becomes "Getting started".
     */
    public static String formatTitle(String title) {
        return StringUtils.capitalize(title);
    }
}
