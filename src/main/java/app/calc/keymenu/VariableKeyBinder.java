/*
 * Wires eight variable keys in a calculator layout to a keyboard fragment. convert casts its value
 * and hands off to bindKeys, which pairs each key id with the handler at the same array index. It
 * attaches a NORMAL-mode descriptor to each key it finds and registers that key with the fragment.
 * Then it adds SHIFT-mode handlers to the V and Z keys. Every handler fetches the fragment's
 * display state only when its descriptor is invoked, not at binding time, so the state may change
 * between binding and a press.
 */
package app.calc.keymenu;

import android.view.View;

import app.callback.ViewConverter;
import app.keyboard.BaseKeyboardFragment;
import app.view.button.ButtonDescriptor;
import app.view.button.ButtonHost;
import app.view.button.CommandMode;

import com.solriria.calc.casio.retro.R;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.Writer;
import java.nio.ReadOnlyBufferException;

/**
 * Binds the variable keys of a calculator layout to the presenter of a keyboard fragment.
 */
public class VariableKeyBinder implements ViewConverter {

    protected InputStream input;

    public Writer writer;

    /**
     * value must be a BaseKeyboardFragment, or the cast throws ClassCastException; the result is
     * whatever bindKeys returns.
     */
    @Override
    public Object convert(Object value, View root) {
        return bindKeys((BaseKeyboardFragment) value, root);
    }

    /**
     * Returns Boolean false when root is null and true otherwise; the return type is Object so the
     * result can pass straight through ViewConverter.convert.
     */
    public Object bindKeys(final BaseKeyboardFragment host, View root) {
        // With no root view nothing can be looked up, so no key is touched.
        if (root == null) {
            return false;
        }

        // idArray and converters are parallel arrays: the handler at index i serves the key at
        // idArray[i]. Adding or reordering an entry in one needs the same change in the other, or
        // the loop reads past the end of converters or binds a key to the wrong variable.
        final int[] idArray = new int[] {
                R.id.btn_var_x_2, R.id.btn_var_y_2, R.id.btn_var_r, R.id.btn_var_s,
                R.id.btn_var_t, R.id.btn_var_u, R.id.btn_var_v, R.id.btn_var_z
        };
        // Each NORMAL handler calls one input method on the display state and returns false; for
        // example index 0 calls inputVarX for btn_var_x_2, and index 7 calls inputVarZ for
        // btn_var_z.
        final ViewConverter converters[] = new ViewConverter[] {
                new ViewConverter() {
                    @Override
                    public Boolean convert(Object value, View conv) {
                        host.getDisplayState().inputVarX();
                        return false;
                    }
                },
                new ViewConverter() {
                    @Override
                    public Boolean convert(Object value, View conv) {
                        host.getDisplayState().inputVarY();
                        return false;
                    }
                },
                new ViewConverter() {
                    @Override
                    public Boolean convert(Object value, View conv) {
                        host.getDisplayState().inputVarR();
                        return false;
                    }
                },
                new ViewConverter() {
                    @Override
                    public Boolean convert(Object value, View conv) {
                        host.getDisplayState().inputVarS();
                        return false;
                    }
                },
                new ViewConverter() {
                    @Override
                    public Boolean convert(Object value, View conv) {
                        host.getDisplayState().inputVarT();
                        return false;
                    }
                },
                new ViewConverter() {
                    @Override
                    public Boolean convert(Object value, View conv) {
                        host.getDisplayState().inputVarU();
                        return false;
                    }
                },

                new ViewConverter() {
                    @Override
                    public Boolean convert(Object value, View conv) {
                        host.getDisplayState().inputVarV();
                        return false;
                    }
                },
                new ViewConverter() {
                    @Override
                    public Boolean convert(Object value, View conv) {
                        host.getDisplayState().inputVarZ();
                        return false;
                    }
                }
        };

        for (int i = 0; i < idArray.length; i++) {
            // Any view found under one of these ids must be a ButtonHost, or the cast throws
            // ClassCastException.
            ButtonHost v = (ButtonHost) root.findViewById(idArray[i]);
            // Keys missing from this layout are skipped; only found keys are passed to
            // host.addHost.
            if (v != null) {
                v.addCommands(new ButtonDescriptor(CommandMode.NORMAL, converters[i]));
                host.addHost(v);
            }
        }

        // btn_var_v and btn_var_z already got a NORMAL descriptor in the loop; this sets a SHIFT
        // descriptor on the same key, and the key is not passed to host.addHost again.
        ButtonHost v = (ButtonHost) root.findViewById(R.id.btn_var_v);
        if (v != null) {
            v.addCommands(new ButtonDescriptor(CommandMode.SHIFT, new ViewConverter() {
                @Override
                public Boolean convert(Object value, View conv) {
                    // Unlike the NORMAL handlers' constant false, this SHIFT handler returns
                    // whatever shiftVarV reports.
                    return host.getDisplayState().shiftVarV();
                }
            }));
        }

        // Same pattern for the Z key: its SHIFT handler forwards the result of shiftVarZ.
        ButtonHost d = (ButtonHost) root.findViewById(R.id.btn_var_z);
        if (d != null) {
            d.addCommands(new ButtonDescriptor(CommandMode.SHIFT, new ViewConverter() {
                @Override
                public Boolean convert(Object value, View conv) {
                    return host.getDisplayState().shiftVarZ();
                }
            }));
        }

        // true is returned even when none of the ids were found under root.
        return true;
    }

    public Long lastValue;

    private ObjectInputStream loadStream() {
        return null;

    }

    protected ReadOnlyBufferException lastError;

    public NullPointerException findError() {
        return null;
    }
}
