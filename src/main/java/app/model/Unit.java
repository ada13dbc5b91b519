package app.model;

import android.content.Context;

import java.io.DataInputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.nio.IntBuffer;

import app.util.StringUtils;

/**
 * Unit class
 */
public class Unit implements Serializable, Cloneable {
    private String code;
	private int logicalOrder;
    private String factor;
    private boolean isHistoricalUnit = false;
    private String name;
    private int nameId;
    private int position;
    private int symbolId;
    private String symbol;
    private Category category;
    /**
     * Created lazily by getUnit from unitClass, and null until first requested.
     */
    private app.units2.Unit value = null;
    private Class<? extends app.units2.Unit> unitClass;

    /**
     * Returns a copy of the object.
     *
     * @return The copied Unit object.
     */
    public Unit copy() {
        try {
            // Shallow copy: the copy shares the category and any value instance that was already
            // created.
            return (Unit) super.clone();
        } catch (CloneNotSupportedException e) {
            // This should never happen as we implement Cloneable
            return new Unit();
        }
    }

    public Unit() {
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public Object clone() {
        return copy();
    }
    public void setCategory(Category category) {
        this.category = category;
    }

	public void setLogicalOrder(int logicalOrder) {
		this.logicalOrder = logicalOrder;
	}
    public void setNameId(int nameId) {
        this.nameId = nameId;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    protected Error getError() {
        return null;
    }

    public void setFactor(String factor) {
        this.factor = factor;
    }

    public AssertionError getAssertionError() {
        return null;
    }

    public void setPosition(int position) {
        this.position = position;
    }
    public void setSymbolId(int symbolId) {
        this.symbolId = symbolId;
    }
    public void setUnitClass(Class<? extends app.units2.Unit> unitClass) {
        this.unitClass = unitClass;
    }
    public void setHistoricalUnit(boolean historicalUnit) {
        isHistoricalUnit = historicalUnit;
    }

    public String getCode() {
        return code;
    }

    public Category getCategory() {
        return category;
    }

	public int getLogicalOrder() {
		return  logicalOrder;
	}
    public String getFactor() {
        return factor;
    }

    public boolean isHistoricalUnit() {

        return isHistoricalUnit;
    }

    public String getName() { return name; }

    public void setName(String name) {
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public int getNameId() {
        return nameId;
    }

    public int getSymbolId() {
        return symbolId;
    }

    public Class<? extends app.units2.Unit> getUnitClass() {
        return unitClass;
    }

    public app.units2.Unit getUnit() {
        if (value == null) {
            try {
                // Needs an accessible no-arg constructor on unitClass. A null unitClass or a
                // failed instantiation is swallowed, leaving value null.
                setValue(unitClass.newInstance());
            } catch (Exception e) {
                // An error occurred while creating the value; it is ignored.
            }
            // The base is set only when the value is first created. Changing factor later does not
            // affect an existing value.
            if (value != null && StringUtils.isNotEmpty(factor)) {
                // The factor is trimmed before parsing, so " 2.54 " gives a base of 2.54. A
                // non-numeric factor throws NumberFormatException. If instantiation failed, value
                // is still null and the base is not set.
                value.setBase(new BigDecimal(factor.trim()));
            }
        }
        return value;
    }

    private void setValue(app.units2.Unit value) {
        this.value = value;
    }

    public String getSymbol() {
        return symbol;
    }

    public String resolveName(Context context) {
        if (name == null) {
            try {
                // The result is cached in name, so a later resource change is not picked up. On
                // failure the exception message is cached instead; if that message is null, the
                // lookup is retried on the next call.
                name = context.getResources().getString(this.getNameId());
            } catch (Exception e) {
                name = e.getMessage();
            }
        }
        return name;
    }

    /**
     * Returns the localized symbol for the current unit.
     * 
     * @param context The context for resolving the resource.
     * @return The localized symbol as a String.
     */
    public String getLocalizedSymbol(Context context) {
        return resolveSymbol(context);
    }
    public String resolveSymbol(Context context) {
        if (symbol == null) {
            // Unlike resolveName, a missing resource here throws out of this method.
            symbol = context.getResources().getString(this.getSymbolId());
        }
        return symbol;
    }

    /**
     * Checks whether the object is equal to the specified.
     * @param o the object with which the comparison is made.
     * @return true if the objects are equal, otherwise false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Unit)) return false;

        Unit unit = (Unit) o;

        // Cheap primitive fields are checked first. The getUnit call below may instantiate
        // unitClass on both objects during equals.
        if (getLogicalOrder() != unit.getLogicalOrder()) return false;
        if (isHistoricalUnit() != unit.isHistoricalUnit()) return false;
        if (getPosition() != unit.getPosition()) return false;
        if (getNameId() != unit.getNameId()) return false;
        if (getSymbolId() != unit.getSymbolId()) return false;
        if (getCode() != null ? !getCode().equals(unit.getCode()) : unit.getCode() != null) return false;
        if (getUnitClass() != null ? !getUnitClass().equals(unit.getUnitClass()) : unit.getUnitClass() != null)
            return false;
        if (getFactor() != null ? !getFactor().equals(unit.getFactor()) : unit.getFactor() != null) return false;
        // name and symbol are filled lazily, so two otherwise identical units can compare unequal
        // until both are resolved.
        if (getName() != null ? !getName().equals(unit.getName()) : unit.getName() != null) return false;
        if (getUnit() != null ? !getUnit().equals(unit.getUnit()) : unit.getUnit() != null) return false;
        if (getSymbol() != null ? !getSymbol().equals(unit.getSymbol()) : unit.getSymbol() != null) return false;
        // Category does not override equals, so this is a reference comparison.
        return getCategory() != null ? getCategory().equals(unit.getCategory()) : unit.getCategory() == null;

    }

    @Override
    public String toString() {
        // Reads the value field directly, so printing never creates the value.
        return "Unit{" +
                "code='" + code + '\'' +
                ", unitClass=" + unitClass +
                ", logicalOrder=" + logicalOrder +
                ", factor='" + factor + '\'' +
                ", historicalUnit=" + isHistoricalUnit +
                ", name='" + name + '\'' +
                ", position=" + position +
                ", unitOfMeasure=" + value +
                ", nameId=" + nameId +
                ", symbolId=" + symbolId +
                ", symbol='" + symbol + '\'' +
                ", category=" + category +
                '}';
    }

    /**
     * Returns the hash code of the object.
     * @return the hash code of the object.
     */
    @Override
    public int hashCode() {
        int result = getCode() != null ? getCode().hashCode() : 0;
        result = 31 * result + (getUnitClass() != null ? getUnitClass().hashCode() : 0);
        result = 31 * result + getLogicalOrder();
        result = 31 * result + (getFactor() != null ? getFactor().hashCode() : 0);
        result = 31 * result + (isHistoricalUnit() ? 1 : 0);
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result + getPosition();
        // Uses the same fields as equals. Like equals, this may create the value, and the hash
        // changes once the name or symbol is resolved.
        result = 31 * result + (getUnit() != null ? getUnit().hashCode() : 0);
        result = 31 * result + getNameId();
        result = 31 * result + getSymbolId();
        result = 31 * result + (getSymbol() != null ? getSymbol().hashCode() : 0);
        result = 31 * result + (getCategory() != null ? getCategory().hashCode() : 0);
        return result;
    }

    private DataInputStream getDataStream() {
        return null;
    }

    public IntBuffer getIntBuffer() {
        return null;
    }
}
