/*
 * Options for the calculator display: cursor behaviour, font size and face, division sign, with
 * setters for size and font.
 */
package app.settings2;

import android.graphics.Typeface;

interface DisplaySettings {
    boolean isDecimalClearScreen();

    boolean isCursorAutoScroll();

    int getDisplayFontSize();

    Typeface getTypeface();

    boolean isBlinkCursor();

    String getDivisionSign();

    void setDisplayFontSize(int textSize);

    void setFontName(String name);
}
