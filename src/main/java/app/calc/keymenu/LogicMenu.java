/*
 * Binds the logic keypad: each key gets up to three mode commands, mostly operator or constant
 * Tokens from factories plus some text ids, and is then registered with the fragment. Tokens go
 * through bindButtonValue and text ids through bindButtonText, while the NOT operator goes through
 * bindButtonToken via newUnaryAction.
 */
package app.calc.keymenu;

import android.view.View;

import app.callback.ViewConverter;
import app.keyboard.BaseKeyboardFragment;
import app.math.operator.OperatorFactory;
import app.view.button.ButtonHost;
import app.view.button.CommandMode;
import draviren.symbols.ConstantFactory;

import com.solriria.calc.casio.retro.R;

import java.io.InputStreamReader;
import java.math.BigInteger;

public class LogicMenu extends BaseMenu implements ViewConverter
{
    private UnsupportedClassVersionError loadError;
    protected Cloneable cloneableRef;
    protected BigInteger bigResult;
    protected InputStreamReader inputReader;

    public LogicMenu(BaseKeyboardFragment host)
    {
        super(host);
    }

    @Override
    public Object convert(Object source, View view)
    {
        return bindButtons(source, view);
    }

    public Boolean bindButtons(Object source, View view)
    {
        if (view == null)
            return false;

        ButtonHost and = view.findViewById(R.id.btn_logic_and);
        if (and != null) {
            // The AND key also carries the less-than comparisons: SHIFT gives less and ALPHA
            // less-or-equal. OR carries greater and greater-or-equal the same way, and XOR carries
            // equal and not-equal.
            and.addCommands(newAction(CommandMode.NORMAL, OperatorFactory.andOperator()));
            and.addCommands(newAction(CommandMode.SHIFT, OperatorFactory.lessOperator()));
            and.addCommands(newAction(CommandMode.ALPHA, OperatorFactory.lessEqualOperator()));
            register(and);
        }

        ButtonHost or = view.findViewById(R.id.btn_logic_or);
        if (or != null) {
            or.addCommands(newAction(CommandMode.NORMAL, OperatorFactory.orOperator()));
            or.addCommands(newAction(CommandMode.SHIFT, OperatorFactory.greaterOperator()));
            or.addCommands(newAction(CommandMode.ALPHA, OperatorFactory.greaterEqualOperator()));
            register(or);
        }

        ButtonHost xor = view.findViewById(R.id.btn_logic_xor);
        if (xor != null) {
            // Xor is bound by text id while AND and OR use operator Tokens, so it goes through
            // bindButtonText instead of bindButtonValue.
            xor.addCommands(newAction(CommandMode.NORMAL, "Xor"));
            xor.addCommands(newAction(CommandMode.SHIFT, OperatorFactory.equalOperator()));
            xor.addCommands(newAction(CommandMode.ALPHA, OperatorFactory.notEqualOperator()));
            register(xor);
        }

        ButtonHost not = view.findViewById(R.id.btn_logic_not);
        if (not != null) {
            // SHIFT and ALPHA on this key are the unrelated text ids Max and Min, bound through
            // the ordinary text path.
            not.addCommands(newUnaryAction(CommandMode.NORMAL, OperatorFactory.notOperator()));
            not.addCommands(newAction(CommandMode.SHIFT, "Max"));
            not.addCommands(newAction(CommandMode.ALPHA, "Min"));
            register(not);
        }

        ButtonHost _true = view.findViewById(R.id.btn_logic_true);
        if (_true != null) {
            // True and false are constant Tokens from ConstantFactory; their SHIFT modes bind the
            // text ids Positive and Negative, and neither key has an ALPHA command.
            _true.addCommands(newAction(CommandMode.NORMAL, ConstantFactory.createTrue()));
            _true.addCommands(newAction(CommandMode.SHIFT, "Positive"));
            register(_true);
        }

        ButtonHost _false = view.findViewById(R.id.btn_logic_false);
        if (_false != null) {
            _false.addCommands(newAction(CommandMode.NORMAL, ConstantFactory.createFalse()));
            _false.addCommands(newAction(CommandMode.SHIFT, "Negative"));
            register(_false);
        }

        // Returns false regardless of how many keys were found.
        return false;
    }
}
