/*
 * Gives six keypad buttons fixed labels and fixed calculator commands in place of the ones chosen
 * in settings. AdvancedActionProvider supplies the labels and AdvancedKeyMapper supplies the
 * commands, and each falls back to its base class for ids it does not handle. The constructor puts
 * both into the fields the base handler reads. When the base handler rebinds one of its five
 * configurable buttons, it asks the replaced mapper and gets the fixed command, so the stored
 * preference no longer decides what that button does.
 */
package app.calc.keyboard;

import android.content.Context;
import android.view.View;

import com.solriria.calc.casio.retro.R;

import app.callback.ViewConverter;
import app.keyboard.BaseKeyboardFragment;
import app.view.button.ButtonDescriptor;
import app.view.button.ButtonHost;
import app.view.button.CommandMode;

public class AdvancedKeypadHandler extends KeypadHandler {

    /**
     * Overrides the label text for the same ids the mapper remaps; for example btn_m_plus shows
     * the surd label instead of the command name stored in settings.
     */
    static class AdvancedActionProvider extends ButtonActionProvider {

        AdvancedActionProvider(Context context) {
            super(context);
        }

        @Override
        public ButtonLabel labelFor(int id) {

            ButtonLabel label;

            switch (id) {
                case R.id.btn_fact:
                    label = new ButtonLabel(R.string.keyboard_function_square, false);
                    break;
                case R.id.btn_m_plus:
                    label = new ButtonLabel(R.string.keyboard_function_surd, false);
                    break;
                case R.id.btn_m_minus:
                    label = new ButtonLabel(R.string.keyboard_operator_factorial, false);
                    break;
                case R.id.btn_m_clear:
                    label = new ButtonLabel(R.string.keyboard_function_abs, false);
                    break;
                case R.id.btn_m_recall:
                    label =  new ButtonLabel(R.string.keyboard_function_log_n, false);
                    break;
                case R.id.btn_s_to_d:
                    label = new ButtonLabel(R.string.keyboard_operator_percent, false);
                    break;
                default:
                    // Other ids reach the preference-based provider. All five ids that provider
                    // reads from settings are caught above, so here it can only return the clear
                    // label for btn_clear, or null.
                    label = super.labelFor(id);
                    break;
            }

            return label;
        }
    }

    /**
     * Ignores the preferences for the ids below. Each converter calls getCalculator() only when
     * the button fires, and hands back the Boolean the presenter returns.
     */
    static class AdvancedKeyMapper extends FunctionKeyMapper {

        AdvancedKeyMapper(BaseKeyboardFragment host) {
            super(host);
        }

        @Override
        public ButtonDescriptor getCommand(int buttonId) {

            ButtonDescriptor command;

            switch (buttonId) {
                case R.id.btn_fact:
                    command = new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter<Object, Boolean>() {
                        public Boolean convert(Object tag, View view) {
                            return getCalculator().square();
                        }
                    });
                    break;
                case R.id.btn_m_plus:
                    command = new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter<Object, Boolean>() {
                        public Boolean convert(Object tag, View view) {
                            return getCalculator().surd();
                        }
                    });
                    break;
                case R.id.btn_m_minus:
                    command = new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter<Object, Boolean>() {
                        public Boolean convert(Object tag, View view) {
                            return getCalculator().factorial();
                        }
                    });
                    break;
                case R.id.btn_m_clear:
                    command = new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter<Object, Boolean>() {
                        public Boolean convert(Object tag, View view) {
                            return getCalculator().abs();
                        }
                    });
                    break;
                case R.id.btn_m_recall:
                    command = new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter<Object, Boolean>() {
                        public Boolean convert(Object tag, View view) {
                            return getCalculator().logN();
                        }
                    });
                    break;
                case R.id.btn_s_to_d:
                    command = new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter<Object, Boolean>() {
                        public Boolean convert(Object tag, View view) {
                            return getCalculator().percent();
                        }
                    });
                    break;
                default:
                    // The base mapper's table holds only the five ids already caught above, so any
                    // id that gets here makes it return null.
                    command = super.getCommand(buttonId);
                    break;
            }

            return command;
        }
    }

    public AdvancedKeypadHandler(BaseKeyboardFragment host) {
        super(host);

        // The base constructor has already stored the preference-driven provider and mapper; these
        // lines overwrite them, so the base instances are built and then dropped.
        this.labelSource = new AdvancedActionProvider(host.getContext());
        this.functionMapper = new AdvancedKeyMapper(host);
    }

    @Override
    protected void bindCommandButton(ButtonHost view) {

        // A null host is skipped, the same guard attachCommand uses.
        if (view != null) {

            // This layout binds the percent command here
            view.addCommands(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter<Object, Boolean>() {
                public Boolean convert(Object tag, View view) {
                    return handler().percent();
                }
            }));

            // Shows the label of the new command and hands the key to the fragment.
            attach(view);
        }
    }

}
