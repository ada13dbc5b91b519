/*
 * Binds the keys that open function submenus. The first four keys hand the clicked view to a
 * show...Menu method on the engine and return its Boolean; the last four ask the fragment to show
 * a menu built from a resource array id. Only NORMAL mode is bound, each key found is registered,
 * and a null layout returns false at once.
 */
package app.calc.keymenu;

import android.view.View;

import app.callback.ViewConverter;
import app.keyboard.BaseKeyboardFragment;
import app.view.button.ButtonDescriptor;
import app.view.button.ButtonHost;
import app.view.button.CommandMode;

import com.solriria.calc.casio.retro.R;

import java.io.StringWriter;

public class MathMenu extends BaseMenu implements ViewConverter
{
    protected TypeNotPresentException typeError;
    protected NoSuchFieldError fieldError;

    public StringWriter getStringWriter()
    {
        return null;
    }

    public MathMenu(BaseKeyboardFragment host)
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

        ButtonHost linear = view.findViewById(R.id.btn_linear_algebra);
        if (linear != null) {
            // The run and convert parameters named view shadow the layout view of bindButtons, so
            // the engine gets whatever view is passed when the command runs, not the layout used
            // for binding.
            linear.addCommands(new ButtonDescriptor( CommandMode.NORMAL, new ViewConverter() {
                public Boolean run(Object source, View view)
                {
                    // The engine's Boolean is returned unchanged as the command's result.
                    return getEngine().showLinearAlgebraMenu(view);
                }

                @Override
                public Object convert(Object source, View view)
                {
                    return run(source, view);
                }
            }));

            register(linear);
        }

        // Same engine pattern as the linear-algebra key, routed to showNumberFunctionsMenu.
        ButtonHost number = view.findViewById(R.id.btn_number_functions);
        if (number != null) {
            number.addCommands(new ButtonDescriptor( CommandMode.NORMAL, new ViewConverter() {
                public Boolean run(Object source, View view)
                {
                    return getEngine().showNumberFunctionsMenu(view);
                }

                @Override
                public Object convert(Object source, View view)
                {
                    return run(source, view);
                }
            }));
            register(number);
        }

        ButtonHost functions = view.findViewById(R.id.btn_functions);
        if (functions != null) {
            functions.addCommands(new ButtonDescriptor( CommandMode.NORMAL, new ViewConverter() {
                public Boolean run(Object source, View view)
                {
                    return getEngine().showFunctionsMenu(view);
                }

                @Override
                public Object convert(Object source, View view)
                {
                    return run(source, view);
                }
            }));
            register(functions);
        }

        ButtonHost bn = view.findViewById(R.id.btn_boolean_functions);
        if (bn != null) {
            bn.addCommands(new ButtonDescriptor( CommandMode.NORMAL, new ViewConverter() {
                public Boolean run(Object source, View view)
                {
                    return getEngine().showBooleanFunctionsMenu(view);
                }

                @Override
                public Object convert(Object source, View view)
                {
                    return run(source, view);
                }
            }));
            register(bn);
        }

        ButtonHost comb = view.findViewById(R.id.btn_combinatorial_functions);
        if (comb != null) {
            comb.addCommands(new ButtonDescriptor( CommandMode.NORMAL, new ViewConverter() {
                public Boolean run(Object source, View view)
                {
                    // Resource-backed submenus skip the engine: the handler passes the array
                    // resource id and the current view to host.showMenuFromResource, reaching the
                    // fragment through BaseMenu's package-private field, and returns false.
                    int id = R.array.Combinatorial;
                    host.showMenuFromResource(id, view);
                    return false;
                }

                @Override
                public Object convert(Object source, View view)
                {
                    return run(source, view);
                }
            }));
            register(comb);
        }

        ButtonHost spec = view.findViewById(R.id.btn_special_functions);
        if (spec != null) {
            spec.addCommands(new ButtonDescriptor( CommandMode.NORMAL, new ViewConverter() {
                public Boolean run(Object source, View view)
                {
                    // Same resource-menu pattern as the combinatorial key, with the
                    // SpecialFunctions array.
                    int id = R.array.SpecialFunctions;
                    host.showMenuFromResource(id, view);
                    return false;
                }

                @Override
                public Object convert(Object source, View view)
                {
                    return run(source, view);
                }
            }));
            register(spec);
        }

        ButtonHost poly = view.findViewById(R.id.btn_polynomial_functions);
        if (poly != null) {
            poly.addCommands(new ButtonDescriptor( CommandMode.NORMAL, new ViewConverter() {
                public Boolean run(Object source, View view)
                {
                    int id = R.array.Polynomial;
                    host.showMenuFromResource(id, view);
                    return false;
                }

                @Override
                public Object convert(Object source, View view)
                {
                    return run(source, view);
                }
            }));
            register(poly);
        }

        ButtonHost stats = view.findViewById(R.id.btn_statistics_functions);
        if (stats != null) {
            stats.addCommands(new ButtonDescriptor( CommandMode.NORMAL, new ViewConverter() {
                public Boolean run(Object source, View view)
                {
                    int id = R.array.Statistics;
                    host.showMenuFromResource(id, view);
                    return false;
                }

                @Override
                public Object convert(Object source1, View source2)
                {
                    return run(source1, source2);
                }
            }));
            register(stats);
        }

        // Returns false however many keys were bound.
        return false;
    }

    public Byte getByteValue()
    {
        return null;
    }
}
