/*
 * Joins the display, number and key settings with calculation options: exact exponent evaluation,
 * relaxed programming syntax, bit width, angle unit, instant results, fraction mode, input helpers
 * such as auto zero, closing bracket and implicit multiplication, complex output, percent mode,
 * and table and statistics options. AppSettings implements it over shared preferences, pairing
 * each setter with the getter that reads the same key.
 */
package app.settings2;

import app.calc.base.Calculator;
import calc.config.AngleUnit;
import calc.config.OutputFormat;

public interface SettingsContract extends DisplaySettings, NumberSettings, KeySettings {
    boolean isCalculateExpExactly();

    boolean isProgrammingRelaxedSyntax();

    void setBitWidth(Calculator.BitWidth bitWidth);

    void setAngleUnit(AngleUnit angleUnit);

    void setInstantResult(boolean isInstantResult);

    void setFractionMode(boolean isFractionMode);

    boolean isInstantResult();

    boolean isHistorySort();

    boolean isScreenOn();

    boolean isAutoAddZero();

    boolean isAutoAddCloseBracket();

    boolean isAutoRemoveUnnecessaryOp();

    boolean isAutoAddMultiplyBeforeFraction();

    boolean isFractionMode();

    AngleUnit getAngleUnit();

    OutputFormat getComplexOutput();

    boolean isAutoDetectDms();

    boolean isImplicitMultiplication();

    int getPercentCalculateType();

    Calculator.BitWidth getBitSize();

    boolean isTableUseGx();

    boolean isStatFrequency();
}
