/*
 * Turns a choice in the bitwise popup menu into tokens added to the shared base-N calculator
 * state. Each menu item id selects one factory call: function-style items go through
 * insertFunction, operator items through insertTokens, and any other id leaves the state
 * untouched.
 */
package app.calc.ui;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.base.BaseNCalc;
import app.token.Token;
import calc.token.ops.BitwiseFunctions;
import calc.token.ops.Operators;

import com.solriria.calc.casio.retro.R;

import java.math.BigInteger;

public class BitOperationListener implements PopupMenu.OnMenuItemClickListener
{
    public NoClassDefFoundError issue;
    protected StrictMath helper;
    public Integer selected;
    private BigInteger number;
    private final BaseNCalc state;

    /**
     * Every handled click writes into this one state object, so the listener must be given the
     * calculator whose expression is being edited.
     */
    public BitOperationListener (BaseNCalc state) { this.state = state; }

    public NoSuchFieldError getFault () { return null; }

    @Override
    public boolean onMenuItemClick (MenuItem item) {
        // Ids that match none of the cases fall into the default branch and change nothing.
        switch (item.getItemId())
        {
            default:
                break;
            // The function cases add the head and its bracket through insertFunction.
            case R.id.btn_fun_bit_length:
                state.insertFunction(BitwiseFunctions.createBitLength());
                break;
            case R.id.btn_fun_bit_count:
                state.insertFunction(BitwiseFunctions.createBitCount());
                break;
            case R.id.btn_fun_rotate_right:
                state.insertFunction(BitwiseFunctions.createRotateRight());
                break;
            case R.id.btn_fun_rotate_left:
                state.insertFunction(BitwiseFunctions.createRotateLeft());
                break;
            case R.id.btn_bit_neg:
                state.insertFunction(BitwiseFunctions.createNeg());
                break;
            // The operator cases pass a one-element array to insertTokens instead.
            case R.id.btn_bit_or:
                state.insertTokens(new Token[] { Operators.createOr() });
                break;
            case R.id.btn_bit_xor:
                state.insertTokens(new Token[] { Operators.createXor() });
                break;
            case R.id.btn_bit_and:
                state.insertTokens(new Token[] { Operators.createAnd() });
                break;
            case R.id.btn_bit_not:
                state.insertTokens(new Token[] { Operators.createNot() });
                break;
            case R.id.btn_bit_shift_left:
                state.insertTokens(new Token[] { Operators.createShiftLeft() });
                break;
            case R.id.btn_bit_shift_right:
                state.insertTokens(new Token[] { Operators.createShiftRight() });
                break;
            // No break is needed here because this is the last case.
            case R.id.btn_bit_ushift_right:
                state.insertTokens(new Token[] { Operators.createUnsignedShiftRight() });
        }
        // The result is false for every item, handled or not, so each click is reported to the
        // popup as not consumed.
        return false;
    }
}
