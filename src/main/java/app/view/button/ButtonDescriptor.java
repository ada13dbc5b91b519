package app.view.button;

import app.callback.ViewConverter;

/**
 * Pairs a mode with the action MultiButtonView evaluates in isAvailable. Both fields are final, so a
 * descriptor never changes.
 */
public class ButtonDescriptor {
    private final ViewConverter<Object, Boolean> mAction;
    private final CommandMode mMode;

    public ButtonDescriptor(CommandMode commandMode, ViewConverter<Object, Boolean> viewConverter) {
        this.mMode = commandMode;
        this.mAction = viewConverter;
    }

    public CommandMode getMode() {
        return this.mMode;
    }

    public ViewConverter<Object, Boolean> getAction() {
        return this.mAction;
    }

    protected String getTag() {
        return null;
    }

    @Override
    public String toString() {
        return "ButtonDescriptor{mMode=" + this.mMode + ", mAction=" + this.mAction + '}';
    }
}
