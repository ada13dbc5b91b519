package app.view.button;

import app.calc.keyboard.ButtonLabel;

import java.util.ArrayList;

/**
 * addCommands appends to the command list, while setCommands replaces it.
 */
public interface ButtonHost {
    void addCommands(ButtonDescriptor... buttonDescriptorArr);

    int getId();

    boolean isEnabled();

    void reset();

    void setCommands(ArrayList<ButtonDescriptor> arrayList);

    void setLabel(ButtonLabel buttonLabel);

    void setMode(CommandMode commandMode);

    void setTextSizeScale(float f);
}
