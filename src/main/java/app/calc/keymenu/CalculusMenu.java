/*
 * Wires the calculus and algebra keys of a keypad layout to the engine when the layout is passed
 * to convert. For each key id it looks up the ButtonHost, skips the key if the layout lacks it,
 * attaches one handler per command mode that calls a getEngine() method, and registers the button
 * with the fragment. The graph key is wired only when remote config does not switch it off.
 * Handlers return the engine's Boolean where the engine method gives one, and false otherwise.
 */
package app.calc.keymenu;

import android.view.View;

import app.callback.ViewConverter;
import app.config.ConfigFactory;
import app.config.RemoteConfig;
import app.keyboard.BaseKeyboardFragment;
import app.view.button.ButtonDescriptor;
import app.view.button.ButtonHost;
import app.view.button.CommandMode;

import com.solriria.calc.casio.retro.R;

import java.io.InvalidObjectException;
import java.io.OutputStream;

public class CalculusMenu  extends BaseMenu implements ViewConverter
{
    public CalculusMenu(BaseKeyboardFragment host)
    {
        super(host);
    }

    @Override
    public Object convert(Object source, View view)
    {
        // ViewConverter entry point; source is passed along, but bindButtons does not read it.
        return bindButtons(source, view);
    }

    public Boolean bindButtons(Object source, View view)
    {
        ButtonHost undefinedIntegral = view.findViewById(R.id.btn_undefined_integral);
        // findViewById returns null when the layout has no view with that id, so a key missing
        // from this layout gets no commands and is not registered.
        if (undefinedIntegral != null) {
            // Each anonymous converter forwards convert to a typed run method; run ignores both
            // arguments and only triggers the engine action.
            undefinedIntegral.addCommands(new ButtonDescriptor( CommandMode.NORMAL, new ViewConverter() {
                @Override
                public Object convert(Object arg1, View arg2)
                {
                    return run(arg1, arg2);
                }

                public Boolean run(Object source, View menuView)
                {
                    getEngine().insertUndefinedIntegral();
                    return false;
                }
            }));

            register(undefinedIntegral);
        }

        ButtonHost symbolic = view.findViewById(R.id.btn_symbolic_derivative);
        if (symbolic != null) {
            symbolic.addCommands(new ButtonDescriptor( CommandMode.NORMAL, new ViewConverter() {
                @Override
                public Object convert(Object source, View arg2)
                {
                    return run(source, arg2);
                }

                public Boolean run(Object source, View arg2)
                {
                    getEngine().insertSymbolicDerivative();
                    return false;
                }
            }));

            // The same key gets a second descriptor for SHIFT mode, so one ButtonHost holds a
            // command per mode; NORMAL and SHIFT here call different engine methods.
            symbolic.addCommands(new ButtonDescriptor( CommandMode.SHIFT, new ViewConverter() {
                @Override
                public Object convert(Object arg1, View arg2)
                {
                    return run(arg1, arg2);
                }

                public Boolean run(Object source, View arg2)
                {
                    getEngine().onSymbolicDerivativeShift();
                    return false;
                }
            }));

            register(symbolic);
        }

        ButtonHost factor = view.findViewById(R.id.btn_factor_expr);
        if (factor != null) {
            factor.addCommands(new ButtonDescriptor( CommandMode.NORMAL, new ViewConverter() {
                @Override
                public Object convert(Object arg1, View arg2)
                {
                    return run(arg1, arg2);
                }

                public Boolean run(Object source, View arg2)
                {
                    getEngine().factorExpression();
                    return false;
                }
            }));

            factor.addCommands(new ButtonDescriptor( CommandMode.SHIFT, new ViewConverter() {
                @Override
                public Object convert(Object arg1, View arg2)
                {
                    return run(arg1, arg2);
                }

                public Boolean run(Object source, View arg2)
                {
                    getEngine().onFactorShift();
                    return false;
                }
            }));

            register(factor);
        }

        ButtonHost expand = view.findViewById(R.id.btn_expand);
        if (expand != null) {
            expand.addCommands(new ButtonDescriptor( CommandMode.NORMAL, new ViewConverter() {
                @Override
                public Object convert(Object arg1, View arg2)
                {
                    return run(arg1, arg2);
                }

                public Boolean run(Object source, View arg2)
                {
                    // Unlike most handlers here, expand and simplify pass back the engine's own
                    // Boolean instead of a fixed false.
                    return getEngine().expandExpression();
                }
            }));

            expand.addCommands(new ButtonDescriptor( CommandMode.SHIFT, new ViewConverter() {
                @Override
                public Object convert(Object target, View arg2)
                {
                    return run(target, arg2);
                }

                public Boolean run(Object source, View arg2)
                {
                    getEngine().onExpandShift();
                    return false;
                }
            }));

            register(expand);
        }

        ButtonHost simplify = view.findViewById(R.id.btn_simplify);
        if (simplify != null) {
            simplify.addCommands(new ButtonDescriptor( CommandMode.NORMAL, new ViewConverter() {
                public Boolean run(Object arg1, View arg2)
                {
                    return getEngine().simplifyExpression();
                }
                @Override
                public Object convert(Object source, View arg2)
                {
                    return run(source, arg2);
                }
            }));

            register(simplify);
        }

        // Graph
        ButtonHost graph = view.findViewById(R.id.btn_graph);
        if (graph != null) {
            // A missing config object leaves the graph enabled; only a config that exists and
            // returns false for casio_enable_graph disables it. Example: config present,
            // getBoolean gives false, so enabled becomes false, the key gets no command and is
            // never registered.
            RemoteConfig config = ConfigFactory.getRemoteConfig();
            boolean enabled = true;
            // Remote config may block this feature
            if ((config != null) && !config.getBoolean("casio_enable_graph"))
                enabled = false;
            if (enabled) {
                graph.addCommands(new ButtonDescriptor( CommandMode.NORMAL, new ViewConverter() {
                    public Boolean run(Object arg1, View arg2)
                    {
                        return getEngine().showGraph();
                    }
                    @Override
                    public Object convert(Object source, View arg2)
                    {
                        return run(source, arg2);
                    }
                }));

                register(graph);
            }
        }

        // This method returns false whatever was bound, so the caller cannot tell from it which
        // keys were found.
        return false;
    }

    private OutputStream getStream()
    {
        return null;
    }

    protected InvalidObjectException getObjectError()
    {
        return null;
    }

    protected VirtualMachineError getMachineError()
    {
        return null;
    }

    protected ClassCircularityError getClassError()
    {
        return null;
    }
}
