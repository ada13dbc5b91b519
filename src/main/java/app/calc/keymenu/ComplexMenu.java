/*
 * Binds the complex-number and gamma keys of a keypad layout when the layout is passed to convert.
 * The conjugate key maps three modes to text ids through newAction, while the gamma key mixes a
 * text-id command with two handlers that call engine hooks directly. Each key found is registered
 * with the fragment; a null layout returns false before any lookup.
 */
package app.calc.keymenu;

import android.view.View;

import app.callback.ViewConverter;
import app.keyboard.BaseKeyboardFragment;
import app.view.button.ButtonDescriptor;
import app.view.button.ButtonHost;
import app.view.button.CommandMode;

import com.solriria.calc.casio.retro.R;

import java.io.ObjectStreamField;
import java.util.ArrayList;

public class ComplexMenu  extends BaseMenu implements ViewConverter
{
    protected Cloneable extraHandle;
    protected CharSequence label;
    protected CloneNotSupportedException pendingCloneError;

    public ComplexMenu(BaseKeyboardFragment host)
    {
        super(host);
    }

    protected Number getNumberValue()
    {
        return null;
    }

    public ObjectStreamField getStreamField()
    {
        return null;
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

        ButtonHost conjugate = view.findViewById(R.id.btn_conjugate);
        if (conjugate != null) {
            // Three modes on one key: NORMAL binds the text id "Conjugate", SHIFT "Re" and ALPHA
            // "Im", each through the fragment's bindButtonText.
            conjugate.addCommands(newAction(CommandMode.NORMAL, "Conjugate"));
            conjugate.addCommands(newAction(CommandMode.SHIFT, "Re"));
            conjugate.addCommands(newAction(CommandMode.ALPHA, "Im"));
            register(conjugate);
        }

        ButtonHost gamma = view.findViewById(R.id.btn_gamma);
        if (gamma != null) {
            // Gamma's descriptors are collected first and handed over in one setCommands call, in
            // the order NORMAL, ALPHA, SHIFT, rather than through repeated addCommands.
            ArrayList<ButtonDescriptor> list = new ArrayList<>();
            list.add(newAction(CommandMode.NORMAL, "Gamma"));
            // ALPHA and SHIFT insert no text; they call onGammaAlpha and onGammaShift on the
            // engine and return false.
            list.add(new ButtonDescriptor(CommandMode.ALPHA, new ViewConverter() {
                @Override
                public Object convert(Object arg1, View arg2)
                {
                    return run(arg1, arg2);
                }

                public Boolean run(Object source, View arg2)
                {
                    getEngine().onGammaAlpha();
                    return false;
                }
            }));
            list.add(new ButtonDescriptor(CommandMode.SHIFT, new ViewConverter() {
                @Override
                public Object convert(Object arg1, View arg2)
                {
                    return run(arg1, arg2);
                }

                public Boolean run(Object arg1, View arg2)
                {
                    getEngine().onGammaShift();
                    return false;
                }
            }));
            gamma.setCommands(list);
            register(gamma);
        }

        // Returns false whether or not any key was bound.
        return false;
    }
}
