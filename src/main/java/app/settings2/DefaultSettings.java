package app.settings2;

import android.graphics.Typeface;

import app.calc.base.Calculator;
import calc.config.AngleUnit;
import calc.config.OutputFormat;
import app.numberformat.DisplayMode;

import java.io.ObjectStreamException;

/**
 * Fixed fallback values. Every getter returns a constant and every setter has an empty body, so
 * writes through this class are discarded.
 */
public class DefaultSettings implements SettingsContract {

    @Override
    public boolean isSaveHistory() {
        return true;
    }

    @Override
    public boolean isVibrateOnKeyPress() {
        return true;
    }

    @Override
    public boolean isOutputFraction() {
        return false;
    }

    @Override
    public boolean isShowDetailResult() {
        return true;
    }

    @Override
    public boolean isAutoCloseBracket() {
        return true;
    }

    /**
     * The three precision-related getters below all default to 10.
     */
    @Override
    public int getMaxSignificantDigits() {
        return 10;
    }

    @Override
    public int getFixPrecision() {
        return 10;
    }

    @Override
    public int getScientificPrecision() {
        return 10;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public boolean isKeepScreenOn() {
        return false;
    }

    @Override
    public boolean isEngineeringNotation() {
        return false;
    }

    @Override
    public String getDivisionSign() {
        return "/";
    }

    /**
     * Like the other setters here, this accepts the value and keeps nothing, so a later getter
     * still returns the constant.
     */
    @Override
    public void setScreenOrientation(String screenOrientation) {

    }

    /**
     * Null stands for no separator. Callers must check for it before concatenating, as the format
     * sample in FormatSettingsFragment does.
     */
    @Override
    public Character getThousandthSeparator() {
        return null;
    }

    @Override
    public Character getThousandSeparator() {
        return null;
    }

    @Override
    public void setDivisionSign(String divisionSign) {
    }

    @Override
    public void setLanguage(String language) {

    }

    @Override
    public void setKeyboardStyle(String keyboardStyle) {

    }

    @Override
    public boolean isSoundOnKeyPress() {
        return false;
    }

    @Override
    public char getDecimalSeparator() {
        return '.';
    }

    @Override
    public boolean isPolarComplex() {
        return false;
    }

    @Override
    public void setDisplayMode(DisplayMode numberFormat, int precision) {

    }

    @Override
    public OutputFormat getOutputFormat() {
        return OutputFormat.COMPLEX;
    }

    @Override
    public void setOutputFormat(boolean outputFormat) {

    }

    @Override
    public void setShowDetailResult(boolean showDetailResult) {

    }

    @Override
    public boolean isShowRadixPrefix() {
        return false;
    }

    @Override
    public boolean isImplicitMultiplication() {
        return false;
    }

    @Override
    public boolean isShowGraphGrid() {
        return false;
    }

    /**
     * There is no default angle unit. Callers get null and must handle it.
     */
    @Override
    public AngleUnit getAngleUnit() {
        return null;
    }

    @Override
    public boolean isShowMemoryIndicator() {
        return false;
    }

    @Override
    public void setBitWidth(Calculator.BitWidth width) {

    }

    @Override
    public Calculator.BitWidth getBitWidth() {
        // The default bit width is 32 bits; setBitWidth does not change it.
        return Calculator.BitWidth.BIT_32;
    }

    @Override
    public boolean isRoundResult() {
        return false;
    }

    @Override
    public boolean isLowercaseFunctions() {
        return false;
    }

    @Override
    public boolean isLargeFont() {
        return false;
    }

    @Override
    public void setAngleUnit(AngleUnit angleUnit) {

    }

    @Override
    public boolean isShowStatusBar() {
        return false;
    }

    /**
     * Always returns null.
     */
    protected Short getShortValue() {
        return null;
    }

    @Override
    public DisplayMode getDisplayMode() {
        return DisplayMode.NORMAL;
    }

    @Override
    public boolean isNightMode() {
        return false;
    }

    @Override
    public int getPercentCalculationType() {
        return 0;
    }

    @Override
    public Typeface getTypeface() {
        return Typeface.MONOSPACE;
    }

    @Override
    public boolean isDebugMode() {
        return false;
    }

    /**
     * Always returns null.
     */
    protected ThreadLocal getThreadLocal() {
        return null;
    }

    @Override
    public boolean isReverseKeyboard() {
        return false;
    }

    @Override
    public boolean isHapticFeedback() {
        return false;
    }

    @Override
    public int getMaxHistorySize() {
        // The default history cap is 32 entries.
        return 32;
    }

    @Override
    public boolean isCommaArgumentSeparator() {
        return false;
    }

    /**
     * Always returns null.
     */
    public ObjectStreamException getStreamError() {
        return null;
    }

    @Override
    public void setMaxSignificantDigits(int maxSignificantDigits) {

    }
}
