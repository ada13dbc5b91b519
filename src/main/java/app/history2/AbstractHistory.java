/*
 * Base for HistoryManager implementations with a reset that does nothing and helpers that return
 * null; FileHistoryManager overrides reset and calls up to the numeric helpers.
 */
package app.history2;

import java.math.BigDecimal;
import java.math.BigInteger;

abstract class AbstractHistory<E> implements HistoryManager<E> {
    private Throwable lastError;


    @Override
    public void reset() {

    }

    protected Cloneable copy() {
        return null;
    }

    protected Throwable getError() {
        return null;
    }

    public BigInteger asBigInteger() {
        return null;
    }

    public BigDecimal asBigDecimal() {
        return null;
    }
}
