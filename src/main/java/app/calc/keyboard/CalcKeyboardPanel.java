/*
 * Binds the calculator keypad to its actions. Each setup method takes one ButtonHost and, when it
 * is not null, builds a list of ButtonDescriptor entries. Each entry pairs a CommandMode with an
 * anonymous ViewConverter whose convert calls one method on handler(). The list goes to the host
 * through setCommands, and only then is the host passed to attach. Converters whose handler call
 * stands as a statement return false, save the logN one; the rest return the handler's own
 * Boolean. The constructor installs KeyLabelMap as labelSource, so captions come from that map
 * while actions come from these converters.
 */
package app.calc.keyboard;

import android.view.View;

import app.callback.ViewConverter;
import app.core.token.context.ContextFactory;
import app.keyboard.BaseKeyboardFragment;
import app.math.operator.OperatorFactory2;
import app.token.Token;
import app.view.button.ButtonDescriptor;
import app.view.button.ButtonHost;
import app.view.button.CommandMode;
import com.solriria.calc.casio.retro.R;
import draviren.symbols.Variables;

import java.util.ArrayList;

/**
 * Each override below fills one ButtonHost, and a mode left out of its list gets no descriptor
 * from that method. STORE is bound exactly where ALPHA calls an inputVar method, and always to
 * that same method.
 */
public class CalcKeyboardPanel extends KeyboardPanelBase {

    public CalcKeyboardPanel(BaseKeyboardFragment fragment) {

        super(fragment);

        // This assignment runs after super(fragment) returns, so any use of labelSource inside the
        // superclass constructor sees the value from before KeyLabelMap is installed.
        labelSource = new KeyLabelMap(fragment);
    }

    @Override
    public void onViewAction(View view, int action) {
        // Only forwards to the superclass, so view actions are handled exactly as
        // KeyboardPanelBase handles them.
        super.onViewAction(view, action);
    }

    @Override
    protected void setupVariables(ButtonHost host) {
        // A null host is skipped with no list built and nothing attached; the same guard opens
        // every setup method that builds commands. No converter here reads its Object argument.
        if(host != null) {
            ArrayList<ButtonDescriptor> commands = new ArrayList<>();
            // handler() is called inside convert, not while the list is built, so whichever
            // handler is current when convert runs receives the action.
            commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    // insertTokens takes an array, so the single fresh token from
                    // Variables.createX() is wrapped in a one-element array.
                    handler().insertTokens(new Token[]{Variables.createX()});
                    return false;
                }
            }));
            commands.add(new ButtonDescriptor(CommandMode.SHIFT, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    // Sum here and Product on ALPHA go to ContextFactory.create by name and reach
                    // the handler through insertFunction rather than insertTokens.
                    handler().insertFunction(ContextFactory.create("Sum"));
                    return false;
                }
            }));
            commands.add(new ButtonDescriptor(CommandMode.ALPHA, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    handler().insertFunction(ContextFactory.create("Product"));
                    return false;
                }
            }));
            // setCommands gets the finished list before attach(host) runs; every setup method
            // keeps this order.
            host.setCommands(commands);
            attach(host);
        }
    }

    @Override
    protected void setupBase(ButtonHost host) {
        // A super call binds to the parent's method, so this runs KeyboardPanelBase.setupSettings,
        // not its setupBase and not the setupSettings override in this class.
        super.setupSettings(host);
    }

    @Override
    protected void setupFunctions(ButtonHost host) {
        // Likewise runs the superclass's setupBase for this host; no command of this class is
        // bound here.
        super.setupBase(host);
    }

    @Override
    protected void setupSettings(ButtonHost host) {
        if(host != null) {
            ArrayList<ButtonDescriptor> commands = new ArrayList<>();
            // Only NORMAL is bound on this host, so SHIFT, ALPHA and STORE presses get no
            // descriptor from here.
            commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    // The only command that hands the pressed view to its handler: the mode's
                    // options menu opens beside the key.
                    return handler().onHyperbolic(view);
                }
            }));
            host.setCommands(commands);
            attach(host);
        }
    }

    @Override
    protected void setupStatistics(ButtonHost host) {
        if(host != null) {
            ArrayList<ButtonDescriptor> commands = new ArrayList<>();
            // Both modes pass the handler's Boolean back unchanged; this host has no ALPHA or
            // STORE descriptor.
            commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    return handler().onStoreKey();
                }
            }));
            commands.add(new ButtonDescriptor(CommandMode.SHIFT, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    return handler().onRecallKey();
                }
            }));
            host.setCommands(commands);
            attach(host);
        }
    }

    @Override
    protected void setupConstants(ButtonHost host) {
        if(host != null) {
            ArrayList<ButtonDescriptor> commands = new ArrayList<>();
            // NORMAL returns false after openParenthesis, while SHIFT hands back abs()'s own
            // Boolean, so the two modes on this key can report different results.
            commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    handler().openParenthesis();
                    return false;
                }
            }));
            commands.add(new ButtonDescriptor(CommandMode.SHIFT, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    return handler().abs();
                }
            }));
            // ALPHA and STORE call the same handler, so both modes behave the same on this key:
            // the presenter inserts the variable, or stores Ans in it after STO.
            commands.add(new ButtonDescriptor(CommandMode.ALPHA, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    handler().inputVarX();
                    return false;
                }
            }));
            commands.add(new ButtonDescriptor(CommandMode.STORE, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    handler().inputVarX();
                    return false;
                }
            }));
            host.setCommands(commands);
            attach(host);
        }
    }

    @Override
    protected void setupConversions(ButtonHost host) {
        if(host != null) {
            ArrayList<ButtonDescriptor> commands = new ArrayList<>();
            commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    handler().closeParenthesis();
                    return false;
                }
            }));
            // SHIFT here reaches the variable Z through shiftVarZ, while Z's ALPHA and STORE input
            // is bound on the memory-row host instead.
            commands.add(new ButtonDescriptor(CommandMode.SHIFT, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    return handler().shiftVarZ();
                }
            }));
            // ALPHA and STORE share the variable Y, as the ( key shares X.
            commands.add(new ButtonDescriptor(CommandMode.ALPHA, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    handler().inputVarY();
                    return false;
                }
            }));
            commands.add(new ButtonDescriptor(CommandMode.STORE, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    handler().inputVarY();
                    return false;
                }
            }));
            host.setCommands(commands);
            attach(host);
        }
    }

    @Override
    protected void setupTrigonometry(ButtonHost host) {
        if(host != null) {
            // Only NORMAL and SHIFT are bound; this host has no ALPHA or STORE command.
            ArrayList<ButtonDescriptor> commands = new ArrayList<>();
            commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    handler().logN();
                    // Always true, whatever logN does. This is unlike the other NORMAL commands,
                    // which return false after a void handler.
                    return true;
                }
            }));
            commands.add(new ButtonDescriptor(CommandMode.SHIFT, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    // tenPower stands as a statement, so SHIFT returns false while NORMAL on the
                    // same key returns true.
                    handler().tenPower();
                    return false;
                }
            }));
            host.setCommands(commands);
            attach(host);
        }
    }

    @Override
    protected void setupCalculus(ButtonHost host) {
        if(host != null) {
            ArrayList<ButtonDescriptor> commands = new ArrayList<>();
            commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    return handler().onEngineeringKey();
                }
            }));
            commands.add(new ButtonDescriptor(CommandMode.SHIFT, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    // polar() is called on each press, so insertTokens receives the array it
                    // returns at that moment rather than one built once.
                    handler().insertTokens(OperatorFactory2.polar());
                    return false;
                }
            }));
            commands.add(new ButtonDescriptor(CommandMode.ALPHA, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    // V is reached only through shiftVarV on ALPHA; unlike the inputVar keys there
                    // is no STORE twin, so STORE mode gets nothing from this host.
                    return handler().shiftVarV();
                }
            }));
            host.setCommands(commands);
            attach(host);
        }
    }

    @Override
    protected void setupMatrix(ButtonHost host) {
        if(host != null) {
            ArrayList<ButtonDescriptor> commands = new ArrayList<>();
            commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    // NORMAL returns false after negate whatever negate does, while SHIFT passes
                    // log10's Boolean through.
                    handler().negate();
                    return false;
                }
            }));
            commands.add(new ButtonDescriptor(CommandMode.SHIFT, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    return handler().log10();
                }
            }));
            // ALPHA and STORE both run the variable A and both return false.
            commands.add(new ButtonDescriptor(CommandMode.ALPHA, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    handler().inputVarA();
                    return false;
                }
            }));
            commands.add(new ButtonDescriptor(CommandMode.STORE, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    handler().inputVarA();
                    return false;
                }
            }));
            host.setCommands(commands);
            attach(host);
        }
    }

    @Override
    protected void setupVector(ButtonHost host) {
        if(host != null) {
            ArrayList<ButtonDescriptor> commands = new ArrayList<>();
            commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    // NORMAL returns false after reciprocal, while SHIFT returns factorial's
                    // result unchanged.
                    handler().reciprocal();
                    return false;
                }
            }));
            commands.add(new ButtonDescriptor(CommandMode.SHIFT, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    return handler().factorial();
                }
            }));
            // ALPHA and STORE both run the variable C and both return false.
            commands.add(new ButtonDescriptor(CommandMode.ALPHA, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    handler().inputVarC();
                    return false;
                }
            }));
            commands.add(new ButtonDescriptor(CommandMode.STORE, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    handler().inputVarC();
                    return false;
                }
            }));
            host.setCommands(commands);
            attach(host);
        }
    }

    @Override
    protected void setupMemoryRow(ButtonHost host) {
        if(host != null) {
            ArrayList<ButtonDescriptor> commands = new ArrayList<>();
            // This is the only setup that binds two hosts: the one passed in and the output-type
            // display looked up below.
            commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    return handler().onStandardDecimalKey();
                }
            }));
            // ALPHA and STORE share the variable Z. SHIFT is added last but still gets its own
            // descriptor.
            commands.add(new ButtonDescriptor(CommandMode.ALPHA, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    handler().inputVarZ();
                    return false;
                }
            }));
            commands.add(new ButtonDescriptor(CommandMode.STORE, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    handler().inputVarZ();
                    return false;
                }
            }));
            commands.add(new ButtonDescriptor(CommandMode.SHIFT, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    handler().mixedFraction();
                    return false;
                }
            }));
            host.setCommands(commands);
            attach(host);
        }

        // The output-type display shares the NORMAL action of this key.
        ButtonHost txtOutputType = (ButtonHost)root().findViewById(R.id.txt_output_type);
        // This lookup runs even when host was null. findViewById gives null when root() has no
        // view with this id, and the block is skipped; a view of another type makes the cast throw
        // ClassCastException before this check.
        if(txtOutputType != null) {
            ArrayList<ButtonDescriptor> commands = new ArrayList<>();
            commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    // Must stay in step with the NORMAL command of the memory-row host, since both
                    // switch between the exact and the decimal result.
                    return handler().onStandardDecimalKey();
                }
            }));
            txtOutputType.setCommands(commands);
            attach(txtOutputType);
        }
    }

    @Override
    protected void setupCommands(ButtonHost host) {
        if(host != null) {
            ArrayList<ButtonDescriptor> commands = new ArrayList<>();
            // NORMAL and ALPHA return false after ans and preAns; only SHIFT returns a handler
            // result, that of percent.
            commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    handler().ans();
                    return false;
                }
            }));
            commands.add(new ButtonDescriptor(CommandMode.SHIFT, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    return handler().percent();
                }
            }));
            commands.add(new ButtonDescriptor(CommandMode.ALPHA, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    handler().preAns();
                    return false;
                }
            }));
            host.setCommands(commands);
            attach(host);
        }
    }
}
