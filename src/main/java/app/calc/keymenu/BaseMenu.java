/*
 * Base for the keypad menu binders in this package. It keeps the keyboard fragment given to its
 * constructor and forwards button building and registration to it. Subclasses create
 * ButtonDescriptors through the newAction overloads, attach them to a ButtonHost found in a
 * layout, then call register so the fragment adds that button. getEngine gives click handlers the
 * fragment's display state to call into.
 */
package app.calc.keymenu;

import app.keyboard.BaseKeyboardFragment;
import app.keyboard.KeyboardPresenter;
import app.token.Token;
import app.view.button.ButtonDescriptor;
import app.view.button.ButtonHost;
import app.view.button.CommandMode;

import java.io.DataOutputStream;
import java.io.FilterWriter;
import java.io.InvalidClassException;
import java.math.BigInteger;

public class BaseMenu
{
    protected InvalidClassException pendingError;
    /**
     * Package-private, so subclasses and their anonymous handlers, such as MathMenu's
     * resource-menu keys, can call the fragment directly.
     */
    final BaseKeyboardFragment host;
    public DataOutputStream outStream;
    protected Exception lastError;

    public BaseMenu(BaseKeyboardFragment host)
    {
        this.host = host;
    }

    public KeyboardPresenter getEngine()
    {
        return host.getDisplayState();
    }

    protected FilterWriter getWriter()
    {
        return null;
    }

    /**
     * The overloads pick a fragment binder by argument type: two ints go to bindButtonPair, one
     * int to bindButton, a Token to bindButtonValue and a String to bindButtonText.
     */
    public ButtonDescriptor newAction(CommandMode mode, int id, int value)
    {
        return host.bindButtonPair(mode, id, value);
    }

    public ButtonDescriptor newAction(CommandMode mode, int id)
    {
        return host.bindButton(mode, id);
    }

    public ButtonDescriptor newAction(CommandMode mode, Token token)
    {
        return host.bindButtonValue(mode, token);
    }

    public ButtonDescriptor newAction(CommandMode mode, String id)
    {
        return host.bindButtonText(mode, id);
    }

    /**
     * This binds through bindButtonToken rather than bindButtonValue. LogicMenu uses it only for
     * the unary not operator.
     */
    public ButtonDescriptor newUnaryAction(CommandMode mode, Token token)
    {
        return host.bindButtonToken(mode, token);
    }

    public void register(ButtonHost button)
    {
        host.addHost(button);
    }

    public BigInteger getValue()
    {
        return null;
    }

    protected StrictMath getMathHelper()
    {
        return null;
    }

    protected Throwable getFailure()
    {
        return null;
    }
}
