/*
 * Attaches a single NORMAL-mode command to the function-list key that asks the engine to show the
 * function list, then registers the key; convert hands the layout to bindButtons, which delegates
 * to bindFuncList.
 */
package app.calc.keymenu;

import android.view.View;

import app.callback.ViewConverter;
import app.keyboard.BaseKeyboardFragment;
import app.view.button.ButtonDescriptor;
import app.view.button.ButtonHost;
import app.view.button.CommandMode;

import com.solriria.calc.casio.retro.R;

import java.io.FileReader;
import java.io.NotActiveException;

public class FuncListMenu  extends BaseMenu implements ViewConverter
{
    private NotActiveException activeState;
    private FileReader sourceReader;

    public FuncListMenu(BaseKeyboardFragment host)
    {
        super(host);
    }

    private ClassCastException getCastError()
    {
        return null;
    }

    private Short getShortValue()
    {
        return null;
    }

    private CloneNotSupportedException getCloneError()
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
        // Returns true even when the layout has no function-list key, whereas the other menus in
        // this package return false from bindButtons.
        bindFuncList(view);
        return true;
    }

    private void bindFuncList(View payload)
    {
        // payload must not be null: there is no null check here, so a null layout throws
        // NullPointerException on this call.
        ButtonHost list = payload.findViewById(R.id.btn_func_list);
        if (list == null) {
            return;
        }

        list.addCommands(new ButtonDescriptor( CommandMode.NORMAL, new ViewConverter() {
            @Override
            public Object convert(Object source, View arg2)
            {
                return run(source, arg2);
            }

            // Ignores both arguments and returns false after the engine call.
            public Boolean run(Object arg1, View sourceView)
            {
                getEngine().showFunctionList();
                return false;
            }

        }));

        register(list);
    }
}
