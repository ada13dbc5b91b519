/*
 * Holds the options used to evaluate an expression: angle unit, decimal or symbolic arithmetic,
 * output formats, kept variables, bit width, engine and several flags. A config starts from field
 * defaults through create(), from stored app settings through fromContext, or as a copy; copy(),
 * clone() and a non-null copyOf all go through the copy constructor. Setters change the instance
 * in place, and many return this so calls chain, e.g.
 * create().setAngleUnit(AngleUnit.DEGREE).keepVariables("x").
 */
package calc.config;

import android.content.Context;
import android.support.v4.util.ArraySet;

import app.calc.base.Calculator;
import app.serial.JsonExpressionCodec;
import app.math.matrix.Row;
import app.settings2.AppSettings;
import app.settings2.SettingsContract;
import app.stats.regression.RegressionType;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Set;

import org.json.JSONObject;

public class EvaluateConfig implements JsonExpressionCodec, Serializable, Cloneable {
  /**
   * Precision level values; ALT_MODE (1) is the default for precisionLevel.
   */
  public static final int DEFAULT_MODE = 0;
  public static final int ALT_MODE = 1;
  @PrecisionLevel
  private int precisionLevel = ALT_MODE;
  /**
   * Private so callers use create(); the field initializers supply every default, e.g. RADIAN,
   * SYMBOLIC and NORMAL output.
   */
  private EvaluateConfig() { }

  private AngleUnit angleUnit = AngleUnit.RADIAN;
  private CalculateType calculateType = CalculateType.SYMBOLIC;

  private OutputFormat outputFormatType = OutputFormat.NORMAL;
  private OutputFormat complexOutputType = OutputFormat.COMPLEX;
  private boolean complexMode = false;

  /**
   * Final and never replaced: each instance owns its set, which keepVariables only adds to and
   * clearKeptVariables empties.
   */
  private final ArraySet<String> variablesToKeep = new ArraySet<>();
  private boolean keepAllVariable = false;
  /**
   * Backs getBitWidth and setBitWidth; it stays null until one is set.
   */
  private Calculator.BitWidth variables = null;
  private boolean simplify = true;
  private RegressionType variableType = RegressionType.SINGLE_VAR;
  private boolean enableSymbols = true;

  /**
   * Has no initializer, so create() leaves it null; fromSettings always sets SYMJA.
   */
  private EngineType engineType;

  private boolean compact = true;
  private boolean lenient = true;
  private boolean debugMode = false;
  /**
   * Java runs the field initializers before this body, so a null source gives the same defaults as
   * create(). Otherwise each field is copied through its setter. keepVariables adds into this
   * instance's fresh empty set, so the two configs never share a set. The bit width object is
   * copied by reference.
   */
  public EvaluateConfig(EvaluateConfig copyFrom) {
    if (copyFrom == null) return;

    setAngleUnit(copyFrom.getAngleUnit());
    setCalculateType(copyFrom.getCalculateType());
    setOutputFormatType(copyFrom.outputFormatType);
    setComplexOutputType(copyFrom.complexOutputType);
    setComplexMode(copyFrom.complexMode);

    keepVariables(copyFrom.variablesToKeep);
    setKeepAllVariable(copyFrom.keepAllVariable);
    setBitWidth(copyFrom.variables);
    setSimplify(copyFrom.simplify);
    setRegressionType(copyFrom.variableType);
    setEnableSymbols(copyFrom.enableSymbols);

    setEngineType(copyFrom.engineType);
    setCompact(copyFrom.compact);
    setLenient(copyFrom.lenient);
    setPrecisionLevel(copyFrom.precisionLevel);
    debugMode = copyFrom.debugMode;
  }

  public static EvaluateConfig create() {
    return new EvaluateConfig();
  }

  public static EvaluateConfig fromContext(Context context) {
    return fromSettings(AppSettings.create(context));
  }

  /**
   * A null argument gives a default config instead of throwing.
   */
  public static EvaluateConfig copyOf(EvaluateConfig configOrNull) {
    return configOrNull != null
        ? configOrNull.copy()
        : create();
  }

  /**
   * Starts from defaults and overwrites only the fields set below; output format type, complex
   * mode, kept variables, keepAllVariable and regression type keep their defaults. Fraction mode
   * true selects SYMBOLIC and false selects DECIMAL.
   */
  private static EvaluateConfig fromSettings(SettingsContract settings) {
    EvaluateConfig evaluateConfig = create();
    evaluateConfig.setAngleUnit(settings.getAngleUnit());
    evaluateConfig.setCalculateType(settings.isFractionMode() ? CalculateType.SYMBOLIC : CalculateType.DECIMAL);
    evaluateConfig.setComplexOutputType(settings.getComplexOutput());
    evaluateConfig.setPrecisionLevel(settings.getPercentCalculateType());
    evaluateConfig.setBitWidth(settings.getBitSize());
    evaluateConfig.setSimplify(settings.isTableUseGx());
    evaluateConfig.setEngineType(EngineType.SYMJA);
    evaluateConfig.setEnableSymbols(settings.isStatFrequency());
    evaluateConfig.setCompact(settings.isAutoDetectDms());
    evaluateConfig.setLenient(settings.isImplicitMultiplication());
    evaluateConfig.setDebugMode(settings.isCalculateExpExactly());
    return evaluateConfig;
  }

  public EvaluateConfig setRegressionType(RegressionType variableType) {
    this.variableType = variableType;
    return this;
  }

  public EvaluateConfig setAngleUnit(AngleUnit angleUnit) {
    this.angleUnit = angleUnit;
    return this;
  }

  public EvaluateConfig setCalculateType(CalculateType calculateType) {
    this.calculateType = calculateType;
    return this;
  }

  public EvaluateConfig setComplexOutputType(OutputFormat complexOutputType) {
    this.complexOutputType = complexOutputType;
    return this;
  }

  /**
   * Adds to the existing entries without removing any; duplicate names collapse because the target
   * is a set.
   */
  public EvaluateConfig keepVariables(Set<String> variables) {
    variablesToKeep.addAll(variables);
    return this;
  }

  /**
   * Called with no arguments, Arrays.asList is empty and nothing is added.
   */
  public EvaluateConfig keepVariables(String... variables) {
    variablesToKeep.addAll(Arrays.asList(variables));
    return this;
  }

  public void setPrecisionLevel(@PrecisionLevel int precisionLevel) {
    this.precisionLevel = precisionLevel;
  }

  public @PrecisionLevel int getPrecisionLevel() {
    return precisionLevel;
  }

  @Override
  public void writeInto(Row cw, JSONObject jo) { /* do nothing */ }

  @Override
  public void validate(JSONObject jsonObject) { /* do nothing */ }

  public void setBitWidth(Calculator.BitWidth variables) {
    this.variables = variables;
  }

  public void setEngineType(EngineType engineType) {
    this.engineType = engineType;
  }

  public void setEnableSymbols(boolean enableSymbols) {
    this.enableSymbols = enableSymbols;
  }

  /**
   * Example: after keepVariables("x") with keepAllVariable false, "x" is kept and "y" is not.
   * After setKeepAllVariable(true), "y" is kept too, whatever the set holds.
   */
  public boolean isVariableKept(String variable) {
    return keepAllVariable || variablesToKeep.contains(variable);
  }

  public EvaluateConfig setOutputFormatType(OutputFormat outputFormatType) {
    this.outputFormatType = outputFormatType;
    return this;
  }

  public void setSimplify(boolean simplification) {
    this.simplify = simplification;
  }

  public boolean isEnableSymbols() {
    return enableSymbols;
  }

  public EvaluateConfig setComplexMode(boolean complexMode) {
    this.complexMode = complexMode;
    return this;
  }

  public boolean isSimplify() {
    return simplify;
  }

  /**
   * Delegates to copy() rather than Object.clone, so there is no CloneNotSupportedException path
   * and the kept-variable set is not shared.
   */
  @Override
  public Object clone() {
    return copy();
  }

  public EvaluateConfig setKeepAllVariable(boolean keepAllVariable) {
    this.keepAllVariable = keepAllVariable;
    return this;
  }

  public OutputFormat getComplexOutputType() {
    return complexOutputType;
  }

  public RegressionType getVariableType() {
    return variableType;
  }

  public AngleUnit getAngleUnit() {
    return angleUnit;
  }

  public EvaluateConfig setCompact(boolean compact) {
    this.compact = compact;
    return this;
  }

  public CalculateType getCalculateType() {
    return calculateType;
  }

  public void setLenient(boolean lenient) {
    this.lenient = lenient;
  }

  public OutputFormat getOutputFormatType() {
    return outputFormatType;
  }

  public void setDebugMode(boolean debugMode) {
    this.debugMode = debugMode;
  }

  /**
   * Leaves keepAllVariable as it is, so isVariableKept can still return true for every name.
   */
  public EvaluateConfig clearKeptVariables() {
    variablesToKeep.clear();
    return this;
  }

  public boolean isComplexMode() {
    return complexMode;
  }

  /**
   * A copy through the copy constructor, so the copy keeps its own set of kept variables: keeping
   * a variable in the copy leaves this config unchanged.
   */
  public EvaluateConfig copy() {
    return new EvaluateConfig(this);
  }

  public boolean isKeepAllVariable() {
    return keepAllVariable;
  }

  public Calculator.BitWidth getBitWidth() {
    return variables;
  }

  public EngineType getEngineType() {
    return engineType;
  }

  public boolean isCompact() {
    return compact;
  }

  public boolean isLenient() {
    return lenient;
  }

  public boolean isDebugMode() {
    return debugMode;
  }

  /**
   * Lists seven fields only; precision, bit width, simplify, regression type, symbols, engine,
   * compact, lenient and debug settings are left out.
   */
  @Override
  public String toString() {
    return "EvaluateConfig{" +
        "angleUnit=" + angleUnit +
        ", calculateType=" + calculateType +
        ", outputFormatType=" + outputFormatType +
        ", complexOutputType=" + complexOutputType +
        ", complexMode=" + complexMode +
        ", variablesToBeKept=" + variablesToKeep +
        ", keepAllVariable=" + keepAllVariable +
        '}';
  }

  public enum EngineType {
    SYMJA, // use Symja
    JSX
  }

  public @interface PrecisionLevel {
  }
}
