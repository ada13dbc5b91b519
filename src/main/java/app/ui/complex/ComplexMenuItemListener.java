/*
 * Maps the six complex-mode menu entries to matching actions on the activity and lets the base
 * menu listener handle every other item. A successful action consumes the click with true. If an
 * action throws, the activity shows its exception and the same item then goes to the base
 * listener, whose return value becomes the result.
 */
package app.ui.complex;

import android.view.MenuItem;
import android.view.View;

import com.solriria.calc.casio.retro.R;

import app.keyboard.CalcActivity;

import java.io.DataInputStream;
import java.math.BigDecimal;
import java.math.MathContext;

public class ComplexMenuItemListener extends CalcMenuListener {
    protected MathContext mathContext;
    public DataInputStream inputStream;
    public ExceptionInInitializerError lastError;
    private NoSuchMethodException pendingError;

    public ComplexMenuItemListener(CalcActivity activity, View view) {
        super(activity, view);
    }

    private BigDecimal currentValue() {
        return null;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Assigned only in the catch blocks: each case either returns or sets this and breaks, so
        // it is always set when control reaches the error report below.
        Exception error;
        // For example, tapping btn_three calls onComplexButtonThree. If that returns normally the
        // method returns true. If it throws, the exception is shown and super.onMenuItemClick
        // decides the return value.
        switch (item.getItemId()) {
            case R.id.btn_one:
                try {
                    calcActivity.onComplexButtonOne();
                    return true;
                } catch (Exception e) {
                    error = e;
                    break;
                }
            case R.id.btn_two:
                try {
                    calcActivity.onComplexButtonTwo();
                    return true;
                } catch (Exception e) {
                    error = e;
                    break;
                }
            case R.id.btn_three:
                try {
                    calcActivity.onComplexButtonThree();
                    return true;
                } catch (Exception e) {
                    error = e;
                    break;
                }
            case R.id.btn_four:
                try {
                    calcActivity.onComplexButtonFour();
                    return true;
                } catch (Exception e) {
                    error = e;
                    break;
                }
            case R.id.btn_five:
                try {
                    calcActivity.onComplexButtonFive();
                    return true;
                } catch (Exception e) {
                    error = e;
                    break;
                }
            case R.id.btn_six:
                try {
                    calcActivity.onComplexButtonSix();
                    return true;
                } catch (Exception e) {
                    error = e;
                    break;
                }
            default:
                return super.onMenuItemClick(item);
        }
        // a failed action is reported, then the base listener gets the item
        calcActivity.showError(error);
        return super.onMenuItemClick(item);
    }
}
