package app.keyboard;

import app.calc.keyboard.ViewActionListener;

/**
 * Supplies the keypad layouts of the current theme and the key binder of a keyboard fragment.
 */
interface KeyboardProvider {
    /** Layout of the full keypad. */
    int getLayoutId();

    /** The binder that gives each key of the fragment's layout its commands and labels. */
    ViewActionListener createListener(BaseKeyboardFragment fragment);

    /** Layout of the simple keypad. */
    int getSimpleKeyboardId();
}
