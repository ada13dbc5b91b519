/*
 * Pairs a display label with a style resource id for the theme list.
 */
package app.theme;

public interface ThemeOption {
    String getLabel();

    int getStyleId();
}
