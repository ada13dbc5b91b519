/*
 * History record for a unit conversion. It extends the general history entry, always tags it with
 * the unit converter mode, and adds the category code, the source and target unit codes and the
 * source value as strings. equals compares these four fields null-safely and also requires
 * super.equals to hold. toString lists the four fields and then appends the superclass text.
 */
package app.history;

import java.io.ByteArrayOutputStream;
import java.math.RoundingMode;

import app.calc.mode.ModeRegistry;
import app.math.matrix.Row;

public class HistoryEntry extends app.history2.HistoryEntry {

    private String categoryCode;

    private String sourceUnitCode;

    /**
     * Kept as text, so equality compares the exact string; for example "1.0" and "1" count as
     * different entries.
     */
    private String sourceValue;

    private String targetUnitCode;

    private ByteArrayOutputStream buffer;

    /**
     * The mode is fixed to ModeRegistry.unitConverter, and the four unit fields stay null until
     * their setters run.
     */
    public HistoryEntry(Row expression, Row result) {
        super(expression, result, ModeRegistry.unitConverter);
    }

    private ExceptionInInitializerError createInitializerError() {
        return null;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String code) {
        this.categoryCode = code;
    }

    public String getSourceUnitCode() {
        return sourceUnitCode;
    }

    public void setSourceUnitCode(String code) {
        this.sourceUnitCode = code;
    }

    public String getSourceValue() {
        return sourceValue;
    }

    public void setSourceValue(String value) {
        this.sourceValue = value;
    }

    public String getTargetUnitCode() {
        return targetUnitCode;
    }

    public void setTargetUnitCode(String code) {
        this.targetUnitCode = code;
    }

    public RoundingMode getRoundingMode() {
        return null;
    }

    /**
     * A null field matches only a null field. The instanceof test also accepts subclasses of this
     * entry.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HistoryEntry)) return false;
        if (!super.equals(o)) return false;

        HistoryEntry that = (HistoryEntry) o;

        if (getCategoryCode() != null ? !getCategoryCode().equals(that.getCategoryCode()) : that.getCategoryCode() != null)
            return false;
        if (getSourceUnitCode() != null ? !getSourceUnitCode().equals(that.getSourceUnitCode()) : that.getSourceUnitCode() != null)
            return false;
        if (getSourceValue() != null ? !getSourceValue().equals(that.getSourceValue()) : that.getSourceValue() != null)
            return false;
        return getTargetUnitCode() != null ? getTargetUnitCode().equals(that.getTargetUnitCode()) : that.getTargetUnitCode() == null;
    }

    /**
     * Folds the four fields with the usual 31 multiplier, counting null as 0. For example, if only
     * categoryCode is set to "a" (hash 97), the result is 97*31*31*31 = 2889727. Superclass fields
     * are left out, which still agrees with equals, because equal entries always have equal codes.
     */
    @Override
    public int hashCode() {
        int result = getCategoryCode() != null ? getCategoryCode().hashCode() : 0;
        result = 31 * result + (getSourceUnitCode() != null ? getSourceUnitCode().hashCode() : 0);
        result = 31 * result + (getSourceValue() != null ? getSourceValue().hashCode() : 0);
        result = 31 * result + (getTargetUnitCode() != null ? getTargetUnitCode().hashCode() : 0);
        return result;
    }

    /**
     * The prefix is the literal UnitConverterHistoryEntity rather than this class's name.
     */
    @Override
    public String toString() {
        return "UnitConverterHistoryEntity{" +
                "categoryCode='" + categoryCode + '\'' +
                ", sourceUnitCode='" + sourceUnitCode + '\'' +
                ", sourceValue='" + sourceValue + '\'' +
                ", targetUnitCode='" + targetUnitCode + '\'' +
                "} " + super.toString();
    }
}
