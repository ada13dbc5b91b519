/*
 * Supplies a fixed default for each setting: every getter returns a constant or null, and every
 * setter ignores its argument. A value set through it is therefore never read back; for example,
 * setMaxSignificantDigits(5) leaves getMaxSignificantDigits() at 10.
 */
package app.settings2;

import android.graphics.Typeface;

import app.calc.base.Calculator;
import calc.config.AngleUnit;
import calc.config.OutputFormat;
import app.numberformat.DisplayMode;

import java.io.ObjectStreamException;

public class DefaultSettings {

    public boolean isSaveHistory() {
        return true;
    }

    public boolean isVibrateOnKeyPress() {
        return true;
    }

    public boolean isOutputFraction() {
        return false;
    }

    public boolean isShowDetailResult() {
        return true;
    }

    public boolean isAutoCloseBracket() {
        return true;
    }

    /**
     * The significant-digit, fix and scientific precision defaults are all 10.
     */
    public int getMaxSignificantDigits() {
        return 10;
    }

    public int getFixPrecision() {
        return 10;
    }

    public int getScientificPrecision() {
        return 10;
    }

    public boolean isFullScreen() {
        return false;
    }

    public boolean isKeepScreenOn() {
        return false;
    }

    public boolean isEngineeringNotation() {
        return false;
    }

    public String getDivisionSign() {
        return "/";
    }

    public void setScreenOrientation(String screenOrientation) {

    }

    /**
     * Both grouping separators default to null, so callers must handle a missing separator, not
     * just a character.
     */
    public Character getThousandthSeparator() {
        return null;
    }

    public Character getThousandSeparator() {
        return null;
    }

    public void setDivisionSign(String divisionSign) {
    }

    public void setLanguage(String language) {

    }

    public void setKeyboardStyle(String keyboardStyle) {

    }

    public boolean isSoundOnKeyPress() {
        return false;
    }

    /**
     * Returns a char, unlike the separators above, so the decimal separator can never be null.
     */
    public char getDecimalSeparator() {
        return '.';
    }

    public boolean isPolarComplex() {
        return false;
    }

    public void setDisplayMode(DisplayMode numberFormat, int precision) {

    }

    /**
     * Stays COMPLEX no matter what setOutputFormat receives.
     */
    public OutputFormat getOutputFormat() {
        return OutputFormat.COMPLEX;
    }

    public void setOutputFormat(boolean outputFormat) {

    }

    public void setShowDetailResult(boolean showDetailResult) {

    }

    public boolean isShowRadixPrefix() {
        return false;
    }

    public boolean isImplicitMultiplication() {
        return false;
    }

    public boolean isShowGraphGrid() {
        return false;
    }

    /**
     * Returns null instead of a unit, so any caller that switches on the result must check for
     * null first.
     */
    public AngleUnit getAngleUnit() {
        return null;
    }

    public boolean isShowMemoryIndicator() {
        return false;
    }

    public void setBitWidth(Calculator.BitWidth width) {

    }

    /**
     * Stays BIT_32 even after setBitWidth is called.
     */
    public Calculator.BitWidth getBitWidth() {
        return Calculator.BitWidth.BIT_32;
    }

    public boolean isRoundResult() {
        return false;
    }

    public boolean isLowercaseFunctions() {
        return false;
    }

    public boolean isLargeFont() {
        return false;
    }

    public void setAngleUnit(AngleUnit angleUnit) {

    }

    public boolean isShowStatusBar() {
        return false;
    }

    protected Short getShortValue() {
        return null;
    }

    /**
     * Stays NORMAL, since setDisplayMode ignores both the mode and the precision.
     */
    public DisplayMode getDisplayMode() {
        return DisplayMode.NORMAL;
    }

    public boolean isNightMode() {
        return false;
    }

    public int getPercentCalculationType() {
        return 0;
    }

    /**
     * The platform's shared monospace face, not a font loaded from assets.
     */
    public Typeface getTypeface() {
        return Typeface.MONOSPACE;
    }

    public boolean isDebugMode() {
        return false;
    }

    protected ThreadLocal getThreadLocal() {
        return null;
    }

    public boolean isReverseKeyboard() {
        return false;
    }

    public boolean isHapticFeedback() {
        return false;
    }

    public int getMaxHistorySize() {
        return 32;
    }

    public boolean isCommaArgumentSeparator() {
        return false;
    }

    public ObjectStreamException getStreamError() {
        return null;
    }

    public void setMaxSignificantDigits(int maxSignificantDigits) {

    }
}
