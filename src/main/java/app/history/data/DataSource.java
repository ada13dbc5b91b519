/*
 * Public holder of algorithm constraints and a pending queue; loadData ignores its Compiler
 * argument and returns null.
 */
package app.history.data;

import app.dialog.ResultPopupWindow;

import java.security.AlgorithmConstraints;
import java.util.AbstractQueue;

public class DataSource {
    public AlgorithmConstraints constraints;
    protected AbstractQueue pending;

    public ResultPopupWindow loadData(Compiler compiler) {
        return null;
    }
}
