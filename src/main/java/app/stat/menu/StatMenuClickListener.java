/*
 * Turns a tapped statistics menu item back into an action by comparing its title text. Regression
 * type titles are tried first and end the handling. Next come the localized editor and calculation
 * commands, which also return at once. Last come the literal symbol titles, which insert a token
 * or function into the entry. Items that reach the switch, whether a case matches or not, are then
 * passed to the base CalcMenuListener's onMenuItemClick.
 */
package app.stat.menu;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.keyboard.CalcActivity;
import app.stats.regression.RegressionType;
import app.ui.complex.CalcMenuListener;
import calc.stat.token.StatSymbols;
import app.token.Token;
import android.text.Html;

import com.solriria.calc.casio.retro.R;

class StatMenuClickListener extends CalcMenuListener implements PopupMenu.OnMenuItemClickListener {

    private final StatActions actions;

    StatMenuClickListener(StatActions actions, View view) {
        // The StatActions object must also be a CalcActivity, or this cast throws
        // ClassCastException when the listener is created.
        super((CalcActivity) actions, view);
        this.actions = actions;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        for (RegressionType statType : RegressionType.values()) {
            // Titles are compared as plain text after HTML rendering, since the builder adds them
            // rendered from the same HTML.
            if (Html.fromHtml(statType.getTitle()).toString().equals(item.getTitle().toString())) {
                actions.applyStatType(statType);
                return true;
            }
        }

        String title = item.getTitle().toString();
        // Each command title is fetched from string resources at click time, so it matches the
        // builder's entries in whatever language is active.
        if (actions.getCalculatorView().formatString(R.string.stat_insert_a_row).equals(title)) {
            actions.insertRow();
            return true;
        } else if (actions.getCalculatorView().formatString(R.string.stat_delete_a_row).equals(title)) {
            actions.deleteRow();
            return true;
        } else if (actions.getCalculatorView().formatString(R.string.stat_delete_all).equals(title)) {
            actions.deleteAll();
            return true;
        } else if (actions.getCalculatorView().formatString(R.string.stat_1_variable_calc).equals(title)) {
            actions.calculateOneVariable();
            return true;
        } else if (actions.getCalculatorView().formatString(R.string.stat_2_variable_calc).equals(title)) {
            actions.calculateTwoVariable();
            return true;
        } else if (actions.getCalculatorView().formatString(R.string.stat_regression_calc).equals(title)) {
            actions.calculateRegression();
            return true;
        } else if (title.startsWith(calcActivity.getCalculatorView().formatString(R.string.graph_regression))) {
            actions.showRegressionGraph();
            return true;
        }

        // Cases must equal the builder's literal titles character for character; a title with no
        // case goes straight to the base handler.
        switch (item.getTitle().toString()) {
            case "∑x":
                actions.insertTokens(new Token[]{StatSymbols.getSumX()});
                break;
            case "∑y":
                actions.insertTokens(new Token[]{StatSymbols.getSumY()});
                break;
            case "∑x²":
                actions.insertTokens(new Token[]{StatSymbols.getSumX2()});
                break;
            case "∑y²":
                actions.insertTokens(new Token[]{StatSymbols.getSumY2()});
                break;
            case "∑xy":
                actions.insertTokens(new Token[]{StatSymbols.getSumXY()});
                break;
            case "∑x³":
                actions.insertTokens(new Token[]{StatSymbols.getSumX3()});
                break;
            case "∑x²y":
                actions.insertTokens(new Token[]{StatSymbols.getSumX2Y()});
                break;
            case "∑x⁴":
                actions.insertTokens(new Token[]{StatSymbols.getSumX4()});
                break;
            case "n (Number of items)":
                actions.insertTokens(new Token[]{StatSymbols.getNumberOfItems()});
                break;
            case "Mean_x (Mean of x)":
                actions.insertTokens(new Token[]{StatSymbols.getMeanX()});
                break;
            case "σx (Population standard derivation)":
                actions.insertTokens(new Token[]{StatSymbols.getPopulationStdX()});
                break;
            case "sx (Sample standard derivation)":
                actions.insertTokens(new Token[]{StatSymbols.getSampleStdX()});
                break;
            case "Mean_y":
                actions.insertTokens(new Token[]{StatSymbols.getMeanY()});
                break;
            case "σy (Population standard derivation)":
                actions.insertTokens(new Token[]{StatSymbols.getPopulationStdY()});
                break;
            case "sy (Sample standard derivation)":
                actions.insertTokens(new Token[]{StatSymbols.getSampleStdY()});
                break;
            case "min(x)":
                actions.insertTokens(new Token[]{StatSymbols.getMinX()});
                break;
            case "max(x)":
                actions.insertTokens(new Token[]{StatSymbols.getMaxX()});
                break;
            case "min(y)":
                actions.insertTokens(new Token[]{StatSymbols.getMinY()});
                break;
            case "max(y)":
                actions.insertTokens(new Token[]{StatSymbols.getMaxY()});
                break;
            case "Median":
                actions.insertTokens(new Token[]{StatSymbols.getMedian()});
                break;
            case "Q1":
                actions.insertTokens(new Token[]{StatSymbols.getQuartile1()});
                break;
            case "Q3":
                actions.insertTokens(new Token[]{StatSymbols.getQuartile3()});
                break;
            case "r Correlation":
                actions.insertTokens(new Token[]{StatSymbols.getRCorrelation()});
                break;
            case "A Coefficient":
                actions.insertTokens(new Token[]{StatSymbols.getACoefficient()});
                break;
            case "B Coefficient":
                actions.insertTokens(new Token[]{StatSymbols.getBCoefficient()});
                break;
            case "C Coefficient":
                actions.insertTokens(new Token[]{StatSymbols.getCCoefficient()});
                break;
            case "x̂":
                actions.insertTokens(new Token[]{StatSymbols.getEstimateX()});
                break;
            case "ŷ":
                actions.insertTokens(new Token[]{StatSymbols.getEstimateY()});
                break;
            case "Q":
                // The distribution items P, Q and R insert a function rather than a token.
                actions.insertFunction(StatSymbols.getCdfNormalQ());
                break;
            case "P":
                actions.insertFunction(StatSymbols.getCdfNormalP());
                break;
            case "R":
                actions.insertFunction(StatSymbols.getCdfNormalR());
                break;
            case "⇨t":
                actions.insertTokens(new Token[]{StatSymbols.getNormalizeVariate()});
                break;
            case "Data":
                // Reapplying the current type reloads the data table into the editor with the
                // column count for that type.
                actions.applyStatType(actions.getStatType());
                break;
        }
        // Items that reach the switch return whatever the base handler returns, not a fixed true.
        return super.onMenuItemClick(item);
    }
}
