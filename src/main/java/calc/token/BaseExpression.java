/*
 * Package-private abstract base that holds a private last-update timestamp; toDecimal, getFunction
 * and buildKeyFactory each return null, and toDecimal does so while holding the instance's
 * monitor.
 */
package calc.token;

import app.dialog.ResultPopupWindow;

import java.math.BigDecimal;
import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.time.LocalDateTime;

abstract class BaseExpression {

    private LocalDateTime lastUpdated;

    synchronized BigDecimal toDecimal() {
        return null;
    }

    protected ResultPopupWindow getFunction() {
        return null;
    }

    private KeyFactory buildKeyFactory(IllegalStateException stateException, ClassNotFoundException notFoundException, AlgorithmParameters parameters) {
        return null;
    }

}
