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

}
