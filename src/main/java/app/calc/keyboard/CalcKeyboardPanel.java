package app.calc.keyboard;

import android.view.View;

import app.callback.ViewConverter;
import app.keyboard.BaseKeyboardFragment;
import app.token.Token;
import app.view.button.ButtonDescriptor;
import app.view.button.ButtonHost;
import app.view.button.CommandMode;
import com.solriria.calc.casio.retro.R;
import draviren.symbols.Variables;

import java.util.ArrayList;

/**
 * Keyboard panel that gives each key group its commands: one ButtonDescriptor per CommandMode the
 * key answers, set on the host and then attached. A null host skips that group silently.
 */
public class CalcKeyboardPanel extends KeyboardPanelBase {

    public CalcKeyboardPanel(BaseKeyboardFragment fragment) {

        super(fragment);

        // Assigned after super(fragment) returns, so anything the superclass constructor does with
        // labels sees the earlier value, not this KeyLabelMap.
        labels = new KeyLabelMap(fragment);
    }

    @Override
    public void onViewAction(View view, int action) {
        // Only forwards to the superclass.
        super.onViewAction(view, action);
    }

    @Override
    protected void setupVariables(ButtonHost host) {
        // The same pattern repeats in every setup method: nothing is set or attached when the
        // layout has no host for the group.
        if(host != null) {
            ArrayList<ButtonDescriptor> commands = new ArrayList<>();
            commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    // Inserts exactly one X token at NORMAL level.
                    handler().insertTokens(new Token[]{Variables.createX()});
                    // Void handlers here always report false. Only handlers that return a Boolean
                    // pass it through.
                    return false;
                }
            }));
            commands.add(new ButtonDescriptor(CommandMode.SHIFT, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    handler().onVariablesShift();
                    return false;
                }
            }));
            commands.add(new ButtonDescriptor(CommandMode.ALPHA, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    handler().onVariablesAlpha();
                    return false;
                }
            }));
            host.setCommands(commands);
            attach(host);
        }
    }

    @Override
    protected void setupBase(ButtonHost host) {
        // Calls the superclass setupSettings, so this class's setupSettings override below is not
        // used for this host.
        super.setupSettings(host);
    }

    @Override
    protected void setupFunctions(ButtonHost host) {
        // Calls the superclass setupBase, not setupFunctions and not this class's setupBase above.
        super.setupBase(host);
    }

    @Override
    protected void setupSettings(ButtonHost host) {
        if(host != null) {
            ArrayList<ButtonDescriptor> commands = new ArrayList<>();
            commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    // The only command that hands the pressed view to its handler.
                    return handler().onSettings(view);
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
            commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    return handler().onStatistics();
                }
            }));
            commands.add(new ButtonDescriptor(CommandMode.SHIFT, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    handler().onStatisticsShift();
                    return false;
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
            commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    handler().onConstants();
                    return false;
                }
            }));
            commands.add(new ButtonDescriptor(CommandMode.SHIFT, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    handler().onConstantsShift();
                    return false;
                }
            }));
            // ALPHA and STORE call the same handler, so both modes behave the same on this key.
            commands.add(new ButtonDescriptor(CommandMode.ALPHA, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    return handler().onConstantsVariable();
                }
            }));
            commands.add(new ButtonDescriptor(CommandMode.STORE, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    return handler().onConstantsVariable();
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
                    return handler().onConversions();
                }
            }));
            commands.add(new ButtonDescriptor(CommandMode.SHIFT, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    handler().onConversionsShift();
                    return false;
                }
            }));
            // ALPHA and STORE share onConversionsVariable, as on the constants key.
            commands.add(new ButtonDescriptor(CommandMode.ALPHA, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    return handler().onConversionsVariable();
                }
            }));
            commands.add(new ButtonDescriptor(CommandMode.STORE, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    return handler().onConversionsVariable();
                }
            }));
            host.setCommands(commands);
            attach(host);
        }
    }

    @Override
    protected void setupTrigonometry(ButtonHost host) {
        if(host != null) {
            ArrayList<ButtonDescriptor> commands = new ArrayList<>();
            commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    handler().onTrigonometry();
                    // Always true, whatever onTrigonometry does. This is unlike the other NORMAL
                    // commands, which return false after a void handler.
                    return true;
                }
            }));
            commands.add(new ButtonDescriptor(CommandMode.SHIFT, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    return handler().onTrigonometryShift();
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
                    return handler().onCalculus();
                }
            }));
            commands.add(new ButtonDescriptor(CommandMode.SHIFT, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    handler().onCalculusShift();
                    return false;
                }
            }));
            commands.add(new ButtonDescriptor(CommandMode.ALPHA, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    handler().onCalculusAlpha();
                    return false;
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
                    handler().onMatrix();
                    return false;
                }
            }));
            commands.add(new ButtonDescriptor(CommandMode.SHIFT, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    handler().onMatrixShift();
                    return false;
                }
            }));
            // ALPHA and STORE both run onMatrixVariable and both return false.
            commands.add(new ButtonDescriptor(CommandMode.ALPHA, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    handler().onMatrixVariable();
                    return false;
                }
            }));
            commands.add(new ButtonDescriptor(CommandMode.STORE, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    handler().onMatrixVariable();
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
                    handler().onVector();
                    return false;
                }
            }));
            commands.add(new ButtonDescriptor(CommandMode.SHIFT, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    handler().onVectorShift();
                    return false;
                }
            }));
            // ALPHA and STORE both run onVectorVariable and both return false.
            commands.add(new ButtonDescriptor(CommandMode.ALPHA, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    handler().onVectorVariable();
                    return false;
                }
            }));
            commands.add(new ButtonDescriptor(CommandMode.STORE, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    handler().onVectorVariable();
                    return false;
                }
            }));
            host.setCommands(commands);
            attach(host);
        }
    }

    /**
     * Wires the memory-row host when present. Then it separately wires the output-type display
     * with the same NORMAL handler.
     */
    @Override
    protected void setupMemoryRow(ButtonHost host) {
        if(host != null) {
            ArrayList<ButtonDescriptor> commands = new ArrayList<>();
            commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    return handler().onOutputType();
                }
            }));
            // ALPHA and STORE share onOutputTypeVariable. SHIFT is added last but still gets its
            // own descriptor.
            commands.add(new ButtonDescriptor(CommandMode.ALPHA, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    handler().onOutputTypeVariable();
                    return false;
                }
            }));
            commands.add(new ButtonDescriptor(CommandMode.STORE, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    handler().onOutputTypeVariable();
                    return false;
                }
            }));
            commands.add(new ButtonDescriptor(CommandMode.SHIFT, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    return handler().onOutputTypeShift();
                }
            }));
            host.setCommands(commands);
            attach(host);
        }

        // The output-type display shares the NORMAL action of this key.
        ButtonHost txtOutputType = (ButtonHost)root().findViewById(R.id.txt_output_type);
        // Runs even when host is null. findViewById gives null when the layout has no such view,
        // hence this check. The cast above throws ClassCastException if the view found is not a
        // ButtonHost.
        if(txtOutputType != null) {
            ArrayList<ButtonDescriptor> commands = new ArrayList<>();
            commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    // Must stay in step with the NORMAL command of the memory-row host, since both
                    // trigger onOutputType.
                    return handler().onOutputType();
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
            commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    handler().onCommands();
                    return false;
                }
            }));
            commands.add(new ButtonDescriptor(CommandMode.SHIFT, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    handler().onCommandsShift();
                    return false;
                }
            }));
            commands.add(new ButtonDescriptor(CommandMode.ALPHA, new ViewConverter<Object, Boolean>() {
                @Override
                public Boolean convert(Object o, View view) {
                    handler().onCommandsAlpha();
                    return false;
                }
            }));
            host.setCommands(commands);
            attach(host);
        }
    }
}
