/*
 * Number formatting options: per-mode precision, decimal separator, thousands and thousandth
 * grouping characters, Indian grouping and display mode. In AppSettings the grouping getters can
 * return null when no separator applies.
 */
package app.settings2;

import app.numberformat.DisplayMode;

public interface NumberSettings {
    int getEngModePrecision();

    void setPrecision(DisplayMode displayMode, int precision);

    void setThousandSeparator(String string);

    int getFixPrecision();

    void setThousandthSeparator(String string);

    int getSciPrecision();

    void setDecimalSeparator(String separator);

    boolean isDecimalPointSeparator();

    Character getThousandSeparator();

    Character getThousandthSeparator();

    boolean isIndianDigitGrouping();

    char getDecimalSeparatorChar();

    DisplayMode getDecimalFormatType();
}
