/*
 * Base keypad handler that rebinds the five configurable buttons. When an action arrives for one
 * of them, it finds the button, asks the current functionMapper for its command and installs it;
 * every other id goes to the panel base. Subclasses change this behaviour by replacing labelSource
 * and functionMapper after this constructor has run.
 */
package app.calc.keyboard;

import android.view.View;

import com.solriria.calc.casio.retro.R;

import java.util.ArrayList;

import app.keyboard.BaseKeyboardFragment;
import app.view.button.ButtonDescriptor;
import app.view.button.ButtonHost;

public class KeypadHandler extends KeyboardPanelBase {

    protected FunctionKeyMapper functionMapper;

    public KeypadHandler(BaseKeyboardFragment host) {
        super(host);

        this.labelSource = new ButtonActionProvider(host.getContext());
        this.functionMapper = new FunctionKeyMapper(host);
    }

    private void attachCommand(ButtonHost view) {

        if (view != null) {

            // Built fresh on each action, so it reflects the preference as read at this moment; it
            // stays empty when getCommand returns null.
            ArrayList<ButtonDescriptor> commands = new ArrayList<ButtonDescriptor>();

            ButtonDescriptor keyCommand = this.functionMapper.getCommand(view.getId());

            if (keyCommand != null) {
                commands.add(keyCommand);
            }

            view.setCommands(commands);

            attach(view);
        }
    }

    @Override
    public void onViewAction(final View parentView, int viewId) {

        switch (viewId) {
            case R.id.btn_m_plus:
            case R.id.btn_m_minus:
            case R.id.btn_fact:
            case R.id.btn_m_clear:
            case R.id.btn_m_recall:

                // The view found must implement ButtonHost or the cast throws; a missing view
                // gives null, which attachCommand ignores.
                ButtonHost view = (ButtonHost) parentView.findViewById(viewId);

                attachCommand(view);

                break;
            default:
                super.onViewAction(parentView, viewId);
                break;
        }
    }
}
