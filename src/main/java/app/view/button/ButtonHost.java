package app.view.button;

import app.calc.keyboard.ButtonLabel;

import java.util.List;

/**
 * addCommands appends to the command list, while setCommands replaces it.
 */
public interface ButtonHost {
    void addCommands(ButtonDescriptor... buttonDescriptorArr);

    int getId();

    /**
     * Runs the command selected for the current mode and returns its answer. Named apart from
     * View.isEnabled(), which the framework calls on key views for its own purposes.
     */
    boolean isAvailable();

    void reset();

    void setCommands(List<ButtonDescriptor> arrayList);

    void setLabel(ButtonLabel buttonLabel);

    void setMode(CommandMode commandMode);

    void setTextSizeScale(float f);
}
