package app.units2;

import android.content.Context;

import java.io.InvalidObjectException;
import java.io.Serializable;
import java.math.BigDecimal;
import java.math.MathContext;

public abstract class Unit implements Serializable, Cloneable {

    public static final int SCALE = 30;

    protected MathContext mathContext() { return null; }

    private Float ratio;

    protected InvalidObjectException invalidState;

    public boolean accepts (String value){
        return true;
    }

    public void setBase(BigDecimal newBase){
    }
    public BigDecimal toBase(BigDecimal from) {
        return BigDecimal.ONE;
    }
    public BigDecimal fromBase(BigDecimal newBase) {
        return BigDecimal.ONE;
    }

    public abstract BigDecimal convertTo (Context context, BigDecimal base, Unit to);

    /**
     * Converts a value in this unit into the unit {@code to}, through the family's convertTo.
     *
     * @param context passed on to the family (the currency family reads its rates through it)
     * @param value   the value in this unit
     * @param to      a unit of the same family
     * @return the value in {@code to}
     */
    public BigDecimal convert(Context context, BigDecimal value, Unit to) {
        return convertTo(context, value, to);
    }

}
