package app.stat.menu;

import app.keyboard.ExtendedKeyboardPresenter;
import app.stats.regression.RegressionType;

/**
 * Statistics-mode actions called from the popup menu. StatMenuClickListener casts the
 * implementation to CalcActivity.
 */
public interface StatActions extends ExtendedKeyboardPresenter {
    void setStatType(RegressionType statType);
    void calculateOneVariable();
    void calculateTwoVariable();
    void applyStatType(RegressionType statType);
    void calculateRegression();

    RegressionType getStatType();

    void deleteRow();

    void insertRow();

    /** Empties the data table down to one empty row. */
    void deleteAll();

    /** Plots the data and the regression curve; a free user is offered the upgrade instead. */
    boolean showRegressionGraph();
}
