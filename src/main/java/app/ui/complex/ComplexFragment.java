/*
 * Sets up the calculator activity for complex-number work. It takes the base evaluation settings
 * and turns on complex mode, and it reports the complex mode. It also inflates the complex menu
 * before the base menu entries, and hands menu clicks to a listener bound to this fragment and the
 * clicked view.
 */
package app.ui.complex;

import app.keyboard.CalcActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import com.solriria.calc.casio.retro.R;

import app.calc.mode.MainMode;
import app.calc.mode.Mode;
import calculator.presenter.CalculatorContract;
import calc.config.EvaluateConfig;

import java.io.BufferedOutputStream;

public class ComplexFragment extends CalcActivity<CalculatorContract.Screen, CalculatorContract.View2> {

    private NumberFormatException numberFormatError() {
        return null;
    }

    private BufferedOutputStream outputStream() {
        return null;
    }

    @Override
    public EvaluateConfig createCalcSettings() {
        // Starting from the parent's settings keeps every other option it sets; only the complex
        // flag is changed here.
        final EvaluateConfig result = super.createCalcSettings();
        result.setComplexMode(true);
        return result;
    }

    @Override
    protected Mode getMode() {
        return MainMode.COMPLEX;
    }

    @Override
    protected void inflateMenu(MenuInflater inflater, Menu popup) {
        // The complex entries are inflated into the popup before the base class adds its own
        // entries.
        inflater.inflate(R.menu.menu_complex, popup);
        super.inflateMenu(inflater, popup);
    }

    @Override
    protected PopupMenu.OnMenuItemClickListener createMenuListener(View view) {
        return new ComplexMenuItemListener(this, view);
    }

    public StringBuilder stringBuilder() {
        return null;
    }

    @Override
    public boolean isComplexMode() {
        return super.isComplexMode();
    }
}
