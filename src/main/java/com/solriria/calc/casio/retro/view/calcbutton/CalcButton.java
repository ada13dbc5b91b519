package com.solriria.calc.casio.retro.view.calcbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import java.util.List;

import app.calc.keyboard.ButtonLabel;
import app.view.button.ButtonDescriptor;
import app.view.button.ButtonHost;
import app.view.button.CommandMode;
import app.view.button.MultiButtonView;

/**
 * A flat text key. Its SHIFT and ALPHA labels, when it has any, go into the row of labels just
 * above its own row (see {@link MultiButtonView}); the program editor also uses it as a plain
 * text button.
 */
public class CalcButton extends CalcTextView implements ButtonHost {
    private final MultiButtonView buttonView = new MultiButtonView(this);
    /** Text size from the layout, in pixels, that the keypad's text scale multiplies. */
    private final float baseTextSize;

    /** Creates a key from a layout. */
    public CalcButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
        setFocusable(true);
        baseTextSize = getTextSize();
    }

    /** Appends commands to this key. */
    @Override
    public void addCommands(ButtonDescriptor... commands) {
        buttonView.addCommands(commands);
    }

    /** Runs the command of the current mode and returns its answer; false without a command. */
    @Override
    public boolean isAvailable() {
        return buttonView.isAvailable();
    }

    /** Forgets every command of this key. */
    @Override
    public void reset() {
        buttonView.reset();
    }

    /** Replaces the commands of this key. */
    @Override
    public void setCommands(List<ButtonDescriptor> commands) {
        buttonView.setCommands(commands);
    }

    /** Shows the main label here and the SHIFT and ALPHA labels in the row above. */
    @Override
    public void setLabel(ButtonLabel label) {
        buttonView.setLabel(label);
    }

    /** Selects the command for the given mode (SHIFT, ALPHA...). */
    @Override
    public void setMode(CommandMode mode) {
        buttonView.setMode(mode);
    }

    /** Scales the text, 1 being the size from the layout. */
    @Override
    public void setTextSizeScale(float scale) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize * scale);
    }
}
