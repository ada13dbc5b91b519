/*
 * Builds the key commands for the bit-mode calculator keyboard. Each key gets a list of
 * ButtonDescriptor entries that pair a CommandMode (NORMAL, SHIFT, and ALPHA on the root key) with
 * a ViewConverter. The list is passed to the ButtonHost's setCommands before attach is called on
 * it. The converters hold no state: on every press they call getController(), which casts the base
 * handler to BaseNCalc, and run one calculator action such as pressTwo, setBitSize, onOr or surd.
 * setup methods find their key inside a parent view by id, while update methods receive the host
 * directly.
 */
package app.calc.keyboard;

import android.view.View;

import app.base.BaseNCalc;
import app.callback.ViewConverter;
import app.core.token.context.ContextFactory;
import app.calc.base.Calculator;
import app.keyboard.BaseKeyboardFragment;
import app.keyboard.KeyboardPresenter;
import app.view.button.ButtonDescriptor;
import app.view.button.ButtonHost;
import app.view.button.CommandMode;

import com.solriria.calc.casio.retro.R;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class BitKeyboard extends KeyboardPanelBase {
    protected InputStreamReader reader;
    private IndexOutOfBoundsException pendingError;

    public BitKeyboard(BaseKeyboardFragment fragment) {
        super(fragment);
        // Swaps in KeyLabels, so captions such as 8bit on the 1 key describe the SHIFT commands
        // wired below.
        labelSource = new KeyLabels();
    }

    private SecurityException createSecurityException() {
        return null;
    }
    private VirtualMachineError createVirtualMachineError() {
        return null;
    }

    /**
     * Casts the base keyboard, so a keyboard that is not a BaseNCalc throws ClassCastException
     * here. It must call super.handler, because handler is overridden to call this method and
     * would recurse without end.
     */
    public BaseNCalc getController() {
        return (BaseNCalc) super.handler();
    }

    @Override
    protected void updateSqrtButton(ButtonHost button) {
        // A null host is skipped, so a layout without this key gets no commands and no attach.
        if (button != null) {
            List<ButtonDescriptor> commands = new ArrayList<>();
            // One key, three modes: NORMAL square root, SHIFT cube root and ALPHA surd. This is
            // the same order in which KeyLabels lists the captions for btn_sqrt.
            commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter() {
                @Override
                public Object convert(Object input, View element) {
                    // convert forwards to handle. Its Boolean result, a fixed false here, becomes
                    // the converter's return value.
                    return handle(input, element);
                }

                public Boolean handle(Object input, View element) {
                    BitKeyboard.this.getController().sqrt();
                    return false;
                }
            }));
            commands.add(new ButtonDescriptor(CommandMode.SHIFT, new ViewConverter() {
                @Override
                public Object convert(Object input, View element) {
                    return handle(input, element);
                }

                public Boolean handle(Object input, View element) {
                    // Cube root goes in as a function token that ContextFactory builds from the
                    // name "CubeRoot", not through a direct controller call like sqrt.
                    BitKeyboard.this.getController().insertFunction(ContextFactory.create("CubeRoot"));
                    return false;
                }
            }));
            commands.add(new ButtonDescriptor(CommandMode.ALPHA, new ViewConverter() {
                @Override
                public Object convert(Object input, View element) {
                    return handle(input, element);
                }

                public Boolean handle(Object input, View element) {
                    BitKeyboard.this.getController().surd();
                    return false;
                }
            }));
            // The descriptor list is installed before attach, so the host already carries all
            // three modes when it is attached.
            button.setCommands(commands);
            attach(button);
        }
    }
    protected Long createLong() {
        return null;
    }

    @Override
    protected void setupOneButton(View parent) {
        // The commands are built before the lookup, so if parent has no btn_one the list is simply
        // dropped.
        List<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter() {
            @Override
            public Object convert(Object input, View element) {
                return handle(input, element);
            }

            public Boolean handle(Object input, View element) {
                BitKeyboard.this.getController().pressOne();
                return false;
            }
        }));

        commands.add(new ButtonDescriptor(CommandMode.SHIFT, new ViewConverter() {
            @Override
            public Object convert(Object input, View element) {
                return handle(input, element);
            }
            public Boolean handle(Object input, View element) {
                // This converter returns setBitSize's result itself, where updateOneButton returns
                // false after the same call.
                return BitKeyboard.this.getController().setBitSize(Calculator.BitWidth.BIT_8);
            }
        }));
        // findViewById searches parent's subtree and yields null when the layout has no such id,
        // hence the check below.
        ButtonHost button = parent.findViewById(R.id.btn_one);
        if (button != null) {
            button.setCommands(commands);
            attach(button);
        }
    }

    @Override
    protected void updateOneButton(ButtonHost button) {
        // Rebuilds the NORMAL digit and SHIFT 8-bit pair of setupOneButton on a host the caller
        // already holds. A new list is made on every call.
        if (button != null) {
            List<ButtonDescriptor> commands = new ArrayList<>();
            commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter() {
                @Override
                public Object convert(Object input, View element) {
                    return handle(input, element);
                }

                public Boolean handle(Object input, View element) {
                    BitKeyboard.this.getController().pressOne();
                    return false;
                }
            }));
            commands.add(new ButtonDescriptor(CommandMode.SHIFT, new ViewConverter() {
                @Override
                public Object convert(Object input, View element) {
                    return handle(input, element);
                }

                public Boolean handle(Object input, View element) {
                    // The result of setBitSize is dropped here and the converter reports false.
                    BitKeyboard.this.getController().setBitSize(Calculator.BitWidth.BIT_8);
                    return false;
                }
            }));
            button.setCommands(commands);
            attach(button);
        }
    }

    /** The ∫ key is OR here, SHIFT NOR, as its bit-mode label says. */
    @Override
    protected void setupBase(ButtonHost host) {
        // Returns before building any descriptor when there is no host.
        if (host == null) return;
        List<ButtonDescriptor> commands = new ArrayList<>();
        // NORMAL returns whatever onOr yields as the converter result. SHIFT calls onNor and then
        // returns false.
        commands.add(new ButtonDescriptor(CommandMode.NORMAL, (input, element) -> getController().onOr()));
        commands.add(new ButtonDescriptor(CommandMode.SHIFT, (input, element) -> {
            getController().onNor();
            return false;
        }));
        host.setCommands(commands);
        attach(host);
    }

    @Override
    public KeyboardPresenter handler() {
        // Presenter lookups go through getController. Callers of handler() therefore get the same
        // BaseNCalc, and the same ClassCastException when the base handler is some other type.
        return getController();
    }

    @Override
    protected void setupTwoButton(View parent) {
        // Same shape as setupOneButton: pressTwo on NORMAL and a 16-bit word size on SHIFT.
        List<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter() {
            @Override
            public Object convert(Object input, View element) {
                return handle(input, element);
            }

            public Boolean handle(Object input, View element) {
                BitKeyboard.this.getController().pressTwo();
                return false;
            }
        }));

        commands.add(new ButtonDescriptor(CommandMode.SHIFT, new ViewConverter() {
            @Override
            public Object convert(Object input, View element) {
                return handle(input, element);
            }

            public Boolean handle(Object input, View element) {
                // Passes back setBitSize's result for BIT_16, as the 1 key's setup does for BIT_8.
                return BitKeyboard.this.getController().setBitSize((Calculator.BitWidth.BIT_16));
            }
        }));
        // A missing btn_two leaves the built list unused, as with the 1 key.
        ButtonHost button = parent.findViewById(R.id.btn_two);
        if (button != null) {
            button.setCommands(commands);
            attach(button);
        }
    }

    @Override
    protected void updateTwoButton(ButtonHost button) {
        // Mirrors setupTwoButton for a host passed in directly, but its SHIFT converter discards
        // setBitSize's result.
        if (button != null) {
            List<ButtonDescriptor> commands = new ArrayList<>();
            commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter() {
                @Override
                public Object convert(Object input, View element) {
                    return handle(input, element);
                }

                public Boolean handle(Object input, View element) {
                    BitKeyboard.this.getController().pressTwo();
                    return false;
                }
            }));
            commands.add(new ButtonDescriptor(CommandMode.SHIFT, new ViewConverter() {
                @Override
                public Object convert(Object input, View element) {
                    return handle(input, element);
                }

                public Boolean handle(Object input, View element) {
                    BitKeyboard.this.getController().setBitSize(Calculator.BitWidth.BIT_16);
                    return false;
                }
            }));
            button.setCommands(commands);
            attach(button);
        }
    }

    @Override
    protected void setupThreeButton(View parent) {
        // Digit 3, and on SHIFT a 32-bit word size, matching the 32bit caption KeyLabels gives
        // btn_three.
        List<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter() {
            @Override
            public Object convert(Object input, View element) {
                return handle(input, element);
            }

            public Boolean handle(Object input, View element) {
                BitKeyboard.this.getController().pressThree();
                return false;
            }
        }));

        commands.add(new ButtonDescriptor(CommandMode.SHIFT, new ViewConverter() {
            @Override
            public Object convert(Object input, View element) {
                return handle(input, element);
            }
            public Boolean handle(Object input, View element) {
                return BitKeyboard.this.getController().setBitSize((Calculator.BitWidth.BIT_32));
            }
        }));
        ButtonHost button = parent.findViewById(R.id.btn_three);
        if (button != null) {
            button.setCommands(commands);
            attach(button);
        }
    }

    @Override
    protected void updateThreeButton(ButtonHost button) {
        // Same pairing as setupThreeButton, with false always returned from both converters.
        if (button != null) {
            List<ButtonDescriptor> commands = new ArrayList<>();
            commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter() {
                @Override
                public Object convert(Object input, View element) {
                    return handle(input, element);
                }

                public Boolean handle(Object input, View element) {
                    BitKeyboard.this.getController().pressThree();
                    return false;
                }
            }));
            commands.add(new ButtonDescriptor(CommandMode.SHIFT, new ViewConverter() {
                @Override
                public Object convert(Object input, View element) {
                    return handle(input, element);
                }

                public Boolean handle(Object input, View element) {
                    BitKeyboard.this.getController().setBitSize(Calculator.BitWidth.BIT_32);
                    return false;
                }
            }));
            button.setCommands(commands);
            attach(button);
        }
    }

    @Override
    protected void setupFourButton(View parent) {
        // Digit 4 with SHIFT selecting 64 bits, the widest of the four sizes wired on keys 1 to 4.
        List<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewConverter() {
            @Override
            public Object convert(Object input, View element) {
                return handle(input, element);
            }

            public Boolean handle(Object input, View element) {
                BitKeyboard.this.getController().pressFour();
                return false;
            }
        }));

        commands.add(new ButtonDescriptor(CommandMode.SHIFT, new ViewConverter() {
            @Override
            public Object convert(Object input, View element) {
                return handle(input, element);
            }
            public Boolean handle(Object input, View element) {
                return BitKeyboard.this.getController().setBitSize((Calculator.BitWidth.BIT_64));
            }
        }));
        // As with the other setup methods, the commands are attached only if btn_four is found in
        // parent.
        ButtonHost button = parent.findViewById(R.id.btn_four);
        if (button != null) {
            button.setCommands(commands);
            attach(button);
        }
    }
}
